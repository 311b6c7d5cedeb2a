/*
 * A bound, zero-argument reference to the presenter's loadNextProjectsPage: it asks the
 * presenter's project pager state to load the next page and returns Unit.
 */
package fragmentargs;

import com.lanvora.bitbuckler.ui.screen.project.list.ProjectListPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

public final class LoadNextPageReference extends FunctionReference implements sd.a_2 {
    public LoadNextPageReference(Object obj) {
        // Arity 0; the name and JVM signature describe the referenced method for Kotlin
        // reflection.
        super(0, obj, ProjectListPresenter.class, "loadNextProjectsPage", "loadNextProjectsPage()V", 0);
    }

    @Override
    public Object invoke() {
        ((ProjectListPresenter) this.receiver).projectPager.state.loadNextPage();
        return Unit.INSTANCE;
    }

    // The name ProjectsAdapter calls.
    @Override
    public Object a() {
        return invoke();
    }
}

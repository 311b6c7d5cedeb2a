/*
 * A bound, one-argument reference to the presenter's onProjectClick. Given a clicked Project, it
 * reads the presenter's router and workspace and navigates to a CreatorScreen carrying both.
 * ProjectListFragment gives it to ProjectsAdapter as the click handler.
 */
package fragmentargs;

import app.bitbucket.adapter.DispatchingLambda;
import com.github.terrakok.cicerone.Router;
import app.screens.CreatorScreen;

import com.lanvora.bitbuckler.model.entity.Project;
import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.ui.screen.project.list.ProjectListPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

public final class ProjectClickReference extends FunctionReference implements sd.l_2 {
    public ProjectClickReference(Object obj) {
        super(1, obj, ProjectListPresenter.class, "onProjectClick", "onProjectClick(Lcom/lanvora/bitbuckler/model/entity/Project;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        Project project = (Project) obj;
        // The project is checked under the reference's parameter name and again under the
        // method's, and the workspace is checked too; a null in either fails before any navigation
        // happens.
        Intrinsics.checkNotNullParameter(project, "p0");
        ProjectListPresenter projectListPresenter = (ProjectListPresenter) this.receiver;
        // Calling getClass here only makes a null receiver fail at once.
        projectListPresenter.getClass();
        Intrinsics.checkNotNullParameter(project, "project");
        Router router = projectListPresenter.router;
        Workspace workspace = projectListPresenter.workspace;
        Intrinsics.checkNotNullParameter(workspace, "workspace");
        Intrinsics.checkNotNullParameter(project, "project");
        // DispatchingLambda packs the workspace and project for the new screen, and navigateTo
        // opens that screen after the current one.
        router.navigateTo(new CreatorScreen(null, new DispatchingLambda(workspace, project), 1));
        return Unit.INSTANCE;
    }
}

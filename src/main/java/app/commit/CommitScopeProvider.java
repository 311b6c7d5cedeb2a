/*
 * Zero-argument Kotlin function that, when invoked, passes the owner fragment's w() result and its
 * "commit_details_scope_arg" argument to g_2.j and returns the result.
 */
package app.commit;

import app.args.FragmentArgs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.coroutines.g_2;

public final class CommitScopeProvider extends Lambda<Object> implements Function0<Object> {
    public final CommitDetailsFragment owner;

    @Override
    public Object invoke() {
        return g_2.j(
            owner.w(),
            FragmentArgs.getArgument(owner, "commit_details_scope_arg")
        );
    }

    public CommitScopeProvider(CommitDetailsFragment owner) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = owner;
    }
}

/*
 * One string fixed at construction drives four unrelated callbacks. test matches an event by that
 * name, apply runs it as SQL, create picks a tab fragment by class name, and handle registers it
 * with the registry the provider yields.
 */
package app.bitbucket.adapter;

import activity.ActivityTabFragment;
import app.account.AccountTabFragment;
import app.db.support.SupportDatabase;
import app.event.Event;
import app.events.EventBus;
import app.ui.tabs.BaseTabFragment;
import app.workspace.list.WorkspacesTabFragment;
import callbacks.Condition;
import deferred.Deferred;
import deferred.ValueProvider;
import functions.ValueMapper;
import nullsafety.NullChecks;
import registry.NameRegistry;
import screens.FragmentCreator;

public final class TabSelector implements ValueMapper, Condition, FragmentCreator, Deferred.Handler {
    /**
     * Serves as event name, SQL statement, fragment tag or registry entry, depending on which
     * method the caller invokes.
     */
    public final String tabTag;

    public TabSelector(String value, int variant) {
        this.tabTag = value;
    }

    @Override
    public final boolean test(Object obj) {
        String name = this.tabTag;
        Event it = (Event) obj;
        EventBus eventBus = EventBus.instance;
        NullChecks.checkParameter(name, "$name");
        // True when the event's name equals the stored string.
        return NullChecks.areEqual(it.name, name);
    }

    @Override
    public final Object apply(Object obj) {
        String tag = this.tabTag;
        ((SupportDatabase) obj).execSQL(tag);
        return null;
    }

    @Override
    public final Object create(Object obj) {
        String tag = this.tabTag;
        androidx.fragment.app.FragmentFactory factory = (androidx.fragment.app.FragmentFactory) obj;
        NullChecks.checkParameter(tag, "$tabTag");
        NullChecks.checkParameter(factory, "it");
        BaseTabFragment fragment;
        // The case values are the hash codes of the compared names; each case still checks with
        // equals, so a different string with the same hash cannot pick a fragment.
        switch (tag.hashCode()) {
            case -495391146:
                if (tag.equals("ActivityTabFragment")) {
                    fragment = new ActivityTabFragment();
                    return fragment;
                }
                break;
            case 605394823:
                if (tag.equals("WorkspacesTabFragment")) {
                    fragment = new WorkspacesTabFragment();
                    return fragment;
                }
                break;
            case 1308511416:
                if (tag.equals("AccountTabFragment")) {
                    fragment = new AccountTabFragment();
                    return fragment;
                }
                break;
        }
        // Any tag other than the three names, including one that only shares a hash, ends here
        // with IllegalArgumentException.
        throw new IllegalArgumentException();
    }

    @Override
    public final void handle(ValueProvider provider) {
        String tag = this.tabTag;
        ((NameRegistry) provider.get()).register(tag);
    }
}

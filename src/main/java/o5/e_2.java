package o5;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

/**
 * A fragment screen made from a key and a creator, as Cicerone 6's FragmentScreen class was
 * (7.1 has only the interface). Without a key the screen's class name is its key.
 */
public class e_2 implements FragmentScreen {
    private final String key;

    private final Creator<? super FragmentFactory, ?> creator;

    public e_2(String key, Creator<? super FragmentFactory, ?> creator) {
        this.key = key;
        this.creator = creator;
    }

    /**
     * The constructor with Kotlin's default-argument mask: bit 1 leaves the key out.
     */
    public e_2(String key, Creator<? super FragmentFactory, ?> creator, int mask) {
        this((mask & 1) != 0 ? null : key, creator);
    }

    @Override
    public String getScreenKey() {
        return key != null ? key : getClass().getName();
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory factory) {
        return (Fragment) creator.create(factory);
    }
}

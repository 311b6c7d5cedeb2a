package screens;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

/**
 * A fragment screen from a key and a creator (o5.e_2), under the name these screens use.
 */
public class AppScreen extends o5.e_2 {

    public AppScreen(String key, Creator<? super FragmentFactory, ?> creator) {
        super(key, creator);
    }

    public AppScreen(String key, Creator<? super FragmentFactory, ?> creator, int mask) {
        super(key, creator, mask);
    }
}

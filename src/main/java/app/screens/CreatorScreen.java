package app.screens;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

/**
 * A fragment screen from a key and a creator (o5.e_2), under the name these screens use.
 */
public class CreatorScreen extends o5.e_2 {

    public CreatorScreen(String key, Creator<? super FragmentFactory, ?> creator) {
        super(key, creator);
    }

    public CreatorScreen(String key, Creator<? super FragmentFactory, ?> creator, int mask) {
        super(key, creator, mask);
    }
}

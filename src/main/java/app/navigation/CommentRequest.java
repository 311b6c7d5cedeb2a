package app.navigation;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

/**
 * A fragment screen from a key and a creator (o5.e_2), under the name these screens use.
 */
public class CommentRequest extends o5.e_2 {

    public CommentRequest(String key, Creator<? super FragmentFactory, ?> creator) {
        super(key, creator);
    }

    public CommentRequest(String key, Creator<? super FragmentFactory, ?> creator, int mask) {
        super(key, creator, mask);
    }
}

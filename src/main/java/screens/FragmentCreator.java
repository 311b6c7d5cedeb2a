package screens;

import com.github.terrakok.cicerone.androidx.Creator;

/**
 * Cicerone's Creator of a screen's fragment, under the name these creators implement; create is
 * given the FragmentFactory.
 */
public interface FragmentCreator extends Creator<Object, Object> {
}

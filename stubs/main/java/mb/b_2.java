// Stand-in for com.pddstudio.highlightjs.models.Theme (highlightjs-android, see HighlightJsView
// beside it in stubs), under the shrunk name the file viewer uses: the two themes it picks, dark
// at night and light by day.
package mb;

public enum b_2 {
    DARKULA(true),
    ATOM_ONE_LIGHT(false);

    public final boolean dark;

    b_2(boolean dark) {
        this.dark = dark;
    }
}

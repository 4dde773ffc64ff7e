/*
 * Groups fixed integer id arrays as shared static fields: one five-entry array and two
 * single-entry arrays.
 */
package app.ui.state;

public abstract class ViewAttrIds {
    public final static int[] themeAttrs = new int[]{
        16842755,
        2130903042,
        2130903382,
        2130903383,
        2130904125
    };
    public final static int[] layoutAttrs = new int[]{2130903883};
    public final static int[] styleAttrs = new int[]{2130903556};
}

/*
 * Wraps a single ListItem in a final public field.
 */
package app.analytics;

public final class ValueHolder {
    public final ListItem delegate;

    public ValueHolder(ListItem delegate) {
        this.delegate = delegate;
    }
}

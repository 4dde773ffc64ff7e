package app.listener;

import android.view.View;

/**
 * A binding that handles the clicks of its layout's views itself: sourceId tells which view.
 */
public interface ItemListener {

    void _internalCallbackOnClick(int sourceId, View view);
}

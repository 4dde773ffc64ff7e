/*
 * Exposes a container id and an arguments Bundle for a fragment.
 */
package app.ui.state;

import android.os.Bundle;

public interface FragmentArgsHolder {
    int getContainerId();
    Bundle getArguments();
}

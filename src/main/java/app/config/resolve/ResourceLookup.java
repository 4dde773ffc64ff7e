/*
 * Looks up integer identifiers by resource name, with a variant that takes an extra boolean flag.
 */
package app.config.resolve;

import android.content.Context;

public interface ResourceLookup {
    int getIdentifier(Context context, String resName);
    int getIdentifierWithFlag(Context context, String resName, boolean isDecorated);
}

/*
 * Resolves a target name to a ResolveMode, given a fallback ResourceLookup.
 */
package app.config.resolve;

import android.content.Context;

public interface ResourceResolver {

    ResolveMode resolve(Context context, String target, ResourceLookup fallback);
}

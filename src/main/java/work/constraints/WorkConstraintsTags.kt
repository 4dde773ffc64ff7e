/*
 * Holds the log tag, built by Logger.tagWithPrefix, under which WorkConstraintsTracker logs.
 */
package work.constraints

import work.Logger

object WorkConstraintsTags {
    val tag = Logger.tagWithPrefix("WorkConstraintsTracker")
}

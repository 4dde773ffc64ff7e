// A small working replacement of the thoughtbot expandable-recyclerview library (not served by
// Maven Central here): the types of it the app uses. ExpandableGroup is a group of a list: a title
// and the items shown under it when it is expanded.
package groups

open class ExpandableGroup<T>(val title: String, val items: List<T>)

/*
 * Walks an ItemList by position, from 0 until index reaches size.
 */
package app.list

class ItemIterator(
    private val list: ItemList
) : Iterator<Any?> {
    private var index = 0
    override fun hasNext(): Boolean = index < list.size
    override fun next(): Any? = list[index++]
}

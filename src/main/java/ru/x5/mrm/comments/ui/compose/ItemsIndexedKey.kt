/*
 * Turns an index-and-item key function into an index-only one by looking up the item in the list.
 */
package ru.x5.mrm.comments.ui.compose

class ItemsIndexedKey(
    private val key: ((index: Int, item: Any?) -> Any),
    private val items: List<Any?>
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}

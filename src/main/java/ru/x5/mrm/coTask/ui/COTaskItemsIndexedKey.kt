package ru.x5.mrm.coTask.ui

// Builds a list item key from the item's position and value.
class COTaskItemsIndexedKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        // index must be within items, otherwise the lookup throws IndexOutOfBoundsException.
        return key.invoke(index, items[index])
    }
}

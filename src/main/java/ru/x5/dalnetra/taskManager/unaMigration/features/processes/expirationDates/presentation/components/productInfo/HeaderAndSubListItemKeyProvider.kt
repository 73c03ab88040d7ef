/*
 * Maps a list index to the key that the given selector returns for the item at that index.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo

class HeaderAndSubListItemKeyProvider(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // An index outside items throws; a null item is passed to key as is.
        return key(items[index])
    }
}

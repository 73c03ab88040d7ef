/*
 * Turns an index into an item key by reading items[index] and passing it to the key function, so
 * an index outside the list throws.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

internal class ScreenContentKeyProvider(
    private val key: (Any?) -> Any,
    private val items : List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key.invoke(item)
    }
}

/*
 * Maps an index to a content type by applying contentType to items[index]; the result may be null,
 * and an index outside the list throws.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

internal class ScreenContentTypeProvider(
    private val contentType: (Any?) -> Any?,
    private val items : List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType.invoke(item)
    }
}

/*
 * Turns a list index into the content type computed for the item at that index; the index must lie
 * within items.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

class ProcessesListItemsDefault3(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int) = contentType(items[index])
}

/*
 * Turns a list index into the key computed for the item at that index; an index outside items
 * throws.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

class ProcessesListItemsDefault2(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int) = key(items[index])
}

/*
 * Returns null for every item, whatever its value.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

object ProcessesListItemsDefault1 : Function1<Any?, Nothing?> {
    override operator fun invoke(it: Any?) = null
}

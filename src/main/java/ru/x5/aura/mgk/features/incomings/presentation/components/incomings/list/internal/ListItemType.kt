/*
 * Base for list rows, dividers and receipts, each carrying a string id.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal

sealed class ListItemType {
    abstract val id: String
}

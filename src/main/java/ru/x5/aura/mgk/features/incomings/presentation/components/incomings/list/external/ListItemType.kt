/*
 * Base for list entries, each of which must supply its own string id.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

sealed class ListItemType {
    abstract val id: String
}

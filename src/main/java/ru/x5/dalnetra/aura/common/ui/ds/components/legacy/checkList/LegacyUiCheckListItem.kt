/*
 * Holds one checklist row's title and done flag; isDone defaults to false, so items start open.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkList

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
data class LegacyUiCheckListItem(
    val title: String,
    val isDone: Boolean = false,
)

/*
 * Holds the general screen's list items, which default to null, so a fresh state carries no list.
 */
package ru.x5.mrm.supermarket.general.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class GeneralUIState(
    val listItem: List<AdapterItem>? = null
)

/*
 * Portals screen state; items default to null, which differs from an empty list.
 */
package ru.x5.mrm.portals.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class PortalsUIState(
    val items: List<AdapterItem>? = null
)

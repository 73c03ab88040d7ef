/*
 * Immutable screen snapshot whose fields all default to null, so an empty state needs no
 * arguments.
 */
package ru.x5.mrm.writeOff.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class WriteOffUIState(
    val footerData: FooterData? = null,
    val items: List<AdapterItem>? = null,
    val iconResource: Int? = null
)

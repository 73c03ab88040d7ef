/*
 * Screen state holding the list items and footer data, both null by default.
 */
package ru.x5.mrm.writeOff.filter.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class WriteOffFilterUIState(
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null
)

/*
 * Screen state with every field nullable; partial states sent to the screen leave unset fields
 * null.
 */
package ru.x5.mrm.supermarket.detail.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class DetailUIState(
    val title: String? = null,
    val items: List<AdapterItem>? = null,
    val footerButtonData: FooterData? = null,
    val searchQuery: String? = null,
)

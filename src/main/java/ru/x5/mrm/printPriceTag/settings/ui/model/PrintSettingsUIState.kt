/*
 * Screen state holding adapter items and footer data, both null until they are supplied.
 */
package ru.x5.mrm.printPriceTag.settings.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class PrintSettingsUIState(
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null
)

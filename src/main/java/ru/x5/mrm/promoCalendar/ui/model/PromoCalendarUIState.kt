/*
 * Screen state of adapter items and footer data, both null by default.
 */
package ru.x5.mrm.promoCalendar.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class PromoCalendarUIState(
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null
)

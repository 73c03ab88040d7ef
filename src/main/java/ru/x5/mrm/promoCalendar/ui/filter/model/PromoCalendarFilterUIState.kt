/*
 * Holds the filter screen's render state: toolbar title and icon, adapter rows and footer, each
 * defaulting to null.
 */
package ru.x5.mrm.promoCalendar.ui.filter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class PromoCalendarFilterUIState(
    val title: String? = null,
    val navIcon: Int? = null,
    val items: List<AdapterItem>? = null,
    val footerData: FooterData? = null
)

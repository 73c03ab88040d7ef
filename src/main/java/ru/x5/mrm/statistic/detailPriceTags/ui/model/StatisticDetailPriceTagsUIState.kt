/*
 * Holds the screen's rendered state; every field defaults to null, so copy can change one part and
 * keep the rest.
 */
package ru.x5.mrm.statistic.detailPriceTags.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

@Suppress("KDocMissingDocumentation")
data class StatisticDetailPriceTagsUIState(
    val items: List<AdapterItem>? = null,
    val title: String? = null,
    val isHighlightFiltersMenu: Boolean? = null,
    val footerData: StatisticDetailPriceTagsFooterData? = null
)

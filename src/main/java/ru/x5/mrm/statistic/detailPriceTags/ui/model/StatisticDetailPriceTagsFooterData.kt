/*
 * Pairs the footer's content with a flag for whether it is shown.
 */
package ru.x5.mrm.statistic.detailPriceTags.ui.model

import ru.x5.mrm.core.model.FooterData

@Suppress("KDocMissingDocumentation")
class StatisticDetailPriceTagsFooterData(
    val isFooterVisible: Boolean,
    val footerData: FooterData
) {
}

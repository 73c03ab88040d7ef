/*
 * Bundles subtypes, filter buttons and footer visibility with a product list that stays null
 * unless supplied.
 */
package ru.x5.mrm.statistic.detailPriceTags.ui.model

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.statistic.detailPriceTags.domain.StatisticDetailPriceTagsProduct

@Suppress("KDocMissingDocumentation")
class StatisticDetailPriceTagsData(
    val subtype: List<String>,
    val productList: List<StatisticDetailPriceTagsProduct>? = null,
    val filters: List<ButtonData>,
    val isFooterVisible: Boolean
) {
}

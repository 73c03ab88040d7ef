/*
 * Domain product for price-tag statistics; plu is required, and all other fields are nullable.
 */
package ru.x5.mrm.statistic.detailPriceTags.domain

class StatisticDetailPriceTagsProduct(
    val plu: String,
    val name: String?,
    val price: Float?,
    val quantity: Float?,
    val thumbnail: String?,
    val fullSize: String?,
    val subtype: String?
)

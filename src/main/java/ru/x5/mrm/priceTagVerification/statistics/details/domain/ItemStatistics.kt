/*
 * Holds one detail statistics row for the domain, with the same fields as DetailsStatisticsData
 * but a domain ItemStatus.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.domain

class ItemStatistics(
    val plu: String,
    val pluName: String,
    val price: Float,
    val wrongPrice: Float?,
    val status: ItemStatus,
    val thumbnail: String?,
    val photoFullSize: String?
)

/*
 * Holds one detail statistics row in data-layer form, where the wrong price and both photo links
 * may be absent.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.data.repository

class DetailsStatisticsData(
    val plu: String,
    val pluName: String,
    val price: Float,
    val wrongPrice: Float?,
    val status: ItemStatusData,
    val thumbnail: String?,
    val photoFullSize: String?
)

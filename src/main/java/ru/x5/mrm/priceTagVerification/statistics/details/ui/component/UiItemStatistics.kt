/*
 * Display data for one item row, where wrongPrice and both image fields may be null.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui.component

data class UiItemStatistics(
    val plu: String,
    val pluName: String,
    val price: Float,
    val wrongPrice: Float?,
    val status: UiPrintStatus,
    val thumbnail: String?,
    val photoFullSize: String?,
)

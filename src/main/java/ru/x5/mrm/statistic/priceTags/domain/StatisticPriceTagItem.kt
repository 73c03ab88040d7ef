/*
 * Read-only domain record of one price tag event; the author may be null.
 */
package ru.x5.mrm.statistic.priceTags.domain

import java.util.Date

class StatisticPriceTagItem(
    val id: Int,
    val event: StatisticPriceTagType,
    val createdAt: Date,
    val createdBy: String?
)

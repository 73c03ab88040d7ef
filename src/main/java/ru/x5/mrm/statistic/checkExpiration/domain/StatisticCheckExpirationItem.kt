/*
 * Domain record of one check-expiration event; only id, event kind and expiry date are non-null.
 */
package ru.x5.mrm.statistic.checkExpiration.domain

import java.util.Date

class StatisticCheckExpirationItem(
    val id: Int,
    val event: StatisticCheckExpirationType,
    val createdAt: Date?,
    val createdBy: String?,
    val quantity: Float?,
    val unit: String?,
    val dateExpire: Date
)

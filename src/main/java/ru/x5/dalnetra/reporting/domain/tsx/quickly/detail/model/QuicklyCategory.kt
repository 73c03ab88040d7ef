/*
 * Holds one order row of the quickly detail list; every field is nullable, so consumers must
 * handle absent values.
 */
package ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model

import kotlinx.datetime.LocalDateTime

data class QuicklyCategory(
    val orderId: String?,
    val rto: Double?,
    val creationDate: LocalDateTime?,
    val pickingSpeed: Double?,
    val productsTotal: Int?,
    val stars: Float?,
    val statusName: String?,
    val pickingQuality: Double?,
    val collector: String?
)

/*
 * Holds one display row, with every value nullable and creationDate already formatted as text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model

data class QuicklyCategoryUi(
    val orderId: String?,
    val rto: Double?,
    val creationDate: String?,
    val pickingSpeed: Double?,
    val productsTotal: Int?,
    val stars: Float?,
    val statusName: String?,
    val pickingQuality: Double?,
    val collector: String?
)

/*
 * One category row with a nullable name, RTO value and share.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model

data class RtoDailyCategoryModel(
    val rto: Int?,
    val rtoShare: Double?,
    val name: String?,
)

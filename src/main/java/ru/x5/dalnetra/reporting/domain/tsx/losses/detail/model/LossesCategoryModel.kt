/*
 * Holds one losses category row; every field may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model

data class LossesCategoryModel(
    val name: String?,
    val rto: Long?,
    val writeOff: Int?,
    val inventories: Int?,
    val losses: Int?,
    val writeoffRatio: Double?
)

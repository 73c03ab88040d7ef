/*
 * Holds one losses row; lossesRgCnt and lossesRgRatio are strings, while the other loss figures
 * are doubles.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model

data class CafeLossesCategory(
    val ui4: String?,
    val lossesRub: Double?,
    val lossesCnt: Double?,
    val lossesRgRub: Double?,
    val lossesRgCnt: String?,
    val lossesRgRatio: String?,
    val period: String?
)

/*
 * One table row of formatted strings built by mapToCategoryUi. @Immutable marks it as stable for
 * Compose.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model

import androidx.compose.runtime.Immutable

@Immutable
data class CafeLossesCategoryUi(
    val ui4: String,
    val lossesRub: String,
    val lossesCnt: String,
    val lossesRgRub: String,
    val lossesRgCnt: String,
    val lossesRgRatio: String,
    val period: String,
)

/*
 * Holds the dimensions of the text-to-speech player bar, one Dp per element, so callers can pass
 * them around as one value.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.ui.unit.Dp

data class AuraTtsPlayerBarSizes(
    val elevation: Dp,
    val borderThickness: Dp,
    val controlsRowHeight: Dp,
    val progressRowHeight: Dp,
    val controlSlotSize: Dp,
    val playButtonSize: Dp,
    val playIconSize: Dp,
    val controlIconSize: Dp,
    val closeIconSize: Dp,
    val noticeIconSize: Dp,
)

/*
 * One-off effects for the detail screen; the only effect asks to navigate back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface RtoDailyTS5DetailEffect : UiEffect {
    data object NavigateToBackScreen : RtoDailyTS5DetailEffect
}

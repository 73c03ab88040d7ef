/*
 * One-off effects the detail screen emits; its only effect asks for navigation back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface EbitdarPreviousMonthDetailEffect : UiEffect {
    data object NavigateToBackScreen : EbitdarPreviousMonthDetailEffect
}

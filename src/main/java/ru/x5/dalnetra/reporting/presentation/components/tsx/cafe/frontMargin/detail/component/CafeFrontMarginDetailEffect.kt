/*
 * One-shot effects the detail component emits; the only one asks the UI to navigate back.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface CafeFrontMarginDetailEffect : UiEffect {
    data object NavigateToBackScreen : CafeFrontMarginDetailEffect
}

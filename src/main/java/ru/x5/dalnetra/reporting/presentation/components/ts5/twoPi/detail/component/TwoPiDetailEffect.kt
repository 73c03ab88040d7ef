/*
 * Sealed set of one-off UI effects for this screen, whose only case asks to navigate back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface TwoPiDetailEffect : UiEffect {
    data object NavigateToBackScreen : TwoPiDetailEffect
}

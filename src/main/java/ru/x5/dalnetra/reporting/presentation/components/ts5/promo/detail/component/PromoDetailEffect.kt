/*
 * One-off effects of the promo detail screen; the only one asks to navigate back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface PromoDetailEffect : UiEffect {
    data object NavigateToBackScreen : PromoDetailEffect
}

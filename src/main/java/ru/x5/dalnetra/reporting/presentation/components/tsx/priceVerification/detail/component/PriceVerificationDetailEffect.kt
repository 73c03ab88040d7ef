/*
 * One-shot effects of the detail screen. NavigateBack, a singleton with no payload, is the only
 * one declared.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

interface PriceVerificationDetailEffect : UiEffect {
    data object NavigateBack : PriceVerificationDetailEffect
}

/*
 * One-shot effects of the bakery detail screen; navigating back is the only one.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface BakeryDetailEffect : UiEffect {
    data object NavigateBack : BakeryDetailEffect
}

/*
 * The only effect this component emits is a one-time request to navigate back to the previous
 * screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface ExpiresProductsDetailEffect : UiEffect {
    data object NavigateToBackScreen : ExpiresProductsDetailEffect
}

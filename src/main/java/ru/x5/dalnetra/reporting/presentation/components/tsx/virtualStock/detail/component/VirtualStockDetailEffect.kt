/*
 * One-off UI effects for the detail screen; the only one asks to navigate back.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface VirtualStockDetailEffect : UiEffect {
    data object NavigateToBackScreen : VirtualStockDetailEffect
}

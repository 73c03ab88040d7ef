/*
 * Sealed effect type of the detail screen, declaring a back-navigation effect as a data object.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface NpcDetailEffect : UiEffect {
    /** Навигация НАЗАД */
    data object NavigateBack : NpcDetailEffect
}

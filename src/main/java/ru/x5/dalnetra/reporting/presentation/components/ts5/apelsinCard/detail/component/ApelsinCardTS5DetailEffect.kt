/*
 * Defines the detail component's UI effects; the one shown asks to navigate to the back screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface ApelsinCardTS5DetailEffect : UiEffect {
    data object NavigateToBackScreen : ApelsinCardTS5DetailEffect
}

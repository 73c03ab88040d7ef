/*
 * Defines the effects the detail component can emit; NavigateToBackScreen is the sole case.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface ApelsinCardTSXDetailEffect : UiEffect {

    data object NavigateToBackScreen : ApelsinCardTSXDetailEffect
}

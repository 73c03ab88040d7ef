/*
 * Defines the effects of the SRTO detail component; the only one requests navigating back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface SrtoDetailEffect : UiEffect {

    data object NavigateToBackScreen : SrtoDetailEffect

}

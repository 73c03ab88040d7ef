/*
 * One-shot effects the detail screen emits; the only one asks to navigate back.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface ApelsinReferralDetailEffect : UiEffect {
    data object NavigateToBackScreen : ApelsinReferralDetailEffect
}

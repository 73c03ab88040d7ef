/*
 * One-shot effect the detail screen emits; its only case asks to navigate back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface NpsTSHDDetailEffect : UiEffect {
    data object NavigateToBackScreen : NpsTSHDDetailEffect
}

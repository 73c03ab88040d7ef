/*
 * Sealed base type for the period sheet's one-off UI effects.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface MonthWeekSelectionEffect : UiEffect

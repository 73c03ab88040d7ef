/*
 * Contract for the period sheet: an MVI component over its intent, state and effect types.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent

interface MonthWeekSelectionComponent : MviComponent<MonthWeekSelectionIntent, MonthWeekSelectionState, MonthWeekSelectionEffect>

/*
 * Planogram tab screen state: the planogram if loaded, plus separate error and initialization
 * flags.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram.model

data class PlanogramUIState(
    val planogram: UiPlanogram?,
    val isError: Boolean,
    val isInitialized: Boolean,
)

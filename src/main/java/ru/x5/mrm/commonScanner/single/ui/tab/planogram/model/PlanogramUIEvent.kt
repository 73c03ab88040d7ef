/*
 * Planogram tab events: Init with an optional plu, and RetryLoadPlanogramClick for another load
 * attempt.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram.model

sealed class PlanogramUIEvent {
    class Init(val plu: String?) : PlanogramUIEvent()
    object RetryLoadPlanogramClick : PlanogramUIEvent()
}

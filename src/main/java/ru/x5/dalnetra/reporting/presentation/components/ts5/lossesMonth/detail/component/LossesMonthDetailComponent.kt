/*
 * Contract for the detail component: a BaseComponent over its intents, state and effects, plus a
 * direct back-click handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface LossesMonthDetailComponent :
    BaseComponent<LossesMonthDetailIntent, LossesMonthDetailState, LossesMonthDetailEffect> {
    fun onBackClick()
}

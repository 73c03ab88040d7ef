/*
 * Contract for the detail screen component, binding its intent, state and effect types to
 * BaseComponent.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface EbitdarPreviousMonthDetailTS5Component : BaseComponent<
        EbitdarPreviousMonthDetailIntent,
        EbitdarPreviousMonthDetailState,
        EbitdarPreviousMonthDetailEffect,
        > {

    fun onBackClick()
}

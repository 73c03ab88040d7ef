/*
 * Detail component contract, built on the intent, state and effect types, plus an explicit
 * back-click handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface RtoDailyTS5DetailComponent :
    BaseComponent<RtoDailyTS5DetailIntent, RtoDailyTS5DetailState, RtoDailyTS5DetailEffect> {
    fun onBackClick()
}

/*
 * Screen contract that adds a back-click handler to the base intent, state and effect component.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface TwoPiDetailComponent : BaseComponent<TwoPiDetailIntent, TwoPiDetailState, TwoPiDetailEffect> {
    fun onBackClick()
}

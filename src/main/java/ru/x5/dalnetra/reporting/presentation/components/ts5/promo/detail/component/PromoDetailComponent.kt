/*
 * Contract of the promo detail screen, tying its intents, state and effects through BaseComponent
 * and adding a back-click handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface PromoDetailComponent :
    BaseComponent<PromoDetailIntent, PromoDetailState, PromoDetailEffect> {

    fun onBackClick()
}

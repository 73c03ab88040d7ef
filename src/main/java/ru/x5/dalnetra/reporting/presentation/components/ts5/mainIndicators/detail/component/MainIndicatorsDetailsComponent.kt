/*
 * Contract for the details component: BaseComponent over the detail intents and states with
 * Nothing as its third type argument, plus a back-click handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface MainIndicatorsDetailsComponent : BaseComponent<MainIndicatorsDetailUIIntent, MainIndicatorsDetailUIState, Nothing> {

    fun onBackClick()


}

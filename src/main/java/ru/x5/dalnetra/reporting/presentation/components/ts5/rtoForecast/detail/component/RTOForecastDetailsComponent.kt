/*
 * Binds the forecast detail intents and state to BaseComponent, with Nothing as the third type
 * argument, and adds a back-click handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface RTOForecastDetailsComponent : BaseComponent<RTOForecastDetailUIIntent, RTOForecastDetailUIState, Nothing> {
    fun onBackClick()
}

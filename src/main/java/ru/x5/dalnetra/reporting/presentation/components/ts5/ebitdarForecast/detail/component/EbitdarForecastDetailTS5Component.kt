/*
 * Declares the detail component's contract: BaseComponent types its intents, state and effects,
 * and back clicks have their own direct entry point.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface EbitdarForecastDetailTS5Component :
    BaseComponent<EbitdarForecastDetailIntent, EbitdarForecastDetailState, EbitdarForecastDetailEffect> {

    fun onBackClick()
}

/*
 * Pairs an optional data payload with an optional widget config inside a serializable result.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.model

import kotlinx.serialization.Serializable

import ru.x5.dalnetra.reporting.data.common.WidgetConfigResponse

@Serializable
data class CoffeeCupsResultResponse(
    val data: CoffeeCupsSoldDataResponse?,
    val config: WidgetConfigResponse?
)

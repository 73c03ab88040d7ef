/*
 * Suspending contract that returns the bakery week widget response for the store given by sapCode.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.widget.api

import ru.x5.dalnetra.reporting.data.ts5.bakery.widget.model.BakeryWeekResponse

internal interface BakeryApi {
    suspend fun getBakeryWeek(sapCode: String): BakeryWeekResponse
}

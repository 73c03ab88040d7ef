/*
 * Declares the suspending call that fetches the fish widget response for a single store code.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.api

import ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.response.FishResponse

interface FishWidgetApi {
    suspend fun getFishResponse(sapCode: String): FishResponse
}

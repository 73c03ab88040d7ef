/*
 * Suspending contract for fetching the cafe-traffic widget response for one sapCode.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.api

import ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.model.CafeTrafficResponse

interface CafeTrafficApi {
    suspend fun getCafeTrafficResponse(sapCode: String): CafeTrafficResponse
}

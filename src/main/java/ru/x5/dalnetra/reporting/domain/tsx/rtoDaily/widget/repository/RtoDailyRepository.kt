/*
 * Suspending contract that returns one RtoDaily, optionally filtered by sap.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.model.RtoDaily

interface RtoDailyRepository {
    suspend fun getRtoDaily(sap: String? = null): RtoDaily
}

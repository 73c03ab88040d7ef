/*
 * Suspending source for the OPEX fact widget that returns the model directly rather than a Result.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexFact

interface OpexFactTS5Repository {
    suspend fun loadWidget() : OpexFactTS5
}

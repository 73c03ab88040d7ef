/*
 * Fetches the OPEX fact widget; unlike the detail use cases, failures are not wrapped in Result.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexFact

class LoadOpexFactTS5UseCase(
    private val repository: OpexFactTS5Repository
) {
    suspend operator fun invoke() = repository.loadWidget()
}

/*
 * Turns the marking product fetched for a data matrix into its shelf-life date, keeping only the
 * calendar date.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.useCase

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.repository.MarkingCheckRepository

@Deprecated(message = "")
class FetchCheckMarkingExpirationDateUseCase(private val repository: MarkingCheckRepository) {

    /**
     * Returns null both when no shelf-life value is present and when parsing throws, so callers
     * cannot tell these cases apart.
     */
    suspend operator fun invoke(dataMatrix: String): LocalDate? {
        val markingItemResponse = repository.getInnerMarkingProduct(dataMatrix)
        // Only parsing failures are swallowed; repository errors propagate
        return runCatching {
            // A null shelfLifeDateTime skips parsing; otherwise the parsed date-time is reduced to
            // its date part.
            markingItemResponse.shelfLifeDateTime
                ?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it) }
                ?.date
        }.getOrNull()
    }
}

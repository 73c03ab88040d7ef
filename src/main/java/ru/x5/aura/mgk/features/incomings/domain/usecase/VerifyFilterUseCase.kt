/*
 * Validates an incomings filter's supply date range, throwing when the from date falls after the
 * to date, and returns nothing on success.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.model.exception.IncorrectDateIntervalFromCantBeAfterTo

class VerifyFilterUseCase() {

    operator fun invoke(filter: IncomingsFilter) {

        val dateFrom = filter.supplyDateFrom
        val dateTo = filter.supplyDateTo
        // A range with a null bound passes, and equal dates pass because the comparison is strict.
        if (dateFrom != null && dateTo != null) {
            if (dateFrom > dateTo) {
                throw IncorrectDateIntervalFromCantBeAfterTo()
            }
        }
    }
}

/*
 * Loads the merchandise groups that the filter offers.
 */
package ru.x5.una.kmp.features.expirationDates.domain.usecase.filter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.kmp.features.expirationDates.domain.repository.ExpirationDatesRepository

class ExpirationDatesFilterUseCase(private val repository: ExpirationDatesRepository) {
    /**
     * withContext moves the repository call onto the IO dispatcher and returns the list of groups
     * it gives.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        repository.getMerchandiseGroups()
    }
}

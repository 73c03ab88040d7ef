/*
 * Searches write-off documents by a name fragment through WriteOffRepository.getWriteOff on
 * Dispatchers.IO. BuildDataForWriteOffUseCase passes "Отработка СГ_" plus a merchandise group name
 * and reuses the first document returned.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.una.kmp.features.processes.writeOff.domain.repository.WriteOffRepository

class FetchWriteOffUseCase(
    private val expirationDatesRepository: WriteOffRepository
) {

    suspend operator fun invoke(nameContains: String?): List<WriteOffDocument> =
        withContext(Dispatchers.IO) {
            expirationDatesRepository.getWriteOff(nameContains)
        }

}

/*
 * Resolves a merchandise group name for an item id via the repository on Dispatchers.IO.
 * BuildDataForWriteOffUseCase appends the result to its document filter.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.kmp.features.processes.writeOff.domain.repository.WriteOffRepository

class GetMerchandiseGroupUI2NameUseCase(private val markingCheckRepository: WriteOffRepository) {

    suspend operator fun invoke(itemId: String?): String? = withContext(Dispatchers.IO) {
        markingCheckRepository.merchandiseGroupUI2Name(itemId)
    }

}

/*
 * Checks a CIS against a PLU by forwarding both nullable values unchanged to
 * WriteOffRepository.checkCis on Dispatchers.IO and returning its check result.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.una.kmp.features.processes.writeOff.domain.repository.WriteOffRepository

class CheckCisUseCase(private val expirationDatesRepository: WriteOffRepository) {
    
    suspend operator fun invoke(cis: String?, plu: String?): WriteOffCheckCisInfo = withContext(Dispatchers.IO) {
        expirationDatesRepository.checkCis(cis, plu)
    }
    
}

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class CheckCisUseCase(private val expirationDatesRepository: WriteOffRepository) {
    /**
     * Both cis and plu may be null; the repository decides how missing values are handled.
     */
    suspend operator fun invoke(cis: String?, plu: String?): WriteOffCheckCisInfo {
        return expirationDatesRepository.checkCis(cis, plu)
    }
}

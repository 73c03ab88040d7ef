package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.Photos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class LoadProductPhotoUseCase(private val writeOffRepository: WriteOffRepository) {
    /**
     * plu may be null; the result is null when no photo is found.
     */
    suspend operator fun invoke(plu: String?): Photos? =
        writeOffRepository.loadProductPhoto(plu)
}

/*
 * Sends seal photos through the component's send-photos use case, tagged with the action type,
 * after mapping each SealActionPhoto with PhotoMapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionPhoto
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.mapper.PhotoMapper

/**
 * Отправка фото [photos] пломб для действия [actionType].
 */
private suspend fun sendSealPhotos(
    component: DefaultCreateSealComponent,
    actionType: String,
    photos: List<SealActionPhoto>
) {
    // An empty photos list still results in one call.
    component.sendPhotosUseCase(
        actionType,
        null,
        null,
        photos.map { PhotoMapper(it) }
    )
}

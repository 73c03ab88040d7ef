package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import kotlin.jvm.internal.Ref

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionCreationResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionPhoto
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.mapper.SealActionPhotoMapper

/**
 * Получает фото действия и сохраняет их в photos, затем сбрасывает photos в пустой список
 * и вызывает use case создания с текущим значением photos.
 */
internal suspend fun createSealActionResult(
    component: DefaultCreateSealComponent,
    photos: Ref.ObjectRef<List<SealActionPhoto>>,
    sealAction: SealActionDetails,
): SealActionCreationResult {
    // Each photo reference in sealAction.photos is loaded by the use case and converted with
    // SealActionPhotoMapper.
    photos.element = component.getPhotosUseCase(sealAction.photos).map {
        SealActionPhotoMapper.invoke(it)
    }
    photos.element = emptyList()
    return component.createSealActionUseCase(sealAction, photos.element)
}

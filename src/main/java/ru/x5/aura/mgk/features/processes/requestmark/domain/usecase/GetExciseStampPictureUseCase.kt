/*
 * Fetches an excise stamp image as raw bytes, guarding the repository call with a blank check.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.usecase

import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository

/**
 * Загрузка изображения акцизной марки
 */
class GetExciseStampPictureUseCase(
    private val requestMarkRepository: RequestMarkRepository
) {
    suspend operator fun invoke(pictureUri: String): ByteArray? {
        // A blank URI such as "" or "  " yields null with no repository call.
        return if (pictureUri.isNotBlank())
            requestMarkRepository.getExciseStampPictureBytes(pictureUri)
        else null
    }
}

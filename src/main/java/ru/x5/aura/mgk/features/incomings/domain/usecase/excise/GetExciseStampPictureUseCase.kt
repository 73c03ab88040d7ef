/*
 * Loads the picture of the last listed excise mark kind as raw bytes, or returns null.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.excise

import ru.x5.aura.mgk.features.incomings.domain.repository.excise.ExciseRepository

class GetExciseStampPictureUseCase(
    private val exciseRepository: ExciseRepository
) {
    suspend operator fun invoke(): ByteArray? {
        val pictureUrl = exciseRepository.getExciseMarkKinds().lastOrNull()?.pictureUri ?: return null
        // A blank picture address counts as missing, so no download is attempted for it.
        if (pictureUrl.isBlank()) return null
        return exciseRepository.getExciseStampPictureBytes(pictureUrl)
    }

}

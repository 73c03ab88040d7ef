/*
 * Lets callers load the share-cafe widget model by invoking the use case like a function,
 * delegating to the repository.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.model.ShareCafeModel
import ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.repository.ShareCafeRepository

class LoadShareCafeUseCase(private val shareCafeRepository: ShareCafeRepository) {
    /**
     * No mapping or caching happens here, and exceptions from the repository reach the caller.
     */
    suspend operator fun invoke(): ShareCafeModel = shareCafeRepository.getShareCafe()
}

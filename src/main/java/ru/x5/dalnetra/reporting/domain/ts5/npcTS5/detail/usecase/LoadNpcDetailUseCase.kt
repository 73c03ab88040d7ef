/*
 * Wraps NpcDetailRepository in a callable use case that forwards each call to it.
 */
package ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.model.NpcDetailDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.repository.NpcDetailRepository

class LoadNpcDetailUseCase(
    private val repository: NpcDetailRepository
) {
    /**
     * The Result from the repository is returned unchanged, with no mapping, retry or caching
     * here.
     */
    suspend operator fun invoke(): Result<NpcDetailDomainModel> =
        repository.getNpcDetail()
}

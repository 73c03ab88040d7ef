/*
 * Forwards a month to the detail repository and returns its Result of table rows unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.npc.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.npc.detail.model.NpcTSXDetailTableItem
import ru.x5.dalnetra.reporting.domain.tsx.npc.detail.repository.NpcTSXDetailRepository

class LoadNpcTSXDetailUseCase(
    private val repository: NpcTSXDetailRepository
) {
    /**
     * Omitting month passes null straight through, and the repository decides what null selects.
     */
    suspend operator fun invoke(month:String? = null): Result<List<NpcTSXDetailTableItem>> {
        return repository.getNpcDetail(month)
    }


}

/*
 * Use case that returns the NpcTS5 value straight from NpcTS5Repository.
 */
package ru.x5.dalnetra.reporting.domain.ts5.npcTS5

class LoadNpcTS5UseCase(
    private val npcRepository: NpcTS5Repository
) {
    suspend operator fun invoke(): NpcTS5 {
        return npcRepository.getNpc()
    }
}

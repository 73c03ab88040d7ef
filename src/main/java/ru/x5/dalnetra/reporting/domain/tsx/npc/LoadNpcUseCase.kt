/*
 * Invoking the instance suspends and returns whatever Npc the repository supplies, unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.npc

class LoadNpcUseCase(
    private val npcRepository: NpcRepository
) {
    suspend operator fun invoke(): Npc = npcRepository.getNpc()
}

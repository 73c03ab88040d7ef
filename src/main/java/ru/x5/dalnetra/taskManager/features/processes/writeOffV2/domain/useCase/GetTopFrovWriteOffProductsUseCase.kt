/*
 * Returns the repository's list of top Frov write-off products as plain strings, with no mapping
 * or filtering here.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class GetTopFrovWriteOffProductsUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(): List<String> {
        return writeOffRepository.getTopFrovWriteOffProducts()
    }
}

/*
 * Fetches the list of merchandise groups from the repository; nothing is filtered or cached here,
 * so each call goes to the repository again.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.MerchandiseGroup
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class GetMerchantGroupsUseCase(
    private val repository: WriteOffV2Repository
) {
    suspend operator fun invoke(): List<MerchandiseGroup> {
        return repository.getMerchantGroups()
    }
}

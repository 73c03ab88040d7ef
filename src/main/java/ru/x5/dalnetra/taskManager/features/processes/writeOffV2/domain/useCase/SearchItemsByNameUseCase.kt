/*
 * Searches write-off products by name through the repository, optionally limited to a list of
 * merchandise group ids.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class SearchItemsByNameUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    /**
     * By default no group list is sent (null); an empty list is forwarded as given and is not
     * turned into null.
     */
    suspend operator fun invoke(
        nameProduct: String,
        merchandiseGroupIds: List<String>? = null,
    ): List<WriteOffProduct> {
        return writeOffRepository.writeOffItemSearchesByName(nameProduct, merchandiseGroupIds)
    }
}

/*
 * Searches write-off products by PLU through the repository, using the same optional merchandise
 * group filter as the name search.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class SearchItemsWriteOffUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    /**
     * Both arguments go on unchanged, and a null group list is the default.
     */
    suspend operator fun invoke(
        plu: String,
        merchandiseGroupIds: List<String>? = null
    ): List<WriteOffProduct> {
        return writeOffRepository.writeOffItemSearches(plu,merchandiseGroupIds)
    }
}

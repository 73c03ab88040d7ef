/*
 * Fetches a product's merchandise group name from the repository by item id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class GetMerchandiseGroupUI2NameUseCase(private val markingCheckRepository: WriteOffRepository) {
    /**
     * The result may be null; BuildDataForWriteOffUseCase puts it into its filter as is.
     */
    suspend operator fun invoke(itemId: String): String? = markingCheckRepository.merchandiseGroupUI2Name(itemId = itemId)
}

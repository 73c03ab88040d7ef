/*
 * Creates a local inventory document and marks it counted only for the TSX commercial network. A
 * creation failure is wrapped in AutoAdaptationCreationException with the original message and
 * cause. For any other network the method returns right after creation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.autoAdaptation

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.exceptions.AutoAdaptationCreationException
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.autoAdaptation.TopTaskAutoAdaptationDocument
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.AutoAdaptationRepository

class CreateAndSetStateLocalInventoryGkUseCase(
    private val autoAdaptationRepository: AutoAdaptationRepository
) {
    suspend operator fun invoke(
        topTaskAutoAdaptationDocument: TopTaskAutoAdaptationDocument,
        commercialNetwork: CommercialNetwork
    ) {
        val docId = try {
            autoAdaptationRepository.createLocalInventoryGk(topTaskAutoAdaptationDocument)
        } catch (e: Throwable) {
            throw AutoAdaptationCreationException(e.message, e)
        }

        // Only TSX inventories are switched to the counted status
        if (commercialNetwork != CommercialNetwork.TSX) return
        // A failure here is not wrapped, so it reaches the caller as the repository threw it.
        autoAdaptationRepository.localInventorySetCountedStatus(docId)
    }
}

/*
 * Streams the AlcoholConfirm details for one box of an item from the confirm repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptanceConfirm.AlcoholConfirm
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholConfirmRepository

@Deprecated("")
class SubscribeAlcoholConfirmUseCase(
    private val repository: AlcoholConfirmRepository
) {

    /**
     * Not suspend, because it only returns a Flow; unlike the order details stream, its elements
     * are non-null.
     */
    operator fun invoke(itemId: String, boxId: Long): Flow<AlcoholConfirm> =
        repository.subscribeOnDetailsConfirm(itemId, boxId)

}

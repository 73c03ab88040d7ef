/*
 * Passes a task id to the repository and returns its Flow of FullOldPrice unchanged; the call does
 * not suspend, so it can be made outside a coroutine.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.FullOldPrice
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository.OldPriceRepository

@Deprecated("")
class SubscribeOnOldPriceUseCase(
    private val oldPriceRepository: OldPriceRepository,
) {

    operator fun invoke(id: String): Flow<FullOldPrice> {
        return oldPriceRepository.subscribeOnOldPrice(id)
    }

}

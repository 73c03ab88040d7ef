/*
 * Streams one pallet's data by subscribing to the repository by pallet id and converting each
 * emitted entity with EntityToPalletDataMapper.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.mapper.EntityToPalletDataMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletDetailsRepository

@Deprecated("")
class SubscribeOnPalletDataUseCase(private val repository: PalletDetailsRepository) {

    operator fun invoke(palletId: Long): Flow<PalletData> {
        // The mapping runs once per emitted value, and only while the returned flow is collected.
        return repository.subscribeOnPallet(palletId).map { EntityToPalletDataMapper(it) }
    }
}

/*
 * Builds incoming details from a stored incoming with its pallets. The incoming itself goes
 * through IncomingListEntityMapper and each pallet through PalletWithCountPositionMapper, keeping
 * list order.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.UnaMigrationIncomingWithPallets
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncomingDetails

object UnaMigrationIncomingDetailsMapper {

    /**
     * Matched exactly against the stored affordance list, so case must match; a missing affordance
     * leaves the corresponding flag false.
     */
    private const val AFFORDANCE_FINISH = "finish"
    private const val AFFORDANCE_RELEASE = "release"

    fun toDomain(wrapper: UnaMigrationIncomingWithPallets): UnaMigrationIncomingDetails {
        return UnaMigrationIncomingDetails(
            incoming = IncomingListEntityMapper.toDomain(wrapper.incoming),
            pallets = wrapper.palletWithCountPositionEntities.map {
                PalletWithCountPositionMapper.toDomain(it)
            },
            canBeCompleted = wrapper.incoming.affordances.contains(AFFORDANCE_FINISH),
            canBeReleased = wrapper.incoming.affordances.contains(AFFORDANCE_RELEASE),
        )
    }
}

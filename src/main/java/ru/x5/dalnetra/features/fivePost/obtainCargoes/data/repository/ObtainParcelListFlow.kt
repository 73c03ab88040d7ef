/*
 * Exposes stored cargo-entity resources as domain cargo resources by implementing Flow directly,
 * with no operators; each collection runs the source through an ObtainParcelListCollector that
 * wraps the caller's collector.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.FivePostCargoToObtainEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.model.CargoToObtain

internal class ObtainParcelListFlow(
    private val parcelFlow: Flow<Resource<List<FivePostCargoToObtainEntity>>>
) : Flow<Resource<out List<CargoToObtain>>> {

    /**
     * Nothing runs until collect; each call collects parcelFlow anew.
     */
    override suspend fun collect(
        collector: FlowCollector<Resource<out List<CargoToObtain>>>
    ) = parcelFlow.collect(ObtainParcelListCollector(collector))
}

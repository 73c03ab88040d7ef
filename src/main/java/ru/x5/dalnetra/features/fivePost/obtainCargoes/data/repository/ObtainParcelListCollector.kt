/*
 * Wraps a downstream collector so that a flow of stored cargo-entity resources can be consumed as
 * domain cargoes; ObtainParcelListFlow passes it to the source flow. Each emit casts the value,
 * rebuilds the same resource subtype with mapped data and the original error, and forwards it in
 * order.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.FivePostCargoToObtainEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper.CargoToObtainEntityMapper
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.model.CargoToObtain

/**
 * Maps resources of stored cargo entities to resources of domain cargoes and passes them on.
 */
@Suppress("UNCHECKED_CAST")
internal class ObtainParcelListCollector<in T>(
    private val collector: FlowCollector<Resource<out List<CargoToObtain>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the Resource class is checked at runtime; the list's element type is erased, so a
        // wrong element type fails later, inside the mapper.
        val newValue = value as Resource<List<FivePostCargoToObtainEntity>>

        // Loading and Error may carry null data, which stays null; Success data is non-null and
        // every element is mapped, so three entities become three cargoes in the same order.
        val emittedValue: Resource<List<CargoToObtain>> = when (newValue) {
            is Resource.Loading -> Resource.Loading(
                data = newValue.data?.map(CargoToObtainEntityMapper::invoke)
            )
            is Resource.Result -> when (newValue) {
                is Resource.Result.Success -> Resource.Result.Success(
                    data = newValue.data.map(CargoToObtainEntityMapper::invoke),
                    error = newValue.error
                )
                is Resource.Result.Error -> Resource.Result.Error(
                    data = newValue.data?.map(CargoToObtainEntityMapper::invoke),
                    error = newValue.error
                )
            }
        }

        // Exactly one value is forwarded per incoming value, suspending until the downstream
        // collector accepts it.
        collector.emit(emittedValue)
    }
}

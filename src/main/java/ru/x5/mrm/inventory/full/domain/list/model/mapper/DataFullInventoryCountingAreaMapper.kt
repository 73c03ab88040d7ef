/*
 * Maps one data-layer counting area to a domain CountingArea, passing id, number and description
 * through unchanged.
 */
package ru.x5.mrm.inventory.full.domain.list.model.mapper

import ru.x5.mrm.inventory.full.data.repository.list.model.DataCountingArea
import ru.x5.mrm.inventory.full.domain.list.model.CountingArea

/**
 * Being a Function1 object, it can be handed straight to List.map, as LoadCountingAreasUseCase
 * does.
 */
object DataFullInventoryCountingAreaMapper: Function1<DataCountingArea, CountingArea> {

    override fun invoke(data: DataCountingArea): CountingArea {
        return CountingArea(
            id = data.id,
            number = data.number,
            description = data.description,
        )
    }

}

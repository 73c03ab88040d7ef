/*
 * Converts a data-layer full inventory into a domain FullInventory by passing each of its ten
 * fields across under the same name, with no conversion or defaults.
 */
package ru.x5.mrm.inventory.full.domain.list.model.mapper

import ru.x5.mrm.inventory.full.data.repository.list.model.DataFullInventory
import ru.x5.mrm.inventory.full.domain.list.model.FullInventory

/**
 * As a Function1 singleton it is given directly to List.map in LoadFullInventoriesUseCase.
 */
object DataFullInventoryMapper: Function1<DataFullInventory, FullInventory> {

    override fun invoke(response: DataFullInventory): FullInventory {
        // Nullable values stay null, and the affordances list reference is handed over as is.
        return FullInventory(
            id = response.id,
            name = response.name,
            docNumber = response.docNumber,
            statusDescription = response.statusDescription,
            creationDateTime = response.creationDateTime,
            dueDateTime = response.dueDateTime,
            startDateTime = response.startDateTime,
            releaseDateTime = response.releaseDateTime,
            affordances = response.affordances,
            positionCount = response.positionCount,
        )
    }

}

/*
 * Converts a full-inventory response from the API into the repository's DataFullInventory.
 * Identifiers, text, affordances and position count are copied unchanged, and the four timestamp
 * strings become LocalDateTime values.
 */
package ru.x5.mrm.inventory.full.data.repository.list.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.inventory.full.data.api.list.model.FullInventoryResponse
import ru.x5.mrm.inventory.full.data.repository.list.model.DataFullInventory

/**
 * Being a Function1, it can be handed to map calls or called like a function.
 */
internal object FullInventoryResponseMapper :
    Function1<FullInventoryResponse, DataFullInventory> {
    override fun invoke(fullInventoryResponse: FullInventoryResponse): DataFullInventory {
        return with(fullInventoryResponse) {
            DataFullInventory(
                id = id,
                docNumber = docNumber,
                name = name,
                statusDescription = statusDescription,
                creationDateTime = creationDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                dueDateTime = dueDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                startDateTime = startDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                releaseDateTime = releaseDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                affordances = affordances,
                positionCount = positionCount
            )
        }
    }
}

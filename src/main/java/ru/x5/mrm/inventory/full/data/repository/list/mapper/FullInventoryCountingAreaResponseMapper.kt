/*
 * Converts a counting-area response from the API into the repository's DataCountingArea, copying
 * each field unchanged.
 */
package ru.x5.mrm.inventory.full.data.repository.list.mapper

import ru.x5.mrm.inventory.full.data.api.list.model.CountingAreaResponse
import ru.x5.mrm.inventory.full.data.repository.list.model.DataCountingArea

/**
 * As a Function1, the object can be passed straight to map calls or invoked like a function.
 */
internal object FullInventoryCountingAreaResponseMapper :
    Function1<CountingAreaResponse, DataCountingArea> {
    override fun invoke(response: CountingAreaResponse): DataCountingArea {
        return with(response) {
            DataCountingArea(
                id = id,
                number = number,
                description = description
            )
        }
    }
}

/*
 * Copies a shelf response's id, tobaccoId and shelfNo into the domain Shelf unchanged.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper

import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.ShelfResponse

internal object ShelfResponseMapper {
    operator fun invoke(response: ShelfResponse): Shelf {
        return Shelf(
            id = response.id,
            tobaccoId = response.tobaccoId,
            shelfNo = response.shelfNo
        )
    }
}

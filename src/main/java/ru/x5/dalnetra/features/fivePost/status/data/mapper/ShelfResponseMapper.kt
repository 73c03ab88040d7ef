/*
 * Copies the id, tobaccoId and shelfNo of a shelf response into the shared Shelf model one to one,
 * with no defaults or checks.
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.status.data.api.response.ShelfResponse

internal object ShelfResponseMapper {

    operator fun invoke(response: ShelfResponse): Shelf {
        return Shelf(
            id = response.id,
            tobaccoId = response.tobaccoId,
            shelfNo = response.shelfNo
        )
    }
}

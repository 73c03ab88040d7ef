/*
 * Maps a server shelf response directly to the shared Shelf model, skipping any stored entity; as
 * a Function1 object it fits straight into map.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper

import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.ShelfResponse

/**
 * The response's shelfNo, id and tobaccoId are copied unchanged.
 */
object ShelfResponseMapper : Function1<ShelfResponse, Shelf> {
    override fun invoke(response: ShelfResponse) =
        Shelf(
            id = response.id,
            tobaccoId = response.tobaccoId,
            shelfNo = response.shelfNo
        )
}

/*
 * Maps a shelf network response into the domain shelf by copying its id, tobacco id and shelf
 * number unchanged.
 */
package ru.x5.mrm.fivepost.domain.mapper

import ru.x5.mrm.fivepost.data.api.response.ShelfResponse
import ru.x5.mrm.fivepost.domain.Shelf

internal object ShelfMapper : (ShelfResponse) -> Shelf {

    override fun invoke(
        response: ShelfResponse,
    ): Shelf {
        return with(response) {
            Shelf(
                id = id,
                tobaccoId = tobaccoId,
                shelfNo = shelfNo,
            )
        }
    }
}

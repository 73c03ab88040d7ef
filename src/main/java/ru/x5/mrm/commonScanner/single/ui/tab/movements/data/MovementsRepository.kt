/*
 * Fetches the movement history for one PLU from GkApi, running the request on the IO dispatcher so
 * it stays off the suspending caller's thread.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.movements.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.model.movement.ItemMovementsResponse

class MovementsRepository(
    private val gkApi: GkApi
) {

    suspend fun fetchMovements(plu: String): List<ItemMovementsResponse> {
        return withContext(Dispatchers.IO) {
            gkApi.getMovements(plu, MOVEMENTS_LIMIT)
        }
    }

    companion object {
        /**
         * Sent as the limit argument of every getMovements request.
         */
        private const val MOVEMENTS_LIMIT = 30
    }
}

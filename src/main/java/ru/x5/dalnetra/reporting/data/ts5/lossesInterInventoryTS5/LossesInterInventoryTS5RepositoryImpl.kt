/*
 * Asks the API for the losses response and passes it to the mapper, which returns the domain
 * model.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesInterInventoryTS5

import ru.x5.dalnetra.reporting.domain.ts5.lossesInterInventoryTS5.LossesInterInventoryTS5
import ru.x5.dalnetra.reporting.domain.ts5.lossesInterInventoryTS5.LossesInterInventoryTS5Repository

internal class LossesInterInventoryTS5RepositoryImpl(
    private val lossesInterInventoryApi: LossesInterInventoryTS5Api
) : LossesInterInventoryTS5Repository {

    override suspend fun lossesInterInventory(): LossesInterInventoryTS5 {
        // Any error from the API call goes up to the caller, and mapping runs only after a
        // response arrives.
        val lossesInterInventoryDto =lossesInterInventoryApi.lossesInterInventoryTS5()
        val lossesInterInventoryDomain = LossesInterInventoryTS5Mapper(lossesInterInventoryDto)
        return lossesInterInventoryDomain
    }

}

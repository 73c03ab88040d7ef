/*
 * Keeps the stored pallets of an incoming in step with the server and hands out the DAO's flow for
 * reading them. load fetches the list, maps each item to an entity and swaps the stored rows
 * inside one transaction. Adding a pallet to a reclamation only posts to the server and does not
 * touch stored rows.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.actsDisagreement.quantity.palletsList.data.mapper.PalletResponseToPalletEntityMapper
import ru.x5.mrm.database.dao.PalletsOfAcceptanceDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.PalletsOfAcceptanceEntity

class PalletsListRepository(
    private val api: PalletsListApi,
    private val dao: PalletsOfAcceptanceDao,
    private val dbTransaction: DbTransaction,
) {

    suspend fun load(incomingId: Long) {
        withContext(Dispatchers.IO) {
            // A failing request throws here, before the transaction, so the stored rows stay as
            // they were.
            val list = api.getPalletList(incomingId)
            val dto = list.map {
                PalletResponseToPalletEntityMapper.invoke(it)
            }
            // Replace the stored pallets of this incoming atomically
            dbTransaction.runInTransaction {
                // Deleting before inserting stops pallets that the server no longer returns from
                // lingering, and an empty response leaves nothing stored.
                dao.nukeTable(incomingId)
                dao.insertPallets(dto)
            }
        }
    }

    /**
     * withContext covers only creating the flow, not collecting it.
     */
    suspend fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<List<PalletsOfAcceptanceEntity>> {
        return withContext(Dispatchers.IO) {
            dao.subscribeOnPallets(incomingId)
        }
    }

    suspend fun addPalletToReclamation(
        reclamationId: String,
        palletNumber: String
    ) {
        // The request body carries only the pallet number, and the reclamation is chosen by the
        // path.
        return withContext(Dispatchers.IO) {
            api.addPalletToReclamation(
                reclamationId,
                AddPalletToReclamationRequestBody(palletNumber)
            )
        }
    }

}

/*
 * Fetches a reclamation's pallets from the API and stores them in the local database, and exposes
 * the incoming with its pallets as a flow from a separate DAO. Barcode typing and the finish and
 * release actions go straight to the APIs, each on the IO dispatcher.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.core.exception.network.gk.GkHttpNoBodyException
import ru.x5.mrm.database.dao.IncomingDao
import ru.x5.mrm.database.dao.PalletWithCountPositionDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.wrapper.IncomingWithPallets
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.auth.domain.GKBarcodeType

class IncomingDetailsRepository(
    private val gkAuthApi: GkAuthApi,
    private val dbTransaction: DbTransaction,
    private val dao: PalletWithCountPositionDao,
    private val api: IncomingDetailsApi,
    private val incomingDao: IncomingDao
) {

    suspend fun load(incomingId: Long): Unit = withContext(Dispatchers.IO) {
        val palletList = api.getPalletList(incomingId)
        val mappedPalletList = PalletWithCountPositionMapper(incomingId, palletList)
        // Replace the stored pallets of this incoming atomically
        dbTransaction.withTransaction {
            // Clearing this incoming's rows before inserting means pallets missing from the new
            // response are not kept, and an empty response leaves no stored pallets.
            dao.nukeTable(incomingId)
            dao.insertPallets(mappedPalletList)
        }
    }

    fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<IncomingWithPallets> {
        // Null emissions are dropped, so collectors only get non-null values and get nothing while
        // the source emits null.
        return incomingDao.subscribeOnIncomingWithPallets(incomingId).filterNotNull()
    }

    suspend fun getBarcodeType(barcode: String): GKBarcodeType? {
        return withContext(Dispatchers.IO) {
            try {
                // valueOf throws IllegalArgumentException for a type with no matching constant;
                // only a missing response body becomes null.
                GKBarcodeType.valueOf(gkAuthApi.barcodePlacement(barcode).type)
            } catch (e: GkHttpNoBodyException) {
                null
            }
        }
    }

    suspend fun completeDisagreementAct(reclamationId: Long) {
        return withContext(Dispatchers.IO) {
            api.completeDisagreementAct(reclamationId)
        }
    }

    suspend fun releaseDisagreementAct(reclamationId: Long) {
        return withContext(Dispatchers.IO) {
            api.releaseDisagreementAct(reclamationId)
        }
    }
}

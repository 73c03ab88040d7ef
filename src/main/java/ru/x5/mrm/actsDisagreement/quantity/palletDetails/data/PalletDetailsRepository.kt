/*
 * Caches a pallet's positions from the network in the local DAO and answers barcode, item and box
 * lookups against the pallet detail and GK services. Loaded positions are not returned:
 * loadPositions writes them to the DAO, and the flow from subscribeOnPositions is where callers
 * read them. Most calls switch to the IO dispatcher.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.exception.network.gk.GkHttpNoBodyException
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.dao.ActPalletPositionDao
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.auth.domain.GKBarcodeType
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class PalletDetailsRepository (
    private val gkApi: GkApi,
    private val gkAuthApi: GkAuthApi,
    private val api: PalletDetailsApi,
    private val dao: ActPalletPositionDao,
    private val photoItemRepository: PhotoItemRepository,
) {
    /**
     * Only obtaining the DAO subscription runs on IO; its later emissions depend on the DAO.
     */
    suspend fun subscribeOnPositions(palletId: Long) = withContext(Dispatchers.IO) {
        dao.subscribeOnPositionsList(palletId)
    }

    /**
     * Fetches the pallet's positions, loads photos for their articles, maps both into entities and
     * inserts them. A failure in any step propagates before the insert.
     */
    suspend fun loadPositions(reclamationId: String, palletId: Long) {
        withContext(Dispatchers.IO) {
            val response = api.getPalletDetails(reclamationId, palletId)
            val photoList = photoItemRepository.load(response.map { it.article })

            val list = ActPalletPositionEntityMapper(palletId, response, photoList)

            dao.insert(list)
        }
    }

    suspend fun searchPosition(itemId: String?, reclamationId: String?, palletId: Long): SearchPositionData {
        return withContext(Dispatchers.IO) {
            // A null itemId is still sent, as a one-element list holding null.
            val response = api.searchPosition(
                reclamationId,
                palletId,
                SearchPositionRequest(listOf(itemId))
            )
                .firstOrNull()

            // An empty result gives null id, plu and netWeight with unit ST.
            SearchPositionData(
                id = response?.id,
                plu = response?.plu,
                unit = ProductUnit.of(response?.unit) ?: ProductUnit.ST,
                netWeight = response?.barcode?.netWeight
            )
        }
    }

    suspend fun getBarcodeType(barcode: String): DataBarcodeType? {
        return withContext(Dispatchers.IO) {
            try {
                // Only GkHttpNoBodyException becomes null; any other failure reaches the caller. A
                // type name outside GKBarcodeType becomes OTHER.
                val type = gkAuthApi.barcodePlacement(barcode).type
                // A null type matches no enum name and so maps to OTHER.
                when (GKBarcodeType.values().firstOrNull { it.name == type }) {
                    GKBarcodeType.ALCOHOL_BOX -> { DataBarcodeType.ALCOHOL_BOX }
                    GKBarcodeType.ALCOHOL_STAMP -> { DataBarcodeType.ALCOHOL }
                    GKBarcodeType.TOBACCO_CIS -> { DataBarcodeType.TABACCO_CIS }
                    else -> { DataBarcodeType.OTHER }
                }
            } catch (e: GkHttpNoBodyException) {
                null
            }
        }
    }

    /**
     * Unlike its neighbours, this call runs on the caller's dispatcher.
     */
    suspend fun getSingleItemPlu(itemId: String) =
        gkApi.getItem(itemId).articleOfSingle

    suspend fun getBoxDetails(number: String, reclamationId: String, palletId: Long) = withContext(Dispatchers.IO) {
        // first() throws NoSuchElementException on an empty response, whereas searchPosition uses
        // firstOrNull.
        val response = api.getBoxDetails(reclamationId, palletId, number).first()

        BoxData(
            id = response.boxId,
            number = response.boxNumber,
            checkStatus = response.boxCheckStatus,
            isVirtual = response.boxIsVirtual,
            article = response.article
        )
    }
}

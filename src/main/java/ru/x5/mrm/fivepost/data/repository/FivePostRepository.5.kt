/*
 * Wraps FivePostApi calls for looking up deliveries, adding and removing parcels, and attaching,
 * opening, closing and withdrawing bags, filling in the store number or the profile username where
 * a request needs them. Most methods pass their arguments straight to the API and return its
 * response unchanged. addParcelToBag maps the scan response into AddParcelToBagInfo and turns an
 * HTTP 409 into a typed conflict. getReturnToDistributionBag returns a NetworkBoundResource that
 * fetches the actual bags, saves the chosen one through ProfileDao, and then emits the stored bag
 * from that DAO.
 */
package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.data.api.FivePostApi
import ru.x5.mrm.fivepost.data.api.request.DeliveryInfoRequest
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse
import ru.x5.mrm.fivepost.data.api.response.BagOpenCheckResponse
import ru.x5.mrm.fivepost.data.api.response.CheckRemoveParcelFromBagResponse
import ru.x5.mrm.fivepost.data.api.response.CheckWithdrawBagResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryInfoResponse
import ru.x5.mrm.fivepost.data.api.response.RemoveParcelFromBagResponse
import ru.x5.mrm.fivepost.data.api.response.WithdrawBagResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostAddParcelToBagInfoMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostReturnToDistributionBagMapper
import ru.x5.mrm.fivepost.data.model.AddParcelToBagInfo
import ru.x5.mrm.fivepost.data.model.FivePostDistributionBagType
import ru.x5.una.errors.types.FivePostException

// Bag, parcel and delivery calls to the FivePost API.
class FivePostRepository(
    private val fivePostApi: FivePostApi,
    private val profileDao: ProfileDao,
) {

    suspend fun getDeliveryInfo(
        barcode: String,
        isManualEnter: Boolean,
    ): DeliveryInfoResponse {
        val storeNumber = getStoreNumber()
        // The manual flag selects MANUAL entry mode; otherwise the barcode counts as scanned.
        val enterType = if (isManualEnter) {
            DeliveryInfoRequest.EntryMode.MANUAL
        } else {
            DeliveryInfoRequest.EntryMode.SCANNER
        }
        val request = DeliveryInfoRequest(
            barcode = barcode,
            storeNumber = storeNumber,
            enterType = enterType,
        )
        return fivePostApi.getDeliveryInfo(request)
    }

    suspend fun addParcelToBag(
        parcelBarcode: String,
        isEnteredManually: Boolean,
        isInTheStore: Boolean?,
    ): AddParcelToBagInfo {
        return try {
            val storeNumber = getStoreNumber()
            // Here the entry mode goes to the API as a plain string instead of the
            // DeliveryInfoRequest.EntryMode enum.
            val enterType = if (isEnteredManually) "MANUAL" else "SCANNER"
            // isInTheStore is forwarded as isReturnItem exactly as given, null included.
            val scanResponse = fivePostApi.addParcelToBag(
                barcode = parcelBarcode,
                storeNumber = storeNumber,
                enterType = enterType,
                isReturnItem = isInTheStore,
            )
            FivePostAddParcelToBagInfoMapper(scanResponse)
        } catch (e: FivePostException.HttpException) {
            // Only a 409 becomes AddParcelToBagConflict, which keeps the HTTP exception's message,
            // and the !! requires that message to be non-null. Any other status is rethrown
            // unchanged, and exceptions that are not HttpException never reach this catch.
            when (e.responseCode) {
                409 -> {
                    throw FivePostException.Expected.AddParcelToBagConflict(
                        message = e.message!!
                    )
                }
                else -> {
                    throw e
                }
            }
        }

    }

    suspend fun attachBagToCar(bagId: String, carNumber: String) {
        fivePostApi.attachBagToCar(bagId, carNumber)
    }

    fun getReturnToDistributionBag(
        bagId: String,
        type: FivePostReturnToDistributionBagEntity.Type,
    ): NetworkBoundResource<ActualBagsResponse.Content, FivePostReturnToDistributionBagWrapper> {
        return object :
            NetworkBoundResource<ActualBagsResponse.Content, FivePostReturnToDistributionBagWrapper>() {
            /**
             * Fetches the whole actual-bags list on every call, keeps only bags whose bagTypeId is
             * in allowedTypes, and takes the first one whose sogamNumber equals bagId. For
             * example, a bag that matches bagId but has a type outside allowedTypes is treated as
             * not found.
             */
            override suspend fun createCall(): ActualBagsResponse.Content {
                val actualBagsResponse = fivePostApi.getActualBags()
                val foundBag = actualBagsResponse.content
                    .filter { it.bagTypeId in FivePostDistributionBagType.allowedTypes }
                    .find { it.sogamNumber == bagId }
                    .let {
                        // A missing bag raises BagNotFound, so saveCallResultToDb is never reached
                        // with null data.
                        if (it == null) {
                            throw FivePostException.Expected.BagNotFound(
                                message = "Выбранная сумка не найдена в списке актуальных"
                            )
                        } else {
                            it
                        }
                    }
                return foundBag
            }

            /**
             * The mapped entity takes the caller's type and has sealBarcode set to null, so the
             * saved record starts with no seal barcode.
             */
            override suspend fun saveCallResultToDb(data: ActualBagsResponse.Content) {
                val entity = FivePostReturnToDistributionBagMapper.mapFromRemote(data)
                    .copy(
                        type = type,
                        sealBarcode = null,
                    )
                profileDao.saveReturnToDistributionBag(entity)
            }

            /**
             * Always true, so every use of the resource hits the network even when a bag is
             * already stored.
             */
            override fun shouldFetch(data: FivePostReturnToDistributionBagWrapper?) = true

            /**
             * The DAO query takes no bagId, so this flow emits whatever return-to-distribution bag
             * is stored. An empty result becomes NotFound instead of null.
             */
            override fun loadFromDb(): Flow<FivePostReturnToDistributionBagWrapper> {
                return profileDao
                    .getReturnToDistributionBag()
                    .map { maybeEntity ->
                        maybeEntity
                            ?.let {
                                FivePostReturnToDistributionBagWrapper.Success(
                                    entity = maybeEntity,
                                )
                            }
                            ?: FivePostReturnToDistributionBagWrapper.NotFound()
                    }
            }
        }
    }

    suspend fun closeBag(bagId: String, sealNumber: String) {
        fivePostApi.closeBag(bagId = bagId, sealNumber = sealNumber)
    }

    suspend fun checkRemoveParcelFromBag(
        bagId: String,
        parcelCode: String,
    ): CheckRemoveParcelFromBagResponse {
        // A check call separate from removeParcelFromBag; nothing in this class requires making it
        // first.
        return fivePostApi.checkRemoveParcelFromBag(
            bagId = bagId,
            parcelCode = parcelCode,
        )
    }

    suspend fun removeParcelFromBag(bagId: String, parcelCode: String): RemoveParcelFromBagResponse {
        // The username comes from the stored profile, and the !! throws before any API call when
        // none is saved.
        val username = profileDao.getUsername()!!
        return fivePostApi.removeParcelFromBag(
            bagId = bagId,
            parcelCode = parcelCode,
            user = username,
        )
    }

    /**
     * Like the other check calls, this is not tied to openBag here; the caller decides whether to
     * call it first.
     */
    suspend fun checkOpenBag(bagId: String): BagOpenCheckResponse {
        return fivePostApi.openBagCheck(bagId = bagId)
    }

    suspend fun openBag(bagId: String) {
        fivePostApi.openBag(bagId = bagId)
    }

    suspend fun checkWithdrawBag(bagId: String): CheckWithdrawBagResponse {
        return fivePostApi.checkWithdrawBag(bagId = bagId)
    }

    suspend fun withdrawBag(bagId: String, carNumber: String): WithdrawBagResponse {
        // returnType is always sent as true; only the bag and car number vary.
        return fivePostApi.withdrawBag(
            bagId = bagId,
            returnType = true,
            carNumber = carNumber,
        )
    }

}

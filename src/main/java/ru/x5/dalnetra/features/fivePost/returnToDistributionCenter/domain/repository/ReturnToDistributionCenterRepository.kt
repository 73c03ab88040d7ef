/*
 * Declares the data operations for returning parcels and bags to the distribution center. Parcel
 * lists, bag lists, a single bag, point info and the opened bag are each exposed as a Flow of
 * Resource. Each stream is paired with a suspend update call that returns Unit, so its data can be
 * read only from that stream. Most bag actions come as pairs of a check call and an action call,
 * for opening, withdrawing, removing a parcel and creating an incident. Printing and car
 * attachment are single calls.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.AddParcelToBagInfo
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.BagOpenCheckResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CheckCreateIncidentResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CheckRemoveParcelFromBagResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CheckWithdrawBagResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CreateIncidentResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.DeliveryInfo
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostIncidentProblemType
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.RemoveParcelFromBagResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.WithdrawBagResult

interface ReturnToDistributionCenterRepository {

    suspend fun getPrinters(): List<FivePostPrinter>

    /**
     * updateParcelsToReturn gives no list back, so the current parcels come only from this stream.
     */
    fun observeParcelsToReturn(): Flow<Resource<List<ReturnToDistributionParcel>>>
    suspend fun updateParcelsToReturn()

    fun observeReturnBags(): Flow<Resource<List<ReturnToDistributionBag>>>
    suspend fun updateReturnBags()

    /**
     * Keyed by bagId, so each bag has its own stream and its own update call.
     */
    fun observeReturnBag(bagId: String): Flow<Resource<ReturnToDistributionBag>>
    suspend fun updateReturnBag(bagId: String)

    fun observePointInfo(): Flow<Resource<PointInfo>>
    suspend fun updatePointInfo()

    /**
     * Unlike observeReturnBag, this takes no id: openBag picks the bag by id, and updateOpenedBag
     * refreshes it without one.
     */
    fun observeOpenedBag(): Flow<Resource<ReturnToDistributionBag>>
    suspend fun openBag(bagId: String)
    suspend fun updateOpenedBag()

    suspend fun checkOpenBag(bagId: String): BagOpenCheckResult

    suspend fun checkWithdrawBag(bagId: String): CheckWithdrawBagResult
    /**
     * carNumber may be null here, while attachBagToCar requires one.
     */
    suspend fun withdrawBag(bagId: String, carNumber: String?): WithdrawBagResult

    suspend fun checkRemoveParcelFromBag(bagId: String, parcelBarcode: String): CheckRemoveParcelFromBagResult
    suspend fun removeParcelFromBag(bagId: String, parcelBarcode: String): RemoveParcelFromBagResult

    /**
     * Takes no bag id, unlike removeParcelFromBag, and isInTheStore may be null.
     */
    suspend fun addParcelToBag(parcelBarcode: String, isEnteredManually: Boolean, isInTheStore: Boolean?): AddParcelToBagInfo

    suspend fun closeBag(bagId: String, sealNumber: String)

    suspend fun createIncident(partnerBarcode: String, problemType: FivePostIncidentProblemType): CreateIncidentResult
    suspend fun checkCreateIncident(parcelBarcode: String): CheckCreateIncidentResult

    /**
     * isManualEnter flags a manually entered barcode, as isEnteredManually does in addParcelToBag.
     */
    suspend fun getDeliveryInfo(barcode: String, isManualEnter: Boolean): DeliveryInfo

    suspend fun attachBagToCar(bagId: String, carNumber: String)

    /**
     * copies sets how many copies of the act are printed for the given bag on the chosen printer.
     */
    suspend fun printActOfAcceptanceTransfer(printer: FivePostPrinter, bag: ReturnToDistributionBag, copies: Int)

}

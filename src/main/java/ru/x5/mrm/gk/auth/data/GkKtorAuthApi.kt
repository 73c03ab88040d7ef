/*
 * Declares the suspending GK calls. AuthRepository.signIn calls login with the header value that
 * Encrypter.basicAuthToken builds, and receives a GkAuthResponse holding both tokens and the user
 * name; refresh returns the same type. The remaining calls cover item data and movements, marking
 * and alcohol checks, markdowns, inner-mark receipts, incomings, store and 5Post properties,
 * colour and 5Post printing, and local inventory.
 */
package ru.x5.mrm.gk.auth.data

import ru.x5.mrm.gk.GkErrorResponse
import ru.x5.mrm.gk.model.alcohol.AlcoPlatformCheckItemRequest
import ru.x5.mrm.gk.model.alcohol.AlcoPlatformCheckItemResponse
import ru.x5.mrm.gk.model.barcode.GKBarcodeTypeResponse
import ru.x5.mrm.gk.model.datamatrix.MarkPlatformCheckDataMatrixRequest
import ru.x5.mrm.gk.model.datamatrix.MarkPlatformCheckDataMatrixResponse
import ru.x5.mrm.gk.model.fivepost.FivePostPrintCargoBarcodeRequest
import ru.x5.mrm.gk.model.fivepost.FivePostPrintRequest
import ru.x5.mrm.gk.model.fivepost.FivePostPropertiesResponse
import ru.x5.mrm.gk.model.incomings.IncomingReleaseRequest
import ru.x5.mrm.gk.model.innerMark.AddInnerMarkRequest
import ru.x5.mrm.gk.model.innerMark.InnerMarkReceiptPositionResponse
import ru.x5.mrm.gk.model.innerMark.InnerMarkReceiptResponse
import ru.x5.mrm.gk.model.item.ItemResponse
import ru.x5.mrm.gk.model.kitchenFactory.MarkingItemResponse
import ru.x5.mrm.gk.model.localInventory.LocalInventoryUpdateItemRequest
import ru.x5.mrm.gk.model.markdown.MarkdownItemResponse
import ru.x5.mrm.gk.model.movement.ItemMovementsResponse
import ru.x5.mrm.gk.model.printPrice.ArrangeColorPrintRequest
import ru.x5.mrm.gk.model.printPrice.ArrangeColorPrintResponse
import ru.x5.mrm.gk.model.printPrice.PrintColorJobsRequest
import ru.x5.mrm.gk.model.printPrice.PrintColorJobsResponse
import ru.x5.mrm.gk.model.store.StorePropertiesResponse

/**
 * GK backend calls made through Ktor.
 */
interface GkKtorAuthApi {
    suspend fun getItem(itemId: String?, expand: List<String>?) : ItemResponse

    suspend fun getMovements(itemId: String?, limit: Int) : List<ItemMovementsResponse>

    suspend fun checkMarkItem(dataMatrix: String?) : MarkingItemResponse

    suspend fun barcodePlacement(barcode: String?) : GKBarcodeTypeResponse

    suspend fun markPlatformCheckDataMatrix(request: MarkPlatformCheckDataMatrixRequest?) : MarkPlatformCheckDataMatrixResponse

    suspend fun alcoPlatformCheckItem(request: AlcoPlatformCheckItemRequest?) : AlcoPlatformCheckItemResponse

    /**
     * Takes the whole Authorization value, "Basic " followed by the Base64 of login:password, in
     * the form AuthRepository passes it.
     */
    suspend fun login(basicHttpAuthToken: String?) : GkAuthResponse

    /**
     * Answers with the same GkAuthResponse shape as login: an access token, a refresh token and
     * the user name.
     */
    suspend fun refresh(refreshToken: String?) : GkAuthResponse

    /**
     * Takes merchandise group ids as one nullable String, not as a list, unlike the List<Int> ids
     * of deleteMarkdowns.
     */
    suspend fun getMarkdowns(limit: Int, statusCode: String?, merchandiseGroupIds: String?) : List<MarkdownItemResponse>

    /**
     * Answers with a GkErrorResponse body instead of Unit.
     */
    suspend fun deleteMarkdowns(ids: List<Int>) : GkErrorResponse

    suspend fun fetchInnerMarkReceipts() : List<InnerMarkReceiptResponse>

    /**
     * Positions are requested for one receipt at a time, by its document number.
     */
    suspend fun fetchInnerMarkReceiptPositions(documentNumber: String?) : List<InnerMarkReceiptPositionResponse>

    /**
     * Returns nothing, so completing without an exception is the only result.
     */
    suspend fun addInnerMark(request: AddInnerMarkRequest?)

    suspend fun incomingRelease(incomingId: Long)

    suspend fun getStoreProperties() : StorePropertiesResponse

    suspend fun arrangeColorPrint(request: ArrangeColorPrintRequest?) : ArrangeColorPrintResponse

    suspend fun printColorJobs(request: PrintColorJobsRequest?) : PrintColorJobsResponse

    suspend fun getFivePostProperties() : FivePostPropertiesResponse

    suspend fun print(printRequest: FivePostPrintRequest?)

    suspend fun printCargoBarcode(printRequestRequest: FivePostPrintCargoBarcodeRequest?)

    /**
     * The inventory is addressed by a Long id, the same type updateLocalInventoryItem takes.
     */
    suspend fun releaseLocalInventory(id: Long)

    /**
     * Addresses the item by the inventory's Long id and the position's String id, and sends the
     * change as the request body.
     */
    suspend fun updateLocalInventoryItem(id: Long, positionId: String?, requestBody: LocalInventoryUpdateItemRequest?)
}

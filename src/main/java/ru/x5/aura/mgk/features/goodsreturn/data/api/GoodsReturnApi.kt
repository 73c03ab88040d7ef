/*
 * Declares the suspend operations for goods return shipments, goods return claims, recipients and
 * supplier receipts, with Urls building their relative request paths. Each Urls builder appends a
 * segment to its parent builder's result, so changing a parent prefix such as shipments() or
 * shipmentsRequest() moves every path beneath it. Shipment calls are keyed by shipmentId and
 * position ids, and claim calls by claimId and position ids. Methods returning Unit carry no
 * response model.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api

import kotlinx.datetime.LocalDateTime

import ru.x5.aura.mgk.features.goodsreturn.data.api.model.AddPositionRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CisRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CreateGoodsReturnClaimRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CreateGoodsReturnShipmentRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.DefectResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimPrintRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnShipmentReturnTypesResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.RecipientResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SearchPositionRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SearchPositionResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SupplierReceiptResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.UpdateGoodsReturnClaimRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.UpdatePositionRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.AddShipmentPositionStampRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.DeleteShipmentPositionQuantityRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.PositionBottlingDateResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCancelReasonResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCancelReasonsInfoResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCisRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentListResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPositionResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPrintRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentResetErrorsResultResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentWithMessagesResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentParameters
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionBottlingDateRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionCountedRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionDatesRequest

interface GoodsReturnApi {
    /**
     * Nested in the interface, so callers reach it as GoodsReturnApi.Urls. Paths are relative and
     * have no leading slash.
     */
    object Urls {
        /**
         * This is the root prefix for both shipment and claim paths, since claims live under
         * shipments()/requests.
         */
        fun shipments() = "api/shipments"

        /**
         * A Long id renders as plain decimal digits, so shipment(42) gives "api/shipments/42".
         */
        fun shipment(shipmentId: Long) = "${shipments()}/$shipmentId"

        fun shipmentRelease(shipmentId: Long) = "${shipment(shipmentId)}/release"

        fun shipmentPrint(shipmentId: Long) = "${shipment(shipmentId)}/print"

        fun shipmentResetErrors(shipmentId: Long) = "${shipment(shipmentId)}/reset-errors"

        fun shipmentFinish(shipmentId: Long) = "${shipment(shipmentId)}/finish"

        fun shipmentConfirm(shipmentId: Long) = "${shipment(shipmentId)}/confirm"

        /**
         * The literal segments return-types, reasons, requests and recipients sit at the same
         * level as a numeric shipment id under api/shipments.
         */
        fun shipmentReturnTypes() = "${shipments()}/return-types"

        fun shipmentCancelReasons() = "${shipments()}/reasons"

        fun shipmentCancel(shipmentId: Long) = "${shipment(shipmentId)}/cancel"

        /**
         * It is private, so only the request and remove variants below can be built from outside.
         */
        private fun shipmentVeterinaryCertificates(shipmentId: Long) = "${shipment(shipmentId)}/veterinary-certificates"

        fun shipmentVeterinaryCertificatesRequest(shipmentId: Long) =
            "${shipmentVeterinaryCertificates(shipmentId)}/request"

        fun shipmentVeterinaryCertificatesRemove(shipmentId: Long) =
            "${shipmentVeterinaryCertificates(shipmentId)}/remove"

        fun shipmentPositions(shipmentId: Long) = "${shipment(shipmentId)}/positions"

        fun shipmentPosition(shipmentId: Long, positionId: Long) = "${shipmentPositions(shipmentId)}/$positionId"

        fun shipmentPositionAlcoholStamps(shipmentId: Long, positionId: Long) =
            "${shipmentPosition(shipmentId, positionId)}/alcohol-stamps"

        fun shipmentPositionCises(shipmentId: Long, positionId: Long) =
            "${shipmentPosition(shipmentId, positionId)}/cises"

        fun shipmentPositionBottlingDates(shipmentId: Long, positionId: Long) =
            "${shipmentPosition(shipmentId, positionId)}/bottling-dates"

        /**
         * Example: shipmentPositionBottlingDate(5, 7, 9) builds
         * "api/shipments/5/positions/7/bottling-dates/9".
         */
        fun shipmentPositionBottlingDate(shipmentId: Long, positionId: Long, bottlingDateId: Long) =
            "${shipmentPositionBottlingDates(shipmentId, positionId)}/$bottlingDateId"

        fun shipmentPositionVeterinaryDates(shipmentId: Long, positionId: Long) =
            "${shipmentPosition(shipmentId, positionId)}/update-veterinary-certificate-dates"

        /**
         * The stamp string becomes the last path segment exactly as passed. This differs from the
         * numeric ids used elsewhere.
         */
        fun shipmentPositionAlcoholStamp(shipmentId: Long, positionId: Long, alcoholStamp: String) =
            "${shipmentPositionAlcoholStamps(shipmentId, positionId)}/$alcoholStamp"

        fun shipmentPositionDeleteQuantity(shipmentId: Long, positionId: Long) =
            "${shipmentPosition(shipmentId, positionId)}/delete-quantity"

        fun shipmentsRequests() = "${shipments()}/requests"

        /**
         * Claims are addressed under requests, so shipmentsRequest(12) gives
         * "api/shipments/requests/12" and shipmentsRequestSplit(12) gives
         * "api/shipments/requests/12/split".
         */
        fun shipmentsRequest(claimId: Long) = "${shipmentsRequests()}/$claimId"

        fun shipmentsRequestRelease(claimId: Long) = "${shipmentsRequest(claimId)}/release"

        fun shipmentsRequestSplit(claimId: Long) = "${shipmentsRequest(claimId)}/split"

        fun recipients() = "${shipments()}/recipients"

        fun suppliers() = "api/suppliers"

        /**
         * The supplier id here is a String, unlike the Long ids elsewhere. For supplier "S1" the
         * path is "api/suppliers/S1/incomings/returnable-by-ucd", outside the api/shipments tree.
         */
        fun supplierReceiptsByUcd(supplierId: String) = "${suppliers()}/$supplierId/incomings/returnable-by-ucd"

        fun shipmentsRequestPrints(claimId: Long) = "${shipmentsRequest(claimId)}/prints"

        fun shipmentsRequestPositions(claimId: Long) = "${shipmentsRequest(claimId)}/positions"

        /**
         * Example: shipmentsRequestPosition(12, 3) builds "api/shipments/requests/12/positions/3".
         * The cises, available-defects and delete-quantity builders below append one more segment
         * to it.
         */
        fun shipmentsRequestPosition(claimId: Long, positionId: Long) =
            "${shipmentsRequestPositions(claimId)}/$positionId"

        fun shipmentsRequestItemSearches(claimId: Long) = "${shipmentsRequest(claimId)}/item-searches"

        fun shipmentsRequestPositionCises(claimId: Long, positionId: Long) =
            "${shipmentsRequestPosition(claimId, positionId)}/cises"

        fun shipmentsRequestPositionAvailableDefects(claimId: Long, positionId: Long) =
            "${shipmentsRequestPosition(claimId, positionId)}/available-defects"

        fun shipmentsRequestPositionDeleteQuantity(claimId: Long, positionId: Long) =
            "${shipmentsRequestPosition(claimId, positionId)}/delete-quantity"
    }

    /**
     * The flag chooses between archived and non-archived shipments; both cases return the same
     * ShipmentListResponse type.
     */
    suspend fun getShipments(isArchive: Boolean): ShipmentListResponse

    suspend fun getShipmentById(shipmentId: Long): ShipmentResponse

    /**
     * Both driver signature inputs are nullable and independent, so any of the four combinations
     * of present and absent values can be passed. The result wraps the shipment together with
     * messages.
     */
    suspend fun releaseShipment(shipmentId: Long, noDriverSign: Boolean?, driverSign: String?): ShipmentWithMessagesResponse

    suspend fun printShipment(shipmentId: Long, request: ShipmentPrintRequest)

    suspend fun resetShipmentErrors(shipmentId: Long): ShipmentResetErrorsResultResponse

    suspend fun finishShipment(shipmentId: Long)

    suspend fun confirmShipment(shipmentId: Long)

    suspend fun getShipmentReturnTypes(): GoodsReturnShipmentReturnTypesResponse

    suspend fun getShipmentCancelReasons(): ShipmentCancelReasonsInfoResponse

    /**
     * The cancel body reuses the ShipmentCancelReasonResponse model. The list of available reasons
     * comes from getShipmentCancelReasons.
     */
    suspend fun cancelShipment(shipmentId: Long, body: ShipmentCancelReasonResponse)

    suspend fun requestVeterinaryCertificates(shipmentId: Long, vehicleNumber: String?)

    suspend fun removeVeterinaryCertificates(shipmentId: Long)

    suspend fun getShipmentPositions(shipmentId: Long): List<ShipmentPositionResponse>

    suspend fun getShipmentPosition(shipmentId: Long, positionId: Long): ShipmentPositionResponse

    /**
     * Bottling dates are read as a list per position. Add and update share the
     * UpdateShipmentPositionBottlingDateRequest body, while update also needs the bottlingDateId
     * of an existing entry.
     */
    suspend fun getShipmentPositionBottlingDates(shipmentId: Long, positionId: Long): List<PositionBottlingDateResponse>

    suspend fun addShipmentPositionBottlingDate(shipmentId: Long, positionId: Long, body: UpdateShipmentPositionBottlingDateRequest)

    suspend fun updateShipmentPositionBottlingDate(shipmentId: Long, positionId: Long, bottlingDateId: Long, body: UpdateShipmentPositionBottlingDateRequest)

    /**
     * This takes several bottling date ids in one call, whereas add and update handle one date at
     * a time.
     */
    suspend fun deleteShipmentPositionBottlingDates(shipmentId: Long, positionId: Long, bottlingDateIds: List<Long>)

    suspend fun updatePositionVeterinaryDates(
        shipmentId: Long,
        positionId: Long,
        body: UpdateShipmentPositionDatesRequest
    )

    suspend fun addPositionAlcoholStamp(shipmentId: Long, positionId: Long, body: AddShipmentPositionStampRequest)

    suspend fun clearShipmentPositionAlcoholStamp(shipmentId: Long, positionId: Long, alcoholStamp: String)

    suspend fun clearShipmentPositionAlcoholStamps(shipmentId: Long, positionId: Long)

    /**
     * The nullable deletePackConfirmed gives three states, true, false or absent. The plural
     * clearShipmentPositionCises takes no cis and so covers the whole position.
     */
    suspend fun clearShipmentPositionCis(shipmentId: Long, positionId: Long, cis: String, deletePackConfirmed: Boolean?)

    suspend fun clearShipmentPositionCises(shipmentId: Long, positionId: Long)

    /**
     * For shipments the quantity to delete arrives in a request model. The claim counterpart,
     * deleteGoodsReturnPositionQuantity, takes a bare Int instead.
     */
    suspend fun deleteShipmentPositionQuantity(shipmentId: Long, positionId: Long, body: DeleteShipmentPositionQuantityRequest)

    suspend fun createShipment(body: CreateGoodsReturnShipmentRequest): ShipmentResponse

    suspend fun updateShipment(shipmentId: Long, updateRequest: UpdateShipmentParameters)

    suspend fun updatePosition(
        shipmentId: Long,
        positionId: Long,
        body: UpdateShipmentPositionCountedRequest
    )

    /**
     * This is overloaded with the claim version below. Both take two Long ids first, so the
     * compiler picks the overload only by the third argument's type, ShipmentCisRequest here and
     * CisRequest there.
     */
    suspend fun markCisPosition(shipmentId: Long, positionId: Long, request: ShipmentCisRequest)

    /**
     * Every filter is nullable. itemIds and merchandiseGroupIds are single Strings rather than
     * lists, so several ids must be combined into one string before the call.
     */
    suspend fun getGoodsReturnList(
        isArchive: Boolean,
        shipmentTypeCode: String?,
        recipientId: String?,
        docNumber: String?,
        creationFromDateTime: LocalDateTime?,
        creationToDateTime: LocalDateTime?,
        dueFromDateTime: LocalDateTime?,
        dueToDateTime: LocalDateTime?,
        itemIds: String?,
        itemNameContains: String?,
        merchandiseGroupIds: String?
    ): List<GoodsReturnClaimResponse>

    suspend fun createGoodsReturnClaim(body: CreateGoodsReturnClaimRequest): GoodsReturnClaimResponse

    suspend fun getGoodsReturnClaim(claimId: Long): GoodsReturnClaimResponse

    /**
     * This returns the same GoodsReturnClaimResponse type as getGoodsReturnClaim, so the type does
     * not show which of the two calls produced a given instance.
     */
    suspend fun getGoodsReturnClaimWithPositions(claimId: Long): GoodsReturnClaimResponse

    suspend fun updateGoodsReturnClaim(claimId: Long, request: UpdateGoodsReturnClaimRequest)

    suspend fun deleteGoodsReturnClaim(claimId: Long)

    suspend fun updateGoodsReturnPosition(
        claimId: Long,
        positionId: Long,
        request: UpdatePositionRequest
    )

    suspend fun deleteGoodsReturnPosition(claimId: Long, positionId: Long)

    suspend fun printGoodsReturnClaim(claimId: Long, request: GoodsReturnClaimPrintRequest)

    /**
     * Applying yields one updated claim, while splitGoodsReturnClaim below yields a list of claims
     * from one claimId.
     */
    suspend fun applyGoodsReturnClaim(claimId: Long): GoodsReturnClaimResponse

    suspend fun splitGoodsReturnClaim(claimId: Long): List<GoodsReturnClaimResponse>

    /**
     * Available defects are fetched per claim position, not per claim.
     */
    suspend fun getAvailableDefects(claimId: Long, positionId: Long): List<DefectResponse>

    suspend fun searchPositions(claimId: Long, request: SearchPositionRequest): List<SearchPositionResponse>

    /**
     * Here the ids are a claim and its position, and the CisRequest type separates this overload
     * from the shipment one.
     */
    suspend fun markCisPosition(claimId: Long, positionId: Long, request: CisRequest)

    /**
     * Like the shipment CIS removal, the confirmation flag is a nullable Boolean with three
     * possible states, but here it is named deleteBlockConfirmed.
     */
    suspend fun deleteGoodsReturnPositionCis(claimId: Long, positionId: Long, cis: String, deleteBlockConfirmed: Boolean?)

    suspend fun deleteGoodsReturnPositionQuantity(claimId: Long, positionId: Long, deleteQuantity: Int)

    /**
     * Adding returns nothing, so the caller has to reload the claim, for example with
     * getGoodsReturnClaimWithPositions, to see the new position.
     */
    suspend fun addGoodsReturnPosition(claimId: Long, request: AddPositionRequest)

    /**
     * Both the text filter and the type are nullable, and each can be passed as null independently
     * of the other.
     */
    suspend fun getRecipients(
        idOrNameContains: String?,
        type: String?
    ): List<RecipientResponse>

    /**
     * Receipts are looked up by the String supplier id, the same id that
     * Urls.supplierReceiptsByUcd places in its path.
     */
    suspend fun getSupplierReceipts(supplierId: String): List<SupplierReceiptResponse>
}

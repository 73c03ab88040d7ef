/*
 * Implements the shipment repository on top of ShipmentApi, with each method calling one endpoint
 * and mapping or passing on its result. Lookups by barcode or SMS code, validation and the
 * store-number query take the store id from FivePostStoreNumberProvider, which is asked again on
 * every call. The exclude-cargoes lookup and confirmation send only the data passed in. Info
 * responses go through ShipmentInfoMapper and validation results through
 * CargoValidateResultMapper. Confirmation turns one server error code into a domain-specific
 * error.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.repository

import ru.x5.dalnetra.aura.common.network.fivePost.exception.FivePostHttpClientException
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.shipment.data.api.ShipmentApi
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.DeliveryValidateRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentConfirmRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentInfoExcludeCargoesRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.mapper.CargoValidateResultMapper
import ru.x5.dalnetra.features.fivePost.shipment.data.mapper.ShipmentInfoMapper
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.CargoValidateResult
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShipmentConfirmCriticalError
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShipmentInfo
import ru.x5.dalnetra.features.fivePost.shipment.domain.repository.ShipmentRepository
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

internal class ShipmentRepositoryImpl(
    private val api: ShipmentApi,
    private val storeNumberProvider: FivePostStoreNumberProvider,
) : ShipmentRepository {

    /**
     * The store number is resolved as an argument before the request starts, so a failure in the
     * provider means the API is never called.
     */
    override suspend fun getShipmentInfo(barcodeOrSmsCode: String): ShipmentInfo =
        ShipmentInfoMapper(api.getShipmentInfo(storeId(), barcodeOrSmsCode))

    /**
     * Sends only the session id, with no store id, and maps the answer the same way as the code
     * lookup.
     */
    override suspend fun getShipmentInfoExcludeCargoes(sessionId: String): ShipmentInfo =
        ShipmentInfoMapper(
            api.getShipmentInfoExcludeCargoes(
                request = ShipmentInfoExcludeCargoesRequest(sessionId = sessionId),
            ),
        )

    override suspend fun validateShipment(
        barcode: String,
        announcementId: String?,
        sessionId: String,
    ): CargoValidateResult {
        // announcementId may be null and is forwarded unchanged inside the request.
        val response = api.validate(
            DeliveryValidateRequest(
                barcode = barcode,
                storeId = storeId(),
                sessionId = sessionId,
                announcementId = announcementId,
            ),
        )
        return CargoValidateResultMapper(response)
    }

    override suspend fun confirmShipment(
        barcode: String?,
        announcementId: String?,
        sessionId: String?,
    ) {
        // Only HttpClientException.HttpException is caught; any other failure propagates
        // unchanged.
        try {
            api.confirmShipment(
                ShipmentConfirmRequest(
                    barcode = barcode,
                    announcementId = announcementId,
                    sessionId = sessionId,
                ),
            )
        } catch (e: HttpClientException.HttpException) {
            // An HttpException that is not a FivePost HttpError, or that has any code other than
            // "1", is rethrown as it is. Code "1" becomes ShipmentConfirmCriticalError carrying
            // the server's errorMessage, which falls back to the exception message and then to an
            // empty string.
            val httpError = e as? FivePostHttpClientException.HttpError
            if (httpError?.errorCode == "1") {
                throw ShipmentConfirmCriticalError(
                    message = httpError.errorMessage ?: e.message.orEmpty(),
                )
            }
            throw e
        }
    }

    /**
     * A null message in the response yields an empty string, so callers cannot tell missing text
     * from empty text.
     */
    override suspend fun getShipmentMessage(code: ShipmentMessageCode): String =
        api.getShipmentMessage(toWireCode(code)).message ?: ""

    override suspend fun getStoreNumber(): String = storeId()

    /**
     * Nothing is cached here, so each repository call that needs the store id asks the provider
     * again.
     */
    private suspend fun storeId(): String = storeNumberProvider.storeNumber()

    /** Маппинг доменного enum на wire-код. */
    private fun toWireCode(code: ShipmentMessageCode): String = when (code) {
        // The when has no else branch, so adding a value to ShipmentMessageCode fails compilation
        // until it is given a wire code here.
        ShipmentMessageCode.IS_FREE_SPACE_EXISTS ->
            "shelf.is-free-space-exists-question"
        ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_COMPLETELY_FINISHED ->
            "multicode.error.pickup-process-is-not-completely-finished.mobapp"
        ShipmentMessageCode.PICKUP_FOR_MULTIPLACE_NOT_COMPLETELY_FINISHED ->
            "multiplace.error.pickup-process-is-not-completely-finished.mobapp"
        ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_SCANNED_PARCELS_EXIT ->
            "multiplace.multicode.\u0441onfirm-the-cancellation-of-the-pickup-process.mobapp"
        ShipmentMessageCode.PICKUP_FINISHED ->
            "multicode.pickup-process-completed-successfully.mobapp"
        ShipmentMessageCode.WARNING_EXCLUDE_CARGOES ->
            "multicode.warning.exclude-cargoes.mobapp"
    }

    private companion object {
        const val FAKE_STORE_ID = "FAKE_STORE"
    }
}

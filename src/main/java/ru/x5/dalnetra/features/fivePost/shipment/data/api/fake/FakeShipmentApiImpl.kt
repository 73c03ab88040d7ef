/*
 * Implements ShipmentApi without any network access. Each override calls a public suspend-lambda
 * property, so a test can reassign a property to change that call's result or make it throw. The
 * default lambdas return canned responses: shipment info is shaped by substrings of the access
 * code, validation marks the requested barcode valid, confirmation does nothing, and message text
 * is picked by substrings of the message code. The properties are plain vars with no
 * synchronization, so reassign them before calls begin.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.api.fake

import ru.x5.dalnetra.features.fivePost.shipment.data.api.ShipmentApi
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.DeliveryValidateRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentConfirmRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentInfoExcludeCargoesRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.CargoesValidateResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentInfoResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentMessageResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentVerificationResponse

class FakeShipmentApiImpl : ShipmentApi {

    /**
     * The default uses only accessCode, matched case-insensitively, and ignores storeName. Because
     * "multicode" contains "multi", a code like "MultiCode-7" sets both multiSeat and isMultiCode,
     * while "multi-7" sets only multiSeat. A code like "verify-multi" adds an age check and a
     * second shelf.
     */
    var getShipmentInfoResult: suspend (storeName: String, accessCode: String) -> ShipmentInfoResponse =
        { _, accessCode ->
            defaultShipmentInfo(
                needVerify = accessCode.contains("verify", ignoreCase = true),
                multiSeat = accessCode.contains("multi", ignoreCase = true),
                isMultiCode = accessCode.contains("multicode", ignoreCase = true)
            )
        }

    /**
     * The default ignores the request and always returns the single-shelf response with no
     * verification and isMulticode false.
     */
    var getShipmentInfoExcludeCargoesResult: suspend (ShipmentInfoExcludeCargoesRequest) -> ShipmentInfoResponse =
        { _ ->
            defaultShipmentInfo(
                needVerify = false,
                multiSeat = false,
                isMultiCode = false
            )
        }

    /**
     * The default echoes the request barcode as one validated cargo. A null announcementId becomes
     * an empty string, because the response field takes a non-null value.
     */
    var validateResult: suspend (DeliveryValidateRequest) -> CargoesValidateResponse =
        { request ->
            CargoesValidateResponse(
                cargoes = listOf(
                    CargoesValidateResponse.ValidateCargoResp(
                        barcode = request.barcode,
                        isValidated = true
                    )
                ),
                message = null,
                announcementId = request.announcementId ?: ""
            )
        }

    /**
     * The default accepts every confirmation. Reassign it with a throwing lambda to exercise the
     * failure handling of a confirm.
     */
    var confirmShipmentResult: suspend (ShipmentConfirmRequest) -> Unit =
        { _ -> }

    var getShipmentMessageResult: suspend (messageCode: String) -> ShipmentMessageResponse =
        { messageCode ->
            val text = when {
                // The branches are tried from top to bottom and the first match wins, so a code
                // containing both "exclude-cargoes" and "cancellation" gets the exclusion text.
                // Matching here is case-sensitive, unlike the access-code checks.
                messageCode.contains("pickup-process-completed") ->
                    "Выдача завершена успешно"
                messageCode.contains("exclude-cargoes") ->
                    "Некоторые посылки исключены из выдачи"
                messageCode.contains("not-completely-finished") ->
                    "Выдача не завершена. Завершить?"
                messageCode.contains("cancellation") || messageCode.contains("\u0441onfirm") ->
                    "Выйти без сканирования посылок?"
                else ->
                    "Сообщение: $messageCode"
            }
            ShipmentMessageResponse(message = text)
        }

    /**
     * The property is read on every call, so a reassignment takes effect on the next call.
     */
    override suspend fun getShipmentInfo(
        storeName: String,
        accessCode: String
    ): ShipmentInfoResponse = getShipmentInfoResult(storeName, accessCode)

    override suspend fun getShipmentInfoExcludeCargoes(
        request: ShipmentInfoExcludeCargoesRequest
    ): ShipmentInfoResponse = getShipmentInfoExcludeCargoesResult(request)

    override suspend fun validate(
        request: DeliveryValidateRequest
    ): CargoesValidateResponse = validateResult(request)

    override suspend fun confirmShipment(
        request: ShipmentConfirmRequest
    ) {
        confirmShipmentResult(request)
    }

    override suspend fun getShipmentMessage(
        messageCode: String
    ): ShipmentMessageResponse = getShipmentMessageResult(messageCode)

    /**
     * Uses fixed identifiers throughout, so tests can assert exact field values.
     */
    private fun defaultShipmentInfo(
        needVerify: Boolean,
        multiSeat: Boolean,
        isMultiCode: Boolean
    ): ShipmentInfoResponse {
        val shelves = mutableListOf(
            ShipmentInfoResponse.ShelfInfoResponse(
                barcode = "BAR-1",
                shelfNum = "1",
                clientOrderId = "ORD-1",
                partnerName = "Partner"
            )
        )

        // Either flag adds a second shelf under the same order "ORD-1". This gives one order
        // spread over two seats.
        if (multiSeat || isMultiCode) {
            shelves.add(
                ShipmentInfoResponse.ShelfInfoResponse(
                    barcode = "BAR-2",
                    shelfNum = "2",
                    clientOrderId = "ORD-1",
                    partnerName = "Partner"
                )
            )
        }

        // A verification object is built only when needVerify is true; otherwise
        // clientVerification is null.
        val verificationResponse = if (needVerify) {
            ShipmentVerificationResponse(
                required = true,
                minDateOfBirth = "13.05.2004",
                warningMessage = "Требуется проверка возраста",
                responsibilityMessage = "Подтверждаю\\nответственность"
            )
        } else {
            null
        }

        // barcodes lists shelf barcodes in shelf order, e.g. ["BAR-1", "BAR-2"] for a
        // multi-seat code. isMulticode follows isMultiCode alone.
        return ShipmentInfoResponse(
            announcementId = "ANN-1",
            barcodes = shelves.mapNotNull { it.barcode },
            clientOrderId = "ORD-1",
            partnerName = "Partner",
            message = "OK",
            clientName = "Иванов Иван",
            clientPhone = "+79990001122",
            sessionId = "SESSION-1",
            shelfInfo = shelves,
            clientVerification = verificationResponse,
            isMulticode = isMultiCode
        )
    }
}

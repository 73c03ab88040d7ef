package ru.x5.dalnetra.features.fivePost.shipment.data.api.fake

import ru.x5.dalnetra.features.fivePost.shipment.data.api.ShipmentApi
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.DeliveryValidateRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentConfirmRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentInfoExcludeCargoesRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.CargoesValidateResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentInfoResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentMessageResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentVerificationResponse

/**
 * In-memory ShipmentApi. Each call delegates to a replaceable suspend lambda, so a test can swap
 * one response without subclassing.
 */
class FakeShipmentApiImpl : ShipmentApi {

    /**
     * The flags come from case-insensitive substrings of accessCode. "multicode" also contains
     * "multi", so a multicode code always gets the second shelf too; "VERIFY-MULTICODE" sets all
     * three flags.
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
     * Always returns the plain single-shelf info, whatever cargoes the request excludes.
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
     * Echoes the scanned barcode back as valid. A null announcementId becomes an empty string.
     */
    var validateResult: suspend (DeliveryValidateRequest) -> CargoesValidateResponse =
        { request ->
            CargoesValidateResponse(
                cargoes = listOf(
                    CargoesValidateResponse.ValidateCargoResp(
                        barcode = request.barcode,
                        valid = true
                    )
                ),
                access_token = null,
                announcement_id = request.announcementId ?: ""
            )
        }

    var confirmShipmentResult: suspend (ShipmentConfirmRequest) -> Unit =
        { _ -> }

    /**
     * Branches are tried in order and the first matching substring wins. Unknown codes fall
     * through to a text that echoes the code.
     */
    var getShipmentMessageResult: suspend (messageCode: String) -> ShipmentMessageResponse =
        { messageCode ->
            val text = when {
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
            ShipmentMessageResponse(text = text)
        }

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

    private fun defaultShipmentInfo(
        needVerify: Boolean,
        multiSeat: Boolean,
        isMultiCode: Boolean
    ): ShipmentInfoResponse {
        // Mutable so a second shelf can be added below.
        val shelves = mutableListOf(
            ShipmentInfoResponse.ShelfInfoResponse(
                barcode = "BAR-1",
                parcel_id = "1",
                order_id = "ORD-1",
                partner_name = "Partner"
            )
        )

        // The second parcel shares ORD-1, so one order spans two seats.
        if (multiSeat || isMultiCode) {
            shelves.add(
                ShipmentInfoResponse.ShelfInfoResponse(
                    barcode = "BAR-2",
                    parcel_id = "2",
                    order_id = "ORD-1",
                    partner_name = "Partner"
                )
            )
        }

        // Verification data is present only when needVerify is set; otherwise the response carries
        // null.
        val verificationResponse = if (needVerify) {
            ShipmentVerificationResponse(
                opaHideChoice = true,
                opaCheckDate = "13.05.2004",
                opaCheckReason = "Требуется проверка возраста",
                opaHoldPolitics = "Подтверждаю\\nответственность"
            )
        } else {
            null
        }

        // available_cargo_ids lists shelf barcodes in shelf order, e.g. ["BAR-1", "BAR-2"] for a
        // multi-seat code. need_code_validation follows isMultiCode alone.
        return ShipmentInfoResponse(
            announcement_id = "ANN-1",
            available_cargo_ids = shelves.mapNotNull { it.barcode },
            order_id = "ORD-1",
            partner_name = "Partner",
            status = "OK",
            recipient_name = "Иванов Иван",
            recipient_phone = "+79990001122",
            session_id = "SESSION-1",
            shelves = shelves,
            verification_data = verificationResponse,
            need_code_validation = isMultiCode
        )
    }
}

/*
 * Serves the incomings feature fixed, hard-coded response objects: waybill identifiers, five
 * receipts and nine pallet positions, built in memory with no network, storage or shared state.
 * The methods are independent and may be called in any order, and each call builds new lists and
 * objects. The only link between the two larger sets is textual: each position carries an
 * order-number string equal to the orderNumber of one receipt. Callers wanting positions for a
 * receipt must filter on that string themselves; a receipt whose orderNumber is null has no
 * matching positions.
 */
package ru.x5.aura.mgk.features.incomings.data.api

import ru.x5.aura.mgk.features.incomings.data.api.model.DocumentsResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.PalletPositionResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.SealStatusResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.TransportViolationResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.TypeResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.VeterinaryReturn
import ru.x5.aura.mgk.features.incomings.data.api.model.WaybillResponse

/**
 * Holds no fields and takes no constructor arguments, so instances are interchangeable and every
 * method returns the same content however many times or in whatever order it is called. Nothing
 * here reads input, so no method can fail on bad parameters.
 */
class IncomingsApiMock {

    /**
     * Returns waybill identifiers as plain strings, not response models, so callers get only the
     * identifiers with no dates or other attributes attached.
     */
    fun getTTNList(): List<String> {
        // Always exactly three entries, in this order; an empty result never occurs.
        return listOf("TTN001", "TTN002", "TTN003")
    }

    /**
     * Returns five receipts with ids 1 to 5, chosen so that each status and source type appears at
     * least once. Statuses are OPENED for ids 1, 4 and 5, PROGRESS for id 2 and BOOKED for id 3;
     * type codes are OR for ids 1 and 4, DC for ids 2 and 5, and SH for id 3. The available-action
     * strings differ per receipt, so screens that enable buttons from availableActions show a
     * different set for each, and none for id 3, whose list is empty.
     */
    fun getReceipts(): List<ReceiptResponse> {
        // In every receipt totalLogisticUnits equals quantity, while receivedQuantity may be
        // lower: 15 of 15 and 8 of 8 are complete, 40 of 42 and 65 of 67 are short by two, and 0
        // of 25 has nothing received. Only id 4 sets isAlcohol, a waybill inside documents, an
        // etrn, a seal number and a sealStatus of UNBROKEN, and only id 5 sets needToCheckWinstrom
        // and a single transport violation alongside the transport-violation action. The six
        // trailing nulls are passed by position after the named arguments, so they depend on the
        // constructor's parameter order staying as it is.
        return listOf(
            ReceiptResponse(
                id = 1L,
                type = TypeResponse(
                    code = "OR",
                    name = "Внешний поставщик"
                ),
                placeName = "ООО Поставщик Продуктов",
                documents = DocumentsResponse(null, null, false, null, null),
                availableActions = listOf("release", "update-logistic-unit-violations"),
                arrivalDate = "22.04.2024 10:00:00",
                totalLogisticUnits = 15,
                cellQuantity = 3,
                status = "OPENED",
                defrostCode = "",
                expectedArrivalDate = "21.04.2024 00:00:00",
                orderNumber = "ORD-2024-001",
                needToCheckWinstrom = false,
                etrn = null,
                sealNumber = null,
                receivedQuantity = 15,
                quantity = 15,
                responsibleParty = null,
                name = null,
                needToCheckStl = false,
                responsibleForArrival = "Иванов И.И., Петров П.П.",
                vehicleNumber = "А123БВ777",
                isAlcohol = false,
                foundTransportationViolations = null,
                sealStatus = null,
                null,
                null,
                null,
                null,
                null,
                null,
            ),
            ReceiptResponse(
                id = 2L,
                type = TypeResponse(
                    code = "DC",
                    name = "Распределительный центр"
                ),
                placeName = "РЦ Москва",
                documents = DocumentsResponse(null, null, false, null, null),
                availableActions = listOf("release", "add-excess-pallet"),
                arrivalDate = "22.04.2024 09:00:00",
                totalLogisticUnits = 42,
                cellQuantity = 8,
                status = "PROGRESS",
                defrostCode = "",
                expectedArrivalDate = "20.04.2024 00:00:00",
                orderNumber = "ORD-2024-002",
                needToCheckWinstrom = false,
                etrn = null,
                sealNumber = null,
                receivedQuantity = 40,
                quantity = 42,
                responsibleParty = null,
                name = null,
                needToCheckStl = false,
                responsibleForArrival = "Сидоров С.С.",
                vehicleNumber = "В456ГД799",
                isAlcohol = false,
                foundTransportationViolations = null,
                sealStatus = null,
                null,
                null,
                null,
                null,
                null,
                null,
            ),
            ReceiptResponse(
                id = 3L,
                type = TypeResponse(
                    code = "SH",
                    name = "Магазин-Магазин"
                ),
                placeName = "Магазин №1234",
                documents = DocumentsResponse(null, null, false, null, null),
                availableActions = emptyList(),
                arrivalDate = "21.04.2024 11:00:00",
                totalLogisticUnits = 8,
                cellQuantity = 1,
                status = "BOOKED",
                defrostCode = "",
                expectedArrivalDate = "21.04.2024 00:00:00",
                orderNumber = null,
                needToCheckWinstrom = false,
                etrn = null,
                sealNumber = null,
                receivedQuantity = 8,
                quantity = 8,
                responsibleParty = null,
                name = null,
                needToCheckStl = false,
                responsibleForArrival = "Козлов К.К.",
                vehicleNumber = "Е789ЖЗ750",
                isAlcohol = false,
                foundTransportationViolations = null,
                sealStatus = null,
                null,
                null,
                null,
                null,
                null,
                null,
            ),
            ReceiptResponse(
                id = 4L,
                type = TypeResponse(
                    code = "OR",
                    name = "Внешний поставщик"
                ),
                placeName = "ООО Алкогольная Компания",
                documents = DocumentsResponse(
                    null,
                    WaybillResponse(
                        date = "22.04.2024",
                        number = "TTN004",
                        withEgais = false
                    ),
                    false,
                    null,
                    null
                ),
                availableActions = listOf(
                    "release",
                    "request-veterinary-certificates"
                ),
                arrivalDate = "23.04.2024 08:00:00",
                totalLogisticUnits = 25,
                cellQuantity = 5,
                status = "OPENED",
                defrostCode = "A",
                expectedArrivalDate = "22.04.2024 00:00:00",
                orderNumber = "ORD-2024-004",
                needToCheckWinstrom = false,
                etrn = "ETRN-2024-004",
                sealNumber = "SEAL001",
                receivedQuantity = 0,
                quantity = 25,
                responsibleParty = null,
                name = null,
                needToCheckStl = false,
                responsibleForArrival = "Морозов М.М., Волков В.В.",
                vehicleNumber = "К012ЛМ777",
                isAlcohol = true,
                foundTransportationViolations = null,
                sealStatus = SealStatusResponse(
                    number = "Целая",
                    status = "UNBROKEN",
                    barcode = "verify",
                    sealPhotoAllowed = false,
                    message = null
                ),
                null,
                null,
                null,
                null,
                null,
                null,
            ),
            ReceiptResponse(
                id = 5L,
                type = TypeResponse(
                    code = "DC",
                    name = "Распределительный центр"
                ),
                placeName = "РЦ Санкт-Петербург",
                documents = DocumentsResponse(null, null, false, null, null),
                availableActions = listOf(
                    "release",
                    "update-logistic-units",
                    "transport-violation"
                ),
                arrivalDate = "24.04.2024 12:00:00",
                totalLogisticUnits = 67,
                cellQuantity = 12,
                status = "OPENED",
                defrostCode = "",
                expectedArrivalDate = "23.04.2024 00:00:00",
                orderNumber = "ORD-2024-005",
                needToCheckWinstrom = true,
                etrn = null,
                sealNumber = null,
                receivedQuantity = 65,
                quantity = 67,
                responsibleParty = null,
                name = null,
                needToCheckStl = false,
                responsibleForArrival = "Новиков Н.Н.",
                vehicleNumber = "М345НО799",
                isAlcohol = false,
                foundTransportationViolations = listOf(
                    TransportViolationResponse(
                        type = "Нарушение температурного режима",
                        comment = "Температура в кузове выше нормы",
                        solution = "Требуется проверка качества товаров"
                    )
                ),
                sealStatus = null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        )
    }

    /**
     * Returns nine pallet positions, POS001 to POS009, built with positional arguments only;
     * changing the constructor's parameter order would silently shift every value here. The
     * thirteenth argument is the order-number string that ties a position to a receipt: two
     * positions for ORD-2024-001, three for ORD-2024-004, two for ORD-2024-002 and two for
     * ORD-2024-005. Receipt id 3 has a null orderNumber and so gets none. In all nine the fifth
     * and twelfth numeric arguments are equal, for example 10.0 and 10.0 for POS001 and 50.0 and
     * 50.0 for POS009.
     */
    fun getPositions(): List<PalletPositionResponse> {
        // The two MARKABLE_ALCOHOL positions, POS003 and POS004, are the only ones with true in
        // the tenth and last arguments, an UNBLOCK string and an integer count, 4 and 6, and both
        // offer add-cis; POS004 alone adds markable-nullify and has 0.0 where POS003 has 3.0. The
        // ORD-2024-002 positions, POS006 and POS007, are the only ones with a non-null fifteenth
        // string and the find-veterinary-certificates action, and POS006 alone has a
        // VeterinaryReturn of weight 2.0 and count 1. Where the seventh argument is set it is at
        // or below the fifth, as 25.0 of 25.0, 18.0 of 20.0 and 48.0 of 50.0.
        return listOf(
            // Позиции для OPENED документа ORD-2024-001
            PalletPositionResponse(
                "POS001",
                "PLU12345",
                "ST",
                "Молоко 3.2% 1л",
                10.0,
                null,
                null,
                null,
                null,
                false,
                false,
                10.0,
                "ORD-2024-001",
                listOf("delete"),
                null,
                "ALCOHOL",
                "SET",
                "22.04.2024 10:30:00",
                null,
                null,
                null,
                false
            ),
            PalletPositionResponse(
                "POS002",
                "PLU67890",
                "ST",
                "Хлеб белый нарезной",
                25.0,
                null,
                25.0,
                null,
                null,
                false,
                false,
                25.0,
                "ORD-2024-001",
                listOf("update"),
                null,
                "DEFAULT",
                "DEFAULT",
                "22.04.2024 10:35:00",
                null,
                null,
                null,
                false
            ),

            // Позиции для OPENED документа ORD-2024-004
            PalletPositionResponse(
                "POS003",
                "PLU11111",
                "ST",
                "Водка Столичная 0.5л",
                5.0,
                null,
                null,
                5.0,
                3.0,
                true,
                false,
                5.0,
                "ORD-2024-004",
                listOf("add-cis", "delete"),
                null,
                "MARKABLE_ALCOHOL",
                "BOX",
                "23.04.2024 11:00:00",
                null,
                "UNBLOCK",
                4,
                true
            ),
            PalletPositionResponse(
                "POS004",
                "PLU22222",
                "ST",
                "Коньяк Арарат 0.7л",
                8.0,
                null,
                null,
                8.0,
                0.0,
                true,
                false,
                8.0,
                "ORD-2024-004",
                listOf("add-cis", "delete", "markable-nullify"),
                null,
                "MARKABLE_ALCOHOL",
                "BOX",
                "23.04.2024 11:05:00",
                null,
                "UNBLOCK",
                6,
                true
            ),
            PalletPositionResponse(
                "POS005",
                "PLU33333",
                "ST",
                "Пиво светлое 0.5л",
                12.0,
                null,
                null,
                null,
                null,
                false,
                false,
                12.0,
                "ORD-2024-004",
                listOf("update"),
                null,
                "ALCOHOL",
                "DEFAULT",
                "23.04.2024 11:10:00",
                null,
                null,
                null,
                false
            ),

            // Позиции для PROGRESS документа ORD-2024-002
            PalletPositionResponse(
                "POS006",
                "PLU44444",
                "ST",
                "Сыр Российский 1кг",
                15.0,
                15.0,
                null,
                null,
                null,
                false,
                false,
                15.0,
                "ORD-2024-002",
                listOf("update", "find-veterinary-certificates"),
                "22.05.2024 00:00:00",
                "DEFAULT",
                "DEFAULT",
                "22.04.2024 12:00:00",
                VeterinaryReturn(
                    weight = 2.0,
                    count = 1L,
                    reason = "Нарушение упаковки"
                ),
                null,
                null,
                false
            ),
            PalletPositionResponse(
                "POS007",
                "PLU55555",
                "ST",
                "Колбаса Докторская",
                20.0,
                20.0,
                18.0,
                null,
                null,
                false,
                false,
                20.0,
                "ORD-2024-002",
                listOf("update", "find-veterinary-certificates"),
                "15.05.2024 00:00:00",
                "DEFAULT",
                "DEFAULT",
                "22.04.2024 12:05:00",
                null,
                null,
                null,
                false
            ),

            // Позиции для OPENED документа ORD-2024-005
            PalletPositionResponse(
                "POS008",
                "PLU66666",
                "ST",
                "Сахар песок 1кг",
                30.0,
                null,
                null,
                null,
                null,
                false,
                false,
                30.0,
                "ORD-2024-005",
                listOf("update"),
                null,
                "DEFAULT",
                "DEFAULT",
                "24.04.2024 14:00:00",
                null,
                null,
                null,
                false
            ),
            PalletPositionResponse(
                "POS009",
                "PLU77777",
                "ST",
                "Мука пшеничная 1кг",
                50.0,
                null,
                48.0,
                null,
                null,
                false,
                false,
                50.0,
                "ORD-2024-005",
                listOf("update"),
                null,
                "DEFAULT",
                "DEFAULT",
                "24.04.2024 14:05:00",
                null,
                null,
                null,
                false
            ),
        )
    }
}

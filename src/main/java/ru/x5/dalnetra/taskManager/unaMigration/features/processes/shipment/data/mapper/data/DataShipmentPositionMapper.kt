/*
 * Builds the data-layer shipment position from a response. It maps affordances first, because the
 * position type depends on them. It then picks the type and copies fields, defaulting missing
 * quantities and the certificate flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.data

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionAffordance
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionType

/**
 * These values are compared case-sensitively against markingType, unlike affordance strings, which
 * are lowercased.
 */
private const val INTERNAL_MARKING_TYPE = "internal"
private const val EXTERNAL_MARKING_TYPE = "external"

@Deprecated("")
internal object DataShipmentPositionMapper {

    operator fun invoke(response: ShipmentPositionResponse): DataShipmentPosition {
        val affordances = response.affordances?.map { affordance ->
            DataShipmentPositionAffordanceMapper(affordance)
        } ?: emptyList()

        // Branch order decides the type. For example, isMarkable false, markingType null,
        // affordances [ADD_BOTTLING_DATES] and isExcisableAlcohol true gives NON_EXCISABLE_ALC,
        // because the bottling check runs before the excisable one.
        val shipmentPositionType = when {
            // "internal" wins even when the position is markable.
            response.markingType == INTERNAL_MARKING_TYPE -> DataShipmentPositionType.INTERNAL_MARKING
            // This branch runs only for non-markable positions whose marking type is not
            // "external". Any markable position that is not internal, or any position marked
            // "external", falls to EXTERNAL_MARKING.
            response.isMarkable.not() && response.markingType != EXTERNAL_MARKING_TYPE -> when {
                affordances.contains(
                    DataShipmentPositionAffordance.ADD_BOTTLING_DATES
                ) || affordances.contains(DataShipmentPositionAffordance.REMOVE_BOTTLING_DATES)
                -> DataShipmentPositionType.NON_EXCISABLE_ALC

                // Reached only without bottling affordances. A position flagged as both excisable
                // and veterinary risk becomes EXCISABLE_ALC.
                response.isExcisableAlcohol -> DataShipmentPositionType.EXCISABLE_ALC
                response.isVeterinaryRisk -> DataShipmentPositionType.VETERINARY_RISK
                else -> DataShipmentPositionType.SIMPLE
            }

            else -> DataShipmentPositionType.EXTERNAL_MARKING
        }

        // plu comes from article, and stock is always null here. Missing target quantity and
        // quantity become 0f, and a missing certificate flag becomes false. Production and
        // expiration strings are parsed as full date-times or stay null.
        return DataShipmentPosition(
            id = response.id,
            plu = response.article,
            itemName = response.itemName,
            veterinaryRiskQuantity = response.veterinaryCategoryQuantity,
            targetQuantity = response.targetQuantity ?: 0f,
            quantity = response.quantity ?: 0f,
            stock = null,
            unitOfMeasureCode = response.unitOfMeasureCode,
            hasVeterinaryCertificate = response.hasVeterinaryCertificate ?: false,
            veterinaryCertificateStatus = response.veterinaryCertificateStatus,
            productionDateTime = response.productionDateTime
                ?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it) },
            expirationDateTime = response.expirationDateTime
                ?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it) },
            bottlingDatesCount = response.bottlingDatesCount,
            sizeOfAlcoholSet = response.sizeOfAlcoholSet,
            alcoholStampsCount = response.alcoholStampsCount,
            egaisStatus = response.egaisStatus,
            affordances = affordances,
            type = shipmentPositionType,
        )
    }
}

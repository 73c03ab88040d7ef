/*
 * Converts a shipment response into the domain Shipment. Date fields go through two file-level
 * helpers that return null on bad input, and code strings become enums. The driver string is split
 * into a list, and missing boolean flags default to false.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentResponse
import ru.x5.aura.mgk.features.goodsreturn.domain.model.MarkingTag
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class ShipmentMapper : Mapper<ShipmentResponse, Shipment> {

    /**
     * Dates that fail to parse become null instead of failing the whole mapping. In contrast,
     * statusCode, preReleaseMessageType, gisStatus, rcSubType and markableDocumentStatus go
     * through valueOf, which needs the exact constant name and throws IllegalArgumentException for
     * any other string.
     */
    override fun map(t: ShipmentResponse): Shipment =
        t.run {
            // drivers is split on '/' with blank parts dropped, so "A/ /B" gives [A, B]. Unknown
            // affordances are dropped by a case-insensitive match, and a list with no known
            // entries becomes null. Missing documentTags give an empty list instead.
            Shipment(
                id = id,
                docNumber = docNumber,
                recipientName = recipientName,
                recipientId = recipientId,
                ttnNumber = ttnNumber,
                typeCode = Shipment.TypeCode.getStatusByCode(typeCode),
                creationDateTime = creationDateTime?.let { parseLocalDateTimeOrNull(it) },
                positionsCount = positionsCount,
                confirmedPositionsCount = confirmedPositionsCount,
                releaseDateTime = releaseDateTime?.let { parseLocalDateTimeOrNull(it) },
                statusCode = statusCode?.let { Shipment.StatusCode.valueOf(it) },
                confirmationDate = confirmationDate?.let { parseLocalDateOrNull(it) },
                dueDate = dueDate?.let { parseLocalDateOrNull(it) },
                drivers = drivers?.split("/")?.filter { it.isNotBlank() },
                vehicleNumber = vehicleNumber,
                affordances = affordances?.mapNotNull { affordance ->
                    Shipment.ShipmentAffordances.values().find { it.value.equals(affordance, ignoreCase = true) }
                }?.takeIf { it.isNotEmpty() },
                documentTags = this.documentTags?.let { MarkingTag.valuesOfMarkingTags(it) } ?: emptyList(),
                evsdStatus = Shipment.ShipmentEvsdStatus.findStatusByName(evsdStatus),
                evsdStatusDescription = evsdStatusDescription,
                markingCategoryRestrictionDescription = markingCategoryRestrictionDescription,
                preReleaseMessageType = preReleaseMessageType?.let { Shipment.PreReleaseMessageType.valueOf(it) },
                gisStatus = gisStatus?.let { Shipment.ShipmentGisStatus.valueOf(it) },
                rcSubType = shipmentRcSubType?.let { Shipment.ShipmentRcSubType.valueOf(it) },
                factCargoQuantity = factCargoQuantity,
                confirmedCargoQuantity = confirmedCargoQuantity,
                driverSignDeadlineDateTime = driverSignDeadlineDateTime?.let { parseLocalDateTimeOrNull(it) },
                markableDocumentStatus = markableDocumentStatus?.let { Shipment.ShipmentMarkableDocumentStatus.valueOf(it) },
                hasMarking = hasMarking ?: false,
                needToAcceptStoreToStore = needToAcceptStoreToStore ?: false,
                viewFieldForTransportInformation = viewFieldForTransportInformation ?: false,
                carNote = carNote,
                carBrand = carBrand,
                linkToReceipt = linkToReceipt ?: false,
                viewCargoQuantity = viewCargoQuantity ?: false
            )

        }

}

/**
 * Parses a day-month-year date-time string and returns null on any exception instead of
 * propagating it.
 */
private fun parseLocalDateTimeOrNull(date: String): LocalDateTime? =
    runCatching { LocalDateTime.parse(date, LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss) }.getOrNull()

/**
 * Date-only counterpart using the day-month-year pattern; like the helper above, it is private to
 * this file.
 */
private fun parseLocalDateOrNull(date: String): LocalDate? =
    runCatching { LocalDate.parse(date, LocalDateTimeFormat.dd_MM_yyyy) }.getOrNull()

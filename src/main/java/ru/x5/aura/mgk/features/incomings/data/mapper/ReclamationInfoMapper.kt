/*
 * Converts a reclamation info response into ReclamationInfo, mostly copying fields one to one. The
 * receiving date-time string is split into a separate date and time. Pallet control number and
 * transport violation are mapped by private helpers when present, and a few nullable flags get
 * defaults. A receiving string that fails to parse yields null for both date and time instead of
 * an error.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.PalletControlNumberResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationTransportViolationResponse
import ru.x5.aura.mgk.features.incomings.domain.model.PalletControlNumber
import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationInfo
import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationType
import ru.x5.aura.mgk.features.incomings.domain.model.TransportViolation
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class ReclamationInfoMapper : Mapper<ReclamationInfoResponse, ReclamationInfo> {

    override fun map(t: ReclamationInfoResponse): ReclamationInfo {
        // Парсим дату и время из строки receivingDateTime
        val dateTime = t.receivingDateTime?.let { parseReceivingDateTime(it) }
        
        return ReclamationInfo(
            id = t.id,
            type = t.type?.let { ReclamationType.getTypeByName(it) },
            creatorName = t.creatorName,
            receivingDate = dateTime?.first,
            receivingTime = dateTime?.second,
            vehicleNumber = t.vehicleNumber,
            vehicleType = t.vehicleType,
            vehicleStatus = t.vehicleStatus,
            palletsPlanQuantity = t.palletsPlanQuantity,
            palletsFactQuantity = t.palletsFactQuantity,
            palletsCollapse = t.palletsCollapse,
            sealsBreakage = t.sealsBreakage,
            editAllowedForSealsBreakage = t.editAllowedForSealsBreakage ?: true,
            packBreakage = t.packBreakage,
            defectDescription = t.defectDescription,
            commissionDecision = t.commissionDecision,
            directorName = t.directorName,
            acceptorName = t.acceptorName,
            securityName = t.securityName,
            driverName = t.driverName,
            contactless = t.contactless,
            palletExcess = t.palletExcess,
            driverInvolved = t.driverInvolved,
            palletControlNumber = t.palletControlNumber?.let { mapPalletControlNumber(it) },
            palletControlEnabled = t.palletControlEnabled ?: false,
            transportViolation = t.transportViolation?.let { mapTransportViolation(it) },
            sealViolationFromOtherStore = t.sealViolationFromOtherStore,
            editAllowedForSealsViolationFromOtherStore = t.editAllowedForSealsViolationFromOtherStore ?: false,
            editAllowForContactlessIncomingRelease = t.editAllowForContactlessIncomingRelease,
        )
    }

    private fun mapPalletControlNumber(response: PalletControlNumberResponse): PalletControlNumber {
        return PalletControlNumber(
            id = response.id,
            number = response.number
        )
    }

    private fun mapTransportViolation(response: ReclamationTransportViolationResponse): TransportViolation {
        return TransportViolation(
            name = response.name,
            description = response.description,
            information = response.information
        )
    }

    /**
     * Parses with the shared LocalDateTimeFormat pattern and returns the date plus a time of day
     * built from hour, minute and second only, so any fractional seconds are dropped. Any
     * exception during parsing or construction is caught and gives null, which map turns into null
     * receivingDate and receivingTime.
     */
    private fun parseReceivingDateTime(dateTimeString: String): Pair<LocalDate, LocalTime>? {
        return try {
            val parsed = LocalDateTime.parse(
                input = dateTimeString,
                format = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss,
            )
            val date = parsed.date
            val time = LocalTime(
                hour = parsed.hour,
                minute = parsed.minute,
                second = parsed.second,
            )
            date to time
        } catch (e: Exception) {
            null
        }
    }
}

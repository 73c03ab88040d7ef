/*
 * Builds domain transport violation parameters from the response. The waybill number, route id,
 * vehicle number and supplier name are copied as they are, and each violation detail goes through
 * mapTransportViolationDetail, keeping list order.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.TransportViolationParametersResponse
import ru.x5.aura.mgk.features.incomings.domain.model.TransportViolationParameters

class TransportViolationParametersMapper :
    Mapper<TransportViolationParametersResponse, TransportViolationParameters> {

    override fun map(t: TransportViolationParametersResponse): TransportViolationParameters =
        TransportViolationParameters(
            transportViolationsDetails = t.transportViolationsDetails.map(::mapTransportViolationDetail),
            waybillNumber = t.waybillNumber,
            idRoute = t.idRoute,
            vehicleNumber = t.vehicleNumber,
            supplierName = t.supplierName
        )

    /**
     * A null violation date-time stays null. A present string is parsed by parseDateTime with
     * LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss, so a string in any other shape makes the parse
     * throw and aborts mapping of the whole parameters object.
     */
    private fun mapTransportViolationDetail(t: TransportViolationParametersResponse.TransportViolationDetailResponse): TransportViolationParameters.TransportViolationDetail =
        TransportViolationParameters.TransportViolationDetail(
            violationDateTime = t.violationDateTime?.let { parseDateTime(it) },
            message = t.message,
            name = t.name,
            information = t.information
        )
}

/*
 * Builds the domain EvsdCertificate from a certificate response and flattens the nested item
 * fields into it. Both quantities get their unit code through UomCode.getValueByCode. Both
 * expiration dates are parsed by parseDate, so a malformed date makes map throw instead of
 * returning a partial certificate.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.data.api.model.EVSDCertificateResponse
import ru.x5.aura.mgk.features.incomings.domain.model.EvsdCertificate
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class EVSDCertificateMapper : Mapper<EVSDCertificateResponse, EvsdCertificate> {

    override fun map(t: EVSDCertificateResponse): EvsdCertificate {
        return EvsdCertificate(
            id = t.id,
            vehicleNumber = t.vehicleNumber,
            tnNumber = t.tnNumber,
            article = t.item.article,
            itemName = t.item.itemName,
            quantity = with(t.item.quantity) {
                // The ordinary quantity is optional: a null response quantity gives a null
                // Quantity, not an object with empty fields.
                this
                    ?.let { response -> EvsdCertificate.Quantity(
                        value = response.value,
                        unitOfMeasureCode =
                            UomCode.getValueByCode(response.unitOfMeasureCode),
                        unitOfMeasureName =
                            response.unitOfMeasureShortName
                    ) }
            },
            veterinaryQuantity = with(t.item.veterinaryQuantity) {
                // Unlike quantity, the veterinary quantity is mapped without a null check, so the
                // response must carry it.
                this
                    .let { response -> EvsdCertificate.VeterinaryQuantity(
                        value = response.value,
                        unitOfMeasureCode =
                            UomCode.getValueByCode(response.unitOfMeasureCode),
                        unitOfMeasureName =
                            response.unitOfMeasureShortName
                    ) }
            },
            expirationDateFrom = with(t.item.expirationDateFrom) {
                // Each expiration bound is parsed only when present; a null string stays null.
                this
                    ?.let { parseDate(it) }
            },
            expirationDateTo = with(t.item.expirationDateTo) {
                this
                    ?.let { parseDate(it) }
            },
            bound = t.bound
        )
    }

    /**
     * Parses with the LocalDateTimeFormat.dd_MM_yyyy pattern; text that does not match it throws.
     */
    private fun parseDate(dateString: String): LocalDate {
        return LocalDate.Companion.parse(dateString, LocalDateTimeFormat.dd_MM_yyyy)
    }
}

/*
 * Builds the domain Receipt for an incoming delivery from its API response. Most fields are
 * copied, and missing counts and flags default to 0 or false. Date strings are parsed with the
 * helpers in ReceiptMapperKt. Transport violations, seal statuses and contactless acceptance data
 * are passed to the injected mappers only when present. The veterinary certificate summary comes
 * from a private helper that needs both a status and a known type.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.VeterinaryCertificateTypeApi
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptAffordance
import ru.x5.aura.mgk.features.incomings.domain.model.Violation

class ReceiptMapper(
    private val transportViolationMapper: TransportViolationMapper,
    private val sealStatusMapper: SealStatusMapper,
    private val contactlessAcceptanceShortMapper: ContactlessAcceptanceShortMapper,
): Mapper<ReceiptResponse, Receipt> {
    override fun map(t: ReceiptResponse): Receipt {

        // Only the calendar date of deliveryDate and releaseDate is kept. isEtrnEnable checks only
        // for null, while electronicWaybillNumber is nulled when blank, so a number of "  " gives
        // isEtrnEnable true and a null number.
        return Receipt(
            id = t.id,
            supplier = t.supplierName,
            type = t.type.run {
                // Unlike the affordance lookup, valueOf gets the raw code string with no case
                // folding or fallback, so an unknown type code is not skipped. The same holds for
                // statusCode.
                Receipt.Type(
                    code = Receipt.Codes.valueOf(code),
                    name = this.name
                )
            },
            packingUnitsCount = t.packingUnitsCount ?: 0,
            actualPackingUnitsCount = t.actualPackingUnitsCount ?: 0,

            ttn = t.documents.waybill?.number,
            positionCount = t.positionsCount,
            tn = t.documents.packingList?.number,
            alcohol = Receipt.AlcoholTypeCode.getByAlcoholTypeCode(t.alcoholContentCode),
            statusCode = Receipt.StatusCode.valueOf(t.statusCode),
            typeName = t.type.name,
            isEtn = t.documents.hasElectronicPackingList ?: false,
            isUpd = t.documents.hasUniversalTransferDocument,
            deliveryDate = parseDateTime(t.deliveryDateTime).date,
            ttnDate = t.documents.waybill?.date?.let { parseDate(it) },
            releaseDate = t.releaseDateTime?.let { parseDateTime(it).date },
            palletsCount = t.palletsCount,
            veterinaryCertificates = getVeterinaryCertificates(t),
            orderNumber = t.orderNumber,
            hasNotDeletedReclamations = t.hasNotDeletedReclamations ?: false,
            affordances = t.affordances?.mapNotNull { item ->
                ReceiptAffordance.values().firstOrNull {
                    // There is no orEmpty here, so affordances is null both when the response has
                    // none and when no string matches: ["foo"] gives null, not an empty list.
                    it.value.equals(item, ignoreCase = true)
                }
            }?.takeIf { it.isNotEmpty() },
            isBlockedByEgais = t.documents.waybill?.blockedByEgais ?: false,
            isEtrnEnable = t.electronicWaybillNumber != null,
            violations = t.violations?.map { Violation(it.name, it.count)  },
            positionsType = Receipt.PositionsType.getByName(t.positionsType),
            hasVeterinaryReturns = t.hasVeterinaryReturns,
            drivers = Receipt.convertToDriversList(t.drivers),
            vehicleNumber = t.vehicleNumber,
            isControlCisScanRequired = t.isControlCisScanRequired,
            transportViolations = t.transportViolations?.map {
                // A missing transportViolations list becomes empty, whereas missing violations and
                // sealStatusList stay null.
                transportViolationMapper.map(it)
            }.orEmpty(),
            sealStatus = t.sealStatus?.let { sealStatusMapper.map(it) },
            electronicWaybillNumber = t.electronicWaybillNumber?.takeIf { t.electronicWaybillNumber.isNotBlank() },
            electronicWaybillSeals = t.electronicWaybillSeals?.takeIf { t.electronicWaybillSeals.isNotBlank() },
            hasAttachmentsSealRemove = t.hasAttachmentsSealRemove ?: false,
            hasAttachmentsSealInstall = t.hasAttachmentsSealInstall ?: false,
            sealStatusList = t.sealStatusList?.map { sealStatusMapper.map(it) },
            sealInstall = t.sealInstall,
            installedWaybillSeals = t.installedWaybillSeals,
            contactlessAcceptanceShort = t.contactlessAcceptanceShort?.let { contactlessAcceptanceShortMapper.map(it) },
        )
    }

    /**
     * Returns a certificate only when the response has both a status string and a type that maps
     * to a domain value. EMPTY, a null type or a null status all give null.
     */
    private fun getVeterinaryCertificates(t: ReceiptResponse): Receipt.VeterinaryCertificate? {
        val countString = t.documents.veterinaryCertificates?.status
        // The when is exhaustive over the API enum plus null, so a new API constant needs its own
        // branch here.
        val type: Receipt.VeterinaryCertificateType? = when (t.documents.veterinaryCertificates?.statusType) {
            VeterinaryCertificateTypeApi.ERROR -> Receipt.VeterinaryCertificateType.ERROR
            VeterinaryCertificateTypeApi.ACCIDENT -> Receipt.VeterinaryCertificateType.ACCIDENT
            VeterinaryCertificateTypeApi.MANUAL_SELECTION -> Receipt.VeterinaryCertificateType.MANUAL
            VeterinaryCertificateTypeApi.REQUEST -> Receipt.VeterinaryCertificateType.PROGRESS
            VeterinaryCertificateTypeApi.EXIST -> Receipt.VeterinaryCertificateType.YES
            VeterinaryCertificateTypeApi.NOT_EXIST -> Receipt.VeterinaryCertificateType.NO
            VeterinaryCertificateTypeApi.EMPTY -> null
            null -> null
        }
        return if (countString != null && type != null) {
            Receipt.VeterinaryCertificate(
                status = countString,
                type = type
            )
        } else {
            null
        }
    }
}

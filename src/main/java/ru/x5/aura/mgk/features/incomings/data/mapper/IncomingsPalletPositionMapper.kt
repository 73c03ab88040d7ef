/*
 * Converts a pallet position response into the domain IncomingsPalletPosition, filling defaults
 * for optional fields and parsing text timestamps and codes into typed values. Unit code, item
 * type, packing type and EGAIS state are each resolved through lookups on their own types.
 * Affordances are matched case-insensitively against the value of each
 * IncomingsPalletPositionAffordances constant.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.data.api.model.PalletPositionResponse
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionAffordances
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class IncomingsPalletPositionMapper : Mapper<PalletPositionResponse, IncomingsPalletPosition> {

    /**
     * Mapping is all-or-nothing: a failing parse aborts it, and no partly filled position is
     * returned.
     */
    override fun map(t: PalletPositionResponse): IncomingsPalletPosition {
        // Nullable flags default to false and a missing article becomes an empty PLU, so the
        // domain model holds no null for these.
        return IncomingsPalletPosition(
            id = t.id,
            plu = t.article.orEmpty(),
            targetQuantity = t.targetQuantity,
            packingListQuantity = t.packingListQuantity,
            name = t.itemName,
            order = t.orderNumber,
            correctedQuantity = t.correctedQuantity,
            requiredCisCount = t.requiredCisCount,
            scannedCisQuantity = t.scannedCisQuantity,
            isControlCisScanRequired = t.isControlCisScanRequired ?: false,
            isNeedEditAfterSingleScan = t.isNeedEditAfterSingleScan ?: false,
            veterinaryReturn = with(t.veterinaryReturn) {
                // The veterinary return is built only when the response has one. Its reason id and
                // name are wrapped into a VeterinaryReturnReason.
                this?.let {
                    IncomingsPalletPosition.VeterinaryReturn(
                        quantity = it.quantity,
                        reason = IncomingsPalletPosition.VeterinaryReturnReason(
                            id = it.reasonId,
                            name = it.reasonName
                        )
                    )
                }
            },
            uomCode = UomCode.getValueByCode(t.unitOfMeasureCode),
            expirationDateTime = t.expirationDateTime?.let { parseDateTime(it) },
            veterinaryCertificateQuantity = t.veterinaryCertificateQuantity,
            // Unknown affordance names are skipped; an empty result becomes null
            affordances = t.affordances
                ?.mapNotNull { name ->
                    IncomingsPalletPositionAffordances.entries
                        .firstOrNull { it.value.equals(name, ignoreCase = true) }
                }
                ?.takeIf { it.isNotEmpty() },
            itemType = IncomingsPalletPosition.IncomingsPalletPositionType.getTypeByName(t.itemType),
            packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.getTypeByName(t.packingType),
            lastChangeDateTime = parseDateTime(t.lastChangeDateTime),
            egaisState = EgaisState.getStateByName(t.egaisState),
            boxesQuantity = t.boxesQuantity,
            isStatusMarkable = t.isStatusMarkable ?: false
        )
    }

    /**
     * Serves both timestamps. lastChangeDateTime is always parsed, expirationDateTime only when
     * present. A value that does not match dd_MM_yyyy_hh_mm_ss makes kotlinx-datetime throw and
     * fails the whole mapping.
     */
    private fun parseDateTime(dateTimeString: String): LocalDateTime {
        return LocalDateTime.parse(dateTimeString, LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
    }

    private fun parseDate(dateString: String): LocalDate {
        return LocalDate.parse(dateString, LocalDateTimeFormat.dd_MM_yyyy)
    }
}

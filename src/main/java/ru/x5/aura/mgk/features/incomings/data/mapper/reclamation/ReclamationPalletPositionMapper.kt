/*
 * Turns one pallet position response into its domain model. Most fields are copied as they are.
 * Unit and status codes are resolved through their enum lookups, date-time strings are parsed with
 * one fixed pattern, and boxes are handed to the injected box mapper. Affordance names are matched
 * to enum values without regard to letter case.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper.reclamation

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class ReclamationPalletPositionMapper(
    private val boxMapper: ReclamationPalletBoxMapper
) : Mapper<ReclamationPalletPositionResponse, ReclamationPalletPosition> {

    /**
     * The optional production and shelf-life dates stay null when absent, and missing boxes become
     * an empty list. positionInfoChangeDateTime, however, is parsed every time, so it must be
     * present and match the pattern, or parsing throws.
     */
    override fun map(t: ReclamationPalletPositionResponse): ReclamationPalletPosition =
        ReclamationPalletPosition(
            id = t.id,
            article = t.article,
            name = t.name,
            uomCode = UomCode.getValueByCode(t.unitOfMeasurement),
            incomingQuantity = t.incomingQuantity,
            productionDateTime = t.productionDateTime?.let(::parseDateTime),
            status = ReclamationPositionStatus.getStatusByName(t.status),
            countedQuantity = t.countedQuantity,
            shelfLifeDateTime = t.shelfLifeDateTime?.let(::parseDateTime),
            boxes = t.boxes?.map(boxMapper::map) ?: listOf(),
            positionInfoChangeDateTime = parseDateTime(t.positionInfoChangeDateTime),
            affordances = mapAffordances(t.affordances),
            sizeOfAlcoholSet = t.sizeOfAlcoholSet,
            rejectionReason = t.rejectionReason,
            commentary = t.commentary,
            availableQuantity = t.availableQuantity,
            defectPercent = t.defectPercent,
            defectCharacteristic = t.defectCharacteristic,
            defectCount = t.defectCount,
            supplierName = t.supplierName,
            commentRejectionReason = t.commentRejectionReason
        )

    // Unknown affordance names are skipped; an empty result becomes null.
    private fun mapAffordances(affordances: List<String>?): List<ReclamationPalletPositionAffordances>? {
        // Each name is compared with every enum entry's value, ignoring case, and the first match
        // wins, so a name that differs only in letter case still resolves to the same entry.
        val list = affordances?.mapNotNull { affordance ->
            ReclamationPalletPositionAffordances.values()
                .firstOrNull { it.value.equals(affordance, true) }
        }
        // Both a null input and a list in which no names matched come out as null, so callers only
        // have to check for one absent state.
        return list?.ifEmpty { null }
    }

    private fun parseDateTime(value: String): LocalDateTime {
        // All three date-time fields go through this method, so they share the single
        // LocalDateTimeFormat pattern. A malformed string makes parse throw instead of returning
        // null.
        return LocalDateTime.parse(value, LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
    }
}

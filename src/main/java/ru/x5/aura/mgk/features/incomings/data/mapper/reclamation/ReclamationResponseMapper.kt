/*
 * Builds the domain reclamation from its response. Type, status, completeness status and items
 * type are mapped through their name lookups, and both dates are parsed with a date-only pattern.
 * Only recognised affordances are kept, while identifiers, numbers, the supplier name and the
 * flags pass through unchanged.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper.reclamation

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationResponse
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationItemsType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class ReclamationResponseMapper : Mapper<ReclamationResponse, Reclamation> {

    /**
     * creationDate and releaseDate go through the nullable parseDate extension, so a missing date
     * becomes null instead of failing. A date that is present but malformed still throws from
     * LocalDate.parse.
     */
    override fun map(t: ReclamationResponse) = Reclamation(
        id = t.id,
        reclamationNumber = t.reclamationNumber,
        type = ReclamationType.getTypeByName(t.type),
        ttnNumber = t.ttnNumber,
        supplierName = t.supplierName,
        creationDate = t.creationDate.parseDate(),
        releaseDate = t.releaseDate.parseDate(),
        status = ReclamationStatus.getStatusByName(t.status),
        reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.getStatusByName(t.reclamationInfoCompletenessStatus),
        incomingId = t.incomingId,
        contactless = t.contactless,
        driverInvolved = t.driverInvolved,
        itemsType = ReclamationItemsType.getItemsTypeByName(t.itemsType),
        // Unknown affordance names are skipped; an empty result becomes null.
        affordances = t.affordances
            ?.mapNotNull { affordance ->
                ReclamationAffordances.values()
                    .firstOrNull { it.value.equals(affordance, true) }
            }
            ?.takeIf { it.isNotEmpty() },
    )

    /**
     * Declared on String? so it can be called directly on nullable fields, and the safe call skips
     * parsing for null. Its date-only pattern differs from the date-time pattern used for pallet
     * positions.
     */
    private fun String?.parseDate(): LocalDate? =
        this?.let { LocalDate.parse(it, LocalDateTimeFormat.dd_MM_yyyy) }
}

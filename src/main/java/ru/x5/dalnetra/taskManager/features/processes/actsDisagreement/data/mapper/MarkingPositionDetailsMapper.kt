/*
 * Turns position-details and position-search responses into MarkingPositionDetails, picking the
 * Tobacco or the Marking variant from the position's affordance strings. Both public entry points
 * fall back to ProductUnit.ST for the unit and take the photo URLs from the caller.
 * fromDetailsResponse also parses the expiration date string. Both derive an
 * ExpirationDateTimePolicy from the shelf-life flag. The three private helpers form one chain:
 * expirationPolicy calls parseDateTime and isDateTimeRequired, and parsing failures are swallowed
 * so a bad date behaves like a missing one.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionDetailsResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSearchResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.ExpirationDateTimePolicy

/**
 * Values of the response's shelfLifeForOverDeliveredRequired field; comparison is exact and
 * case-sensitive, so any other string or null falls into the NotAvailable path of
 * expirationPolicy.
 */
private const val REQUIRED_WITH_HOURS = "REQUIRED_WITH_HOURS"

private const val REQUIRED_WITHOUT_HOURS = "REQUIRED_WITHOUT_HOURS"

private const val NOT_REQUIRED = "NOT_REQUIRED"

@Deprecated("Migrated from Una: ActPositionDetailsMapper")
internal object MarkingPositionDetailsMapper {

    fun fromDetailsResponse(
        response: SimplePositionDetailsResponse,
        photoUrl: String?,
        fullSizePhotoUrl: String?
    ): MarkingPositionDetails {
        // Affordances are uppercased here, so "add-tobacco-cis" and "ADD-TOBACCO-CIS" both match
        // the checks below; a null list behaves like an empty one and yields the plain Marking
        // variant.
        val affordances = response.affordances?.map { it.uppercase() } ?: emptyList()
        // When ProductUnit.of yields null for the unit code, the position is shown in ST.
        val unit = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST
        // The date string is passed both here and on the next line; an unparseable string becomes
        // null in both places, so the policy and the stored date stay consistent.
        val expirationPolicy = expirationPolicy(response.expirationDateTime, response.shelfLifeForOverDeliveredRequired)
        val expirationDateTime = response.expirationDateTime?.let { parseDateTime(it) }

        return when {
            // The tobacco check comes first, so a position listing both tobacco and plain CIS
            // affordances becomes Tobacco. Tobacco carries CIS add/remove flags but no expiration
            // data.
            affordances.contains("ADD-TOBACCO-CIS") || affordances.contains("REMOVE-TOBACCO-CIS") -> {
                MarkingPositionDetails.Tobacco(
                    id = response.id,
                    plu = response.article,
                    itemName = response.itemName,
                    unit = unit,
                    incomingQuantity = response.incomingQuantity,
                    countedQuantity = response.countedQuantity,
                    isEntrusted = response.isEntrusted,
                    photoUrl = photoUrl,
                    fullSizePhotoUrl = fullSizePhotoUrl,
                    canBeAddedCis = affordances.contains("ADD-TOBACCO-CIS"),
                    canBeDeletedCis = affordances.contains("REMOVE-TOBACCO-CIS"),
                )
            }

            affordances.contains("ADD-CIS") || affordances.contains("REMOVE-CIS") -> {
                MarkingPositionDetails.Marking(
                    id = response.id,
                    plu = response.article,
                    itemName = response.itemName,
                    unit = unit,
                    incomingQuantity = response.incomingQuantity,
                    countedQuantity = response.countedQuantity,
                    isEntrusted = response.isEntrusted,
                    photoUrl = photoUrl,
                    fullSizePhotoUrl = fullSizePhotoUrl,
                    expirationDateTime = expirationDateTime,
                    expirationDateTimePolicy = expirationPolicy,
                )
            }

            else -> {
                MarkingPositionDetails.Marking(
                    id = response.id,
                    plu = response.article,
                    itemName = response.itemName,
                    unit = unit,
                    incomingQuantity = response.incomingQuantity,
                    countedQuantity = response.countedQuantity,
                    isEntrusted = response.isEntrusted,
                    photoUrl = photoUrl,
                    fullSizePhotoUrl = fullSizePhotoUrl,
                    expirationDateTime = expirationDateTime,
                    expirationDateTimePolicy = expirationPolicy,
                )
            }
        }
    }

    fun fromSearchResponse(
        response: SimplePositionSearchResponse,
        photoUrl: String?,
        fullSizePhotoUrl: String?
    ): MarkingPositionDetails {
        // Unlike fromDetailsResponse, affordances are not uppercased here, so only exact uppercase
        // strings such as "ADD-TOBACCO-CIS" select the Tobacco variant.
        val affordances = response.affordances ?: emptyList()
        val unit = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST
        // Search results carry no expiration date, so the policy can only be DateTimeRequired or
        // DateRequired for the REQUIRED_* flags. For every other flag it is NotAvailable.
        val expirationPolicy = expirationPolicy(null, response.shelfLifeForOverDeliveredRequired)

        return when {
            affordances.contains("ADD-TOBACCO-CIS") || affordances.contains("REMOVE-TOBACCO-CIS") -> {
                MarkingPositionDetails.Tobacco(
                    id = response.id,
                    plu = response.plu,
                    itemName = response.name,
                    unit = unit,
                    incomingQuantity = response.incomingQuantity,
                    countedQuantity = null,
                    isEntrusted = null,
                    photoUrl = photoUrl,
                    fullSizePhotoUrl = fullSizePhotoUrl,
                    canBeAddedCis = affordances.contains("ADD-TOBACCO-CIS"),
                    canBeDeletedCis = affordances.contains("REMOVE-TOBACCO-CIS"),
                )
            }

            else -> {
                // Counted quantity, entrustment and expiration date are absent from search results
                // and are left null.
                MarkingPositionDetails.Marking(
                    id = response.id,
                    plu = response.plu,
                    itemName = response.name,
                    unit = unit,
                    incomingQuantity = response.incomingQuantity,
                    countedQuantity = null,
                    isEntrusted = null,
                    photoUrl = photoUrl,
                    fullSizePhotoUrl = fullSizePhotoUrl,
                    expirationDateTime = null,
                    expirationDateTimePolicy = expirationPolicy,
                )
            }
        }
    }

    /**
     * Any exception thrown by parsing with LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss is turned into
     * null rather than propagated.
     */
    private fun parseDateTime(value: String): LocalDateTime? {
        return runCatching {
            LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(value)
        }.getOrNull()
    }

    /**
     * Example traces: REQUIRED_WITH_HOURS with a parseable date gives DateAvailable(isWithTime =
     * true). REQUIRED_WITHOUT_HOURS with no date gives DateRequired. NOT_REQUIRED with a date
     * gives DateAvailable(isWithTime = false). A null flag gives NotAvailable whether or not a
     * date is present.
     */
    private fun expirationPolicy(
        expirationDateTimeValue: String?,
        shelfLifeForOverDeliveredRequired: String?
    ): ExpirationDateTimePolicy {
        val expirationDateTime = expirationDateTimeValue?.let { parseDateTime(it) }
        val isDateRequired = isDateTimeRequired(shelfLifeForOverDeliveredRequired)
        // True only for REQUIRED_WITH_HOURS; it decides whether the time part matters, while
        // isDateRequired covers both REQUIRED_* values.
        val isDateTimeRequired = shelfLifeForOverDeliveredRequired == REQUIRED_WITH_HOURS

        return when {
            isDateRequired && expirationDateTime != null -> {
                ExpirationDateTimePolicy.DateAvailable(
                    date = expirationDateTime,
                    isWithTime = isDateTimeRequired
                )
            }

            isDateRequired && expirationDateTime == null -> {
                if (isDateTimeRequired) {
                    ExpirationDateTimePolicy.DateTimeRequired
                } else {
                    ExpirationDateTimePolicy.DateRequired
                }
            }

            // A known date is still shown when the flag is NOT_REQUIRED; isWithTime is always
            // false on this path because the flag is not REQUIRED_WITH_HOURS.
            shelfLifeForOverDeliveredRequired == NOT_REQUIRED && expirationDateTime != null -> {
                ExpirationDateTimePolicy.DateAvailable(
                    date = expirationDateTime,
                    isWithTime = isDateTimeRequired
                )
            }

            else -> {
                ExpirationDateTimePolicy.NotAvailable
            }
        }
    }

    /**
     * Returns true for either REQUIRED_* value, meaning a date of some kind is required; null and
     * NOT_REQUIRED return false.
     */
    private fun isDateTimeRequired(shelfLifeForOverDeliveredRequired: String?): Boolean {
        return shelfLifeForOverDeliveredRequired == REQUIRED_WITH_HOURS ||
                shelfLifeForOverDeliveredRequired == REQUIRED_WITHOUT_HOURS
    }
}

/*
 * Converts a stored pallet position entity into the domain Position and derives the fields that
 * the entity does not hold directly. The entity's affordances are mapped once and used to pick the
 * position type. The discrepancy is computed as counted quantity minus incoming quantity. The
 * expiration policy is resolved from the nullable expiry date together with a string flag. Because
 * PositionMapper is an object that implements a function type, it can be passed straight to map,
 * just as AffordanceMapper is here.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.ActPalletPositionEntity

/**
 * These flag values are compared by exact string equality, so any other spelling, or null, falls
 * into the not-available branch.
 */
private const val NOT_REQUIRED = "NOT_REQUIRED"
private const val REQUIRED_WITH_HOURS = "REQUIRED_WITH_HOURS"
private const val REQUIRED_WITHOUT_HOURS = "REQUIRED_WITHOUT_HOURS"

/**
 * Any one of these affordances makes a position MARKING.
 */
private val MARKING_AFFORDANCES = listOf(
    Affordance.ADD_CIS,
    Affordance.REMOVE_CIS,
    Affordance.ADD_TOBACCO_CIS,
    Affordance.REMOVE_TOBACCO_CIS
)

/**
 * These make a position ALCOHOL, but only when no marking affordance is present.
 */
private val ALCOHOL_AFFORDANCES = listOf(
    Affordance.ADD_ALCOHOL_STAMP,
    Affordance.REMOVE_ALCOHOL_STAMP
)

object PositionMapper : (ActPalletPositionEntity) -> Position {
    override fun invoke(entity: ActPalletPositionEntity) = with(entity) {
        val affordancesMapped = affordances.map(AffordanceMapper)
        // ProductUnit.valueOf throws if unitOfMeasureCode matches no enum name. For example,
        // counted 7 and incoming 10 gives a discrepancy of -3, and a null boxIsVirtual becomes
        // true.
        Position(
            id = id,
            plu = article,
            itemName = itemName,
            unit = ProductUnit.valueOf(unitOfMeasureCode),
            incomingQuantity = incomingQuantity,
            expirationDateTimePolicy = getLocalDateTime(
                dateTime = expirationDateTime,
                shelfLifeForOverDeliveredRequired = shelfLifeForOverDeliveredRequired
            ),
            countedQuantity = countedQuantity,
            discrepancyQuantity = countedQuantity - incomingQuantity,
            isEntrusted = isEntrusted,
            photoUrl = thumbnail,
            fullSizePhotoUrl = fullSizePhotoUrl,
            type = when {
                // Marking is checked first, so a position that has both CIS and alcohol stamp
                // affordances becomes MARKING.
                affordancesMapped.any { it in MARKING_AFFORDANCES } -> PositionType.MARKING
                affordancesMapped.any { it in ALCOHOL_AFFORDANCES } -> PositionType.ALCOHOL
                else -> PositionType.SIMPLE
            },
            boxId = boxId,
            boxNumber = boxNumber,
            boxCheckStatus = boxCheckStatus,
            boxIsVirtual = boxIsVirtual ?: true
        )
    }

    /**
     * Использовать только REQUIRED_WITHOUT_HOURS, REQUIRED_WITH_HOURS, NOT_REQUIRED
     *
     * Весь остальной набор не предусмотрен
     */
    private fun getLocalDateTime(
        dateTime: LocalDateTime?,
        shelfLifeForOverDeliveredRequired: String?
    ) = when {
        // With REQUIRED_WITH_HOURS and a null date the result is DateTimeRequired. NOT_REQUIRED
        // with a null date, or an unrecognised flag even when a date is set, gives
        // DateTimeNotAvailable.
        isDateTimeRequired(shelfLifeForOverDeliveredRequired) &&
                dateTime != null -> ExpirationDateTimePolicy.DateTimeAvailable(dateTime)
        isDateTimeRequired(shelfLifeForOverDeliveredRequired) &&
                dateTime == null -> ExpirationDateTimePolicy.DateTimeRequired
        shelfLifeForOverDeliveredRequired == NOT_REQUIRED &&
                dateTime != null -> ExpirationDateTimePolicy.DateTimeAvailable(dateTime)
        else -> ExpirationDateTimePolicy.DateTimeNotAvailable
    }

    /**
     * Требуется ли срок годности
     */
    private fun isDateTimeRequired(
        shelfLifeForOverDeliveredRequired: String?
    ) =
        shelfLifeForOverDeliveredRequired == REQUIRED_WITH_HOURS ||
                shelfLifeForOverDeliveredRequired == REQUIRED_WITHOUT_HOURS
}

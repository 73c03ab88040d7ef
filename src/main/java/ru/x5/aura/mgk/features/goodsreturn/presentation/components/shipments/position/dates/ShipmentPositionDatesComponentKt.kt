/*
 * Helpers that read dates out of field states and recheck them against the bounds State computes.
 * withRevalidatedDates passes both fields through revalidated, so a date outside its range becomes
 * a LessThan or GreaterThan state and an in-range date becomes a plain Date again.
 */
@file:JvmName("ShipmentPositionDatesComponentKt")

package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

/**
 * Out-of-range states still yield their date, so bounds can be derived from them. Any other state
 * gives null.
 */
internal fun HaloDateTextFieldState.tryExtractDate(): LocalDate? =
    when (this) {
        is HaloDateTextFieldState.Date -> date
        is HaloDateTextFieldState.DateLessThanAllowed -> date
        is HaloDateTextFieldState.DateGreaterThanAllowed -> date
        else -> null
    }

internal fun HaloDateTextFieldState.isAcceptable(): Boolean =
    this is HaloDateTextFieldState.Date ||
        this is HaloDateTextFieldState.Empty

internal fun LocalDate?.toDateFieldState(): HaloDateTextFieldState =
    this?.let { HaloDateTextFieldState.Date(it) }
        ?: HaloDateTextFieldState.Empty

/**
 * Production gets only an upper bound and expiration only a lower one. With production on the 8th,
 * expiration on the 6th and a later today, production becomes DateGreaterThanAllowed and
 * expiration becomes DateLessThanAllowed.
 */
internal fun ShipmentPositionDatesComponent.State.withRevalidatedDates(): ShipmentPositionDatesComponent.State =
    copy(
        productionDate = productionDate.revalidated(
            minDate = null,
            maxDate = maxProductionDate
        ),
        expirationDate = expirationDate.revalidated(
            minDate = minExpirationDate,
            maxDate = null
        )
    )

private fun HaloDateTextFieldState.revalidated(
    minDate: LocalDate?,
    maxDate: LocalDate?
): HaloDateTextFieldState {
    // Fields holding no date are returned unchanged.
    val localDate = tryExtractDate() ?: return this

    return when {
        minDate != null && localDate < minDate -> HaloDateTextFieldState.DateLessThanAllowed(localDate)
        maxDate != null && localDate > maxDate -> HaloDateTextFieldState.DateGreaterThanAllowed(localDate)
        else -> HaloDateTextFieldState.Date(localDate)
    }
}

/*
 * Map the date field's state onto the filter: one function decides whether the state may be
 * applied, the other copies it into a filter. Both accept only Date and Empty, so
 * State.isApplyEnabled agrees with what withReleaseDateState writes.
 */
@file:JvmName("ShipmentLinkIncomingFilterComponentKt")

package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingFilter
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

// Only a complete date or an empty field can be applied.
internal fun HaloDateTextFieldState.isValidShipmentLinkIncomingReleaseDate(): Boolean {
    return when (this) {
        is HaloDateTextFieldState.Date, is HaloDateTextFieldState.Empty -> true
        else -> false
    }
}

// Invalid or partially entered dates keep the current filter unchanged.
internal fun ShipmentLinkIncomingFilter.withReleaseDateState(dateState: HaloDateTextFieldState): ShipmentLinkIncomingFilter {
    // Used as an expression without else, so the compiler requires every state to be handled here.
    return when (dateState) {
        is HaloDateTextFieldState.Date -> copy(dateState.date)
        // An emptied field sets the date to null.
        HaloDateTextFieldState.Empty -> copy(null)
        is HaloDateTextFieldState.DateGreaterThanAllowed,
        is HaloDateTextFieldState.DateLessThanAllowed,
        is HaloDateTextFieldState.DateNotFullyEntered,
        is HaloDateTextFieldState.InvalidDate -> this
    }
}

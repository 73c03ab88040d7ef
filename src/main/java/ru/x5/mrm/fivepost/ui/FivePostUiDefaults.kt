package ru.x5.mrm.fivepost.ui

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.fivepost.data.model.Status

/**
 * Provided around 5Post's compact text buttons (the "not found" buttons of the cargo, bag and parcel
 * rows): the buttons take no minimum touch-target padding, so they sit flush with the row's text.
 */
val localButtonsNoPaddingProvidedValue: ProvidedValue<Dp> = LocalMinimumInteractiveComponentSize provides Dp.Unspecified

/**
 * Text colour of a row whose cargo already has an incident (its content is drawn as disabled).
 */
val hasIncidentTextColor: Color
    @Composable get() = AppTheme.colors.textAdditional

/**
 * Colour of a parcel's status header: failures (lost, absent, cancelled, expired, blocked) in the negative colour, a
 * parcel received or placed in the store in the positive one, the rest in the accent colour.
 */
val Status.State.color: Color
    @Composable get() = when (this) {
        Status.State.CANCELLED,
        Status.State.BLOCKING_PICK_UP,
        Status.State.EXPIRED,
        Status.State.ABSENT,
        Status.State.LOST -> AppTheme.colors.negative
        Status.State.RECEIVED,
        Status.State.PLACED,
        Status.State.PICKED_UP -> AppTheme.colors.positive
        Status.State.WAITING_RECEIPT,
        Status.State.WITHDRAWN,
        Status.State.READY_TO_SHIP,
        Status.State.READY_TO_WITHDRAWN,
        Status.State.SHIPPED_FROM_STORE,
        Status.State.UNDEFINED -> AppTheme.colors.accent
    }

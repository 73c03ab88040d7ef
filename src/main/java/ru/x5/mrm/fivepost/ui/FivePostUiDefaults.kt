package ru.x5.mrm.fivepost.ui

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.x5.mrm.composeResources.AppTheme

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

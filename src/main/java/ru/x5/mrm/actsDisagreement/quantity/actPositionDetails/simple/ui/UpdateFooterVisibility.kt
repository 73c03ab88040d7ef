/*
 * Hides the footer while additional fields are active and shows it otherwise, by writing the
 * negated flag.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun updateFooterVisibility(
    footerVisibilityState: MutableState<Boolean>,
    isAdditionalFieldsActive: State<Boolean>
) {
    footerVisibilityState.value = !isAdditionalFieldsActive.value
}

/*
 * Posts CreateClicked only after the keyboard is hidden, for a create request flagged as pending.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
private fun handlePendingCreate(
    component: SupportRequestsCreationComponent,
    imeVisible: Boolean,
    pendingCreate: MutableState<Boolean>,
) {
    LaunchedEffect(pendingCreate.value, imeVisible, pendingCreate) {
        if (pendingCreate.value && !imeVisible) {
            // The flag is cleared before posting, so the effect's rerun on this change does not
            // post again.
            pendingCreate.value = false
            component.postIntent(SupportRequestsCreationComponent.Intent.CreateClicked)
        }
    }
}

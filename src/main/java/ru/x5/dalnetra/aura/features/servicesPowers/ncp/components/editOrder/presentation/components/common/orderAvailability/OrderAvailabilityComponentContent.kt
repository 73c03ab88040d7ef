/*
 * Compose bindings for the availability component. `Content` collects state with lifecycle
 * awareness and draws the banner when one exists. `subscribeOnContentState` exposes the same state
 * mapped to `OrderAvailabilityContentState` for callers that lay out content around it.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle

private const val AVAILABILITY_BANNER_KEY = "AvailabilityBannerKey"

@Composable
internal fun OrderAvailabilityComponent.Content(modifier: Modifier = Modifier) {
    val state by state.collectAsStateWithLifecycle()

    // A null banner draws nothing, and the test tag lets UI tests find the banner.
    state.availabilityBanner?.Banner(
        modifier = modifier.testTag("ConsumablesOrderAvailability_Banner"),
    )
}

@Composable
internal fun OrderAvailabilityComponent.subscribeOnContentState(): State<OrderAvailabilityContentState> {
    val state = state.collectAsStateWithLifecycle()

    // Keying on the collected `State` holder recreates the derived state only if that holder
    // changes. `derivedStateOf` recomputes from `state.value` and notifies readers only when the
    // mapped result differs from the previous one.
    return remember(state) {
        derivedStateOf { OrderAvailabilityContentState(state.value) }
    }
}

/*
 * Declares the availability component contract. It accepts no intents (`Nothing`) and emits no
 * effects. Its state holds an optional banner and a content-visibility flag that defaults to true.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface OrderAvailabilityComponent : MviComponent<Nothing, OrderAvailabilityComponent.State, NoEffect> {

    data class State(
        val availabilityBanner: OrderAvailabilityBanner? = null,
        val displayContent: Boolean = true,
    ) : UiState
}

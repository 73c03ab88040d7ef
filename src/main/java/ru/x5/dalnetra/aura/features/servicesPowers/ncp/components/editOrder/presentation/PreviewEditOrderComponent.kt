/*
 * Preview implementation of EditOrderComponent. It starts from a given state and top bar state on
 * PreviewComponentContext, and it ignores every intent and exception.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.PreviewTopBarComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.TopBarComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.StoreSelectorCardComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.PreviewComponentContext

class PreviewEditOrderComponent(
    state: EditOrderComponent.State,
    topBarState: TopBarComponent.State
) : DefaultBaseScreenComponent<EditOrderComponent.Intent, EditOrderComponent.State, EditOrderComponent.Effect, EditOrderComponent.Route>(
    PreviewComponentContext,
    state,
    {},
), EditOrderComponent {
    // These lateinit slots are never assigned here; reading one before a preview sets it throws
    // UninitializedPropertyAccessException.
    override lateinit var catalogSlot: Value<ChildSlot<*, EditOrderComponent.Child>>
    override lateinit var orderAvailabilityComponentSlot: Value<ChildSlot<*, OrderAvailabilityComponent>>
    override lateinit var storeSelectorSlot: Value<ChildSlot<*, StoreSelectorCardComponent>>

    // Built from the topBarState constructor argument, so a preview controls the top bar without
    // any real logic behind it.
    override val topBarComponent: TopBarComponent = PreviewTopBarComponent(topBarState)

    // Any intent is dropped, so this class changes nothing in response to clicks.
    override fun handleIntent(intent: EditOrderComponent.Intent) = Unit

    // Exceptions are swallowed here rather than surfaced.
    override fun onException(exception: Exception) = Unit

}

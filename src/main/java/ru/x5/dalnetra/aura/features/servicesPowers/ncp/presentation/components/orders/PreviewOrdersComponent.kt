/*
 * Gives the orders screen a fixed, non-interactive component for Compose previews. It starts in a
 * Data state holding one sample order whose refresh is already marked successful. It uses the
 * preview component context. Intents and exceptions are ignored, so the shown state never changes.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders

import androidx.compose.runtime.mutableStateListOf

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrderStatus
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.StoreSelectorCardComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.PreviewComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * The title defaults to a fixed sample label and can be overridden per preview.
 */
class PreviewOrdersComponent(
    title: String = "Заявки",
) : OrdersComponent, DefaultBaseScreenComponent<OrdersComponent.Intent, OrdersComponent.State, NoEffect, OrdersComponent.Route>(
    PreviewComponentContext,
    OrdersComponent.State.Data(
        orders = PagingUiState(
            PagingEvent.Refresh(PagingLoadState.Success(true, true)),
            mutableStateListOf(
                UiOrder(
                    "0",
                    "2034145646",
                    UiOrderStatus.CREATED,
                    "23.04.2025 в 13:23",
                    "30.04.2025",
                    "23.04.2025 в 13:23",
                    "Материалы для торговли и склада",
                    "НКЗ МатериалТорговлСкладРЦ",
                    24,
                    "20 441,20",
                ),
            ),
        ),
    ),
    {},
) {
    override val title: String = title

    // This property is lateinit and never assigned here, so reading it throws
    // UninitializedPropertyAccessException. Content that reads this slot must not be previewed
    // with this class unless the slot is set first.
    override lateinit var storeSelectorSlot: Value<ChildSlot<*, StoreSelectorCardComponent>>

    // Every intent is dropped, so clicks, retries and Append do nothing in a preview.
    override fun handleIntent(intent: OrdersComponent.Intent) = Unit

    override fun onException(exception: Exception) {}
}

/*
 * Implements the filter contract with inert behavior for previews: it holds the state it is given
 * and ignores every intent and every reset call.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model.UiProductsOrder

internal class PreviewCatalogFiltersComponent(
    state: CatalogFiltersComponent.State
) : CatalogFiltersComponent {

    override lateinit var bottomSheetSlot: Value<ChildSlot<*, CatalogFiltersComponent.Child>>
    /**
     * Fixed at PRICE_ASC, regardless of the ordering in the given state.
     */
    override val orderingFilter: StateFlow<UiProductsOrder> = MutableStateFlow(UiProductsOrder.PRICE_ASC)
    override val usagesFilter: StateFlow<List<String>> = MutableStateFlow(emptyList())
    /**
     * Never updated after construction, because postIntent does nothing.
     */
    override val state: MutableStateFlow<CatalogFiltersComponent.State> = MutableStateFlow(state)
    /**
     * The channel's element type is Nothing, so no effect can ever be sent.
     */
    override val effect: Channel<Nothing> = Channel()

    override fun postIntent(intent: CatalogFiltersComponent.Intent) {}
    override fun reset() {}
}

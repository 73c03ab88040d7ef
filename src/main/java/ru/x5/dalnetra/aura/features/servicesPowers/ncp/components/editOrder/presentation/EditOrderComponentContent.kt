/*
 * Renders the order-editing screen for an EditOrderComponent. It subscribes to the component's
 * catalog slot and turns the active child into an order-type content state bound to one shared
 * lazy grid state. That state supplies both the bottom bar and the grid rows that follow the store
 * selector and order-availability cards. The screen state (Content, Empty or Error) picks the body
 * and bottom bar through class-keyed crossfades. A loader effect posted by the component toggles a
 * full-screen loader over everything. The previews build a PreviewEditOrderComponent with a chosen
 * state and render this same Content.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__product_list_is_empty
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__product_list_load_failure

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.fullScreenLoader.FullScreenLoader
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.TopBarComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.Content as TopBarContent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.maxLineItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.Content as OrderAvailabilityContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.EditAndApproveAutoOrderContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.subscribeOnContentState as subscribeApproveContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approveNormative.EditAndApproveNormativeAutoOrderContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approveNormative.subscribeOnContentState as subscribeApproveNormativeContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create.EditAndCreateAutoOrderContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create.subscribeOnContentState as subscribeCreateContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrder.EditManualOrderContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrder.subscribeOnContentState as subscribeManualContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequest.EditManualOrderRequestContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequest.subscribeOnContentState as subscribeManualRequestContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequestWithCheckTm.EditManualOrderRequestWithCheckTmContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequestWithCheckTm.subscribeOnContentState as subscribeManualRequestWithCheckTmContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.Content as StoreSelectorCardContent

/**
 * Fixed column count of the catalog grid; rows that must span both columns go through maxLineItem
 * instead of taking one cell.
 */
private const val CATALOG_GRID_COLUMNS_COUNT = 2

/**
 * Stable grid key for the store selector row, so animateItem and scroll anchoring follow this row;
 * lazy grid keys must be unique, so it must not clash with the other key or with keys added by the
 * order-type content.
 */
private const val STORE_SELECTOR_KEY = "CatalogComponentContent_StoreSelector"

/**
 * Stable grid key for the order-availability row, kept distinct from the store selector key for
 * the same uniqueness reason.
 */
private const val ORDER_AVAILABILITY_SELECTOR_KEY = "CatalogComponentContent_OrderAvailability"

/**
 * The opt-in is needed for the Transition.Crossfade extension used for both the bottom bar and the
 * body.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun EditOrderComponent.Content(modifier: Modifier = Modifier) {
    // The whole screen is built inside BaseScreenComponentContent for this component; uiState,
    // UiEffect, snackbar and postIntent are used inside this block.
    BaseScreenComponentContent(this) {
        // A single grid state is remembered here and handed to every order-type subscription and
        // to the LazyVerticalGrid, so the content state and the grid work on the same scroll
        // position; creating it elsewhere would split them.
        val lazyGridState = rememberLazyGridState()
        // Read once and passed both to the Scaffold and to each content lambda, so the order-type
        // rows are drawn with the same surface color as the screen.
        val containerColor = MaterialTheme.colorScheme.surface

        // The slot itself is nullable; a null slot, or a slot with no child, gives a null
        // instance, which the when below maps to a null content state.
        val catalogSlotState = catalogSlot?.subscribeAsState()
        val catalogSlotInstance = catalogSlotState?.value?.child?.instance
        // Maps each catalog child to its order-type subscription, all bound to the shared grid
        // state. ApproveWithCheckTm reuses the approve-auto subscription, so it yields an
        // EditAndApproveAutoOrderContentState and is handled by that branch in both dispatches
        // below. This when is an expression with no else branch, so a new Child case needs its own
        // branch here.
        val catalogContentState = when (catalogSlotInstance) {
            is EditOrderComponent.Child.ApproveAuto -> catalogSlotInstance.component.subscribeApproveContentState(
                lazyGridState
            )
            is EditOrderComponent.Child.CreateAuto -> catalogSlotInstance.component.subscribeCreateContentState(
                lazyGridState
            )
            is EditOrderComponent.Child.ApproveNormative -> catalogSlotInstance.component.subscribeApproveNormativeContentState(
                lazyGridState
            )
            is EditOrderComponent.Child.Manual -> catalogSlotInstance.component.subscribeManualContentState(
                lazyGridState
            )
            is EditOrderComponent.Child.ManualRequest -> catalogSlotInstance.component.subscribeManualRequestContentState(
                lazyGridState
            )
            is EditOrderComponent.Child.ManualRequestWithCheckTm -> catalogSlotInstance.component.subscribeManualRequestWithCheckTmContentState(
                lazyGridState
            )
            is EditOrderComponent.Child.ApproveWithCheckTm -> catalogSlotInstance.component.subscribeApproveContentState(
                lazyGridState
            )
            // No child: neither the bottom bar nor the grid adds any order-type content, and the
            // grid shows only the two cards.
            null -> null
        }

        // Local loader flag, changed only by OnLoaderStateChanged effects; remember gives it no
        // saved value, so every fresh composition starts with the loader hidden until the
        // component posts an effect.
        var showLoader by remember { mutableStateOf(false) }
        // Handles one-shot effects from the component; currently the only handled effect copies
        // its showLoader value into the local flag.
        UiEffect {
            when (it) {
                is EditOrderComponent.Effect.OnLoaderStateChanged -> {
                    showLoader = it.showLoader
                }
            }
        }

        // The loader wraps the full Scaffold, so while isLoading is true it covers the top bar,
        // body and bottom bar together.
        FullScreenLoader(
            modifier = Modifier.fillMaxSize(),
            isLoading = showLoader
        ) {
            // Both the bottom bar and the body crossfade on uiState with contentKey set to the
            // state's class, so a fade runs only when the state kind changes (for example Content
            // to Error); a new Content value of the same class swaps without fading.
            Scaffold(
                modifier = modifier,
                topBar = { topBarComponent.TopBarContent {} },
                bottomBar = {
                    updateTransition(uiState.value).Crossfade(
                        contentKey = { data -> data::class }
                    ) { state ->
                        when (state) {
                            // Empty and Error still place a full-width box with
                            // navigationBarsPadding, so the bottom bar slot keeps reserving the
                            // navigation-bar inset while no actions are shown.
                            EditOrderComponent.State.Empty -> {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .navigationBarsPadding()
                                )
                            }
                            // Same inset-only placeholder as Empty, so switching between Empty and
                            // Error does not change the bottom inset.
                            EditOrderComponent.State.Error -> {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .navigationBarsPadding()
                                )
                            }
                            is EditOrderComponent.State.Content -> {
                                // Each order type draws its own bottom bar. The two manual types
                                // expose bottomBar while the others expose BottomBar, so each
                                // branch must call the matching member. The else branch covers the
                                // null state and draws nothing.
                                when (val catalogContentState = catalogContentState) {
                                    is EditManualOrderContentState -> catalogContentState.bottomBar()
                                    is EditManualOrderRequestContentState -> catalogContentState.bottomBar()
                                    is EditAndApproveAutoOrderContentState -> catalogContentState.BottomBar()
                                    is EditAndCreateAutoOrderContentState -> catalogContentState.BottomBar()
                                    is EditAndApproveNormativeAutoOrderContentState -> catalogContentState.BottomBar()
                                    is EditManualOrderRequestWithCheckTmContentState -> catalogContentState.BottomBar()
                                    else -> Unit
                                }
                            }
                        }
                    }
                },
                snackbarHost = snackbar,
                containerColor = containerColor
            ) { paddingValues ->
                updateTransition(uiState.value).Crossfade(
                    modifier = Modifier.padding(paddingValues),
                    contentKey = { data -> data::class }
                ) { state ->
                    when (state) {
                        is EditOrderComponent.State.Content -> {
                            // Horizontal padding shared by the two card rows and passed into the
                            // order-type content, so all rows line up on the same side margins.
                            val itemsPadding = PaddingValues(horizontal = HaloTheme.spacings.m8)
                            // Rows are emitted in a fixed order: an empty item, the store selector
                            // row, the order-availability row, then whatever the active order-type
                            // content state adds through this grid scope.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(CATALOG_GRID_COLUMNS_COUNT),
                                state = lazyGridState,
                                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                                content = {
                                    item {}

                                    maxLineItem(key = STORE_SELECTOR_KEY) {
                                        // The store selector slot is subscribed inside its own
                                        // item; when the slot or its child is null the item keeps
                                        // its key but renders nothing.
                                        val slot = storeSelectorSlot?.subscribeAsState()
                                        val instance = slot?.value?.child?.instance
                                        // Padding is applied before animateItem, so placement
                                        // animations move the padded card as one unit.
                                        if (instance != null) instance.StoreSelectorCardContent(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(itemsPadding)
                                                .padding(
                                                    bottom = HaloTheme.spacings.m4
                                                )
                                                .animateItem()
                                        )
                                    }

                                    maxLineItem(key = ORDER_AVAILABILITY_SELECTOR_KEY) {
                                        // Same pattern as the store selector: subscribed inside
                                        // the item, and empty content with the key kept when there
                                        // is no child.
                                        val orderAvailabilitySlot = orderAvailabilityComponentSlot?.subscribeAsState()
                                        val orderAvailabilityComponent =
                                            orderAvailabilitySlot?.value?.child?.instance
                                        // Same modifier chain as the store selector card, so both
                                        // cards share width, side padding and bottom spacing.
                                        if (orderAvailabilityComponent != null) orderAvailabilityComponent.OrderAvailabilityContent(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(itemsPadding)
                                                .padding(
                                                    bottom = HaloTheme.spacings.m4
                                                )
                                                .animateItem()
                                        )
                                    }

                                    when (val catalogContentState = catalogContentState) {
                                        is EditAndApproveAutoOrderContentState -> catalogContentState.content(this, itemsPadding, containerColor)
                                        is EditAndCreateAutoOrderContentState -> catalogContentState.content(this, itemsPadding, containerColor)
                                        is EditAndApproveNormativeAutoOrderContentState -> catalogContentState.content(this, itemsPadding, containerColor)
                                        is EditManualOrderContentState -> catalogContentState.content(this, itemsPadding, containerColor)
                                        is EditManualOrderRequestContentState -> catalogContentState.content(this, itemsPadding, containerColor)
                                        is EditManualOrderRequestWithCheckTmContentState -> catalogContentState.content(this, itemsPadding, containerColor)
                                        else -> Unit
                                    }
                                }
                            )
                        }
                        // Empty list: the action button posts ExitClick, so the user leaves the
                        // screen instead of retrying; the test tag lets UI tests find this state.
                        EditOrderComponent.State.Empty -> {
                            HaloEmptyState(modifier = Modifier.fillMaxSize().testTag("ConsumablesEditOrder_EmptyState"), text = stringResource(Res.string.features_services_powers_ncp__product_list_is_empty), onButtonClick = { postIntent(EditOrderComponent.Intent.ExitClick) })
                        }
                        // Load failure: the action button posts ReloadClick so the component can
                        // try again; the test tag identifies this state for UI tests.
                        EditOrderComponent.State.Error -> {
                            HaloErrorState(modifier = Modifier.fillMaxSize().testTag("ConsumablesEditOrder_ErrorState"), text = stringResource(Res.string.features_services_powers_ncp__product_list_load_failure), onButtonClick = { postIntent(EditOrderComponent.Intent.ReloadClick) })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the Content state with the default top bar through PreviewTemplate.
 */
@Composable
@Preview
private fun NcpCatalogContentPreview() {
    PreviewTemplate()
}

/**
 * Renders through AutoOrderPreviewTemplate, whose body is the same as PreviewTemplate, so this
 * preview shows the same default Content state.
 */
@Composable
@Preview
private fun AutoOrderContentPreview() {
    AutoOrderPreviewTemplate()
}

/**
 * Passes no arguments, so this preview also renders the default Content state, not a loading
 * state; the loader is only shown by an effect.
 */
@Composable
@Preview
private fun NcpCatalogLoadingPreview() {
    PreviewTemplate()
}

/**
 * Shows the Empty body, with its exit button and the inset-only bottom bar.
 */
@Composable
@Preview
private fun NcpCatalogEmptyPreview() {
    PreviewTemplate(state = EditOrderComponent.State.Empty)
}

/**
 * Shows the Error body, with its reload button and the inset-only bottom bar.
 */
@Composable
@Preview
private fun NcpCatalogErrorPreview() {
    PreviewTemplate(state = EditOrderComponent.State.Error)
}

/**
 * Also uses the defaults, so it renders the same Content state as the first preview.
 */
@Composable
@Preview
private fun NcpCatalogNoMatchPreview() {
    PreviewTemplate()
}

@Composable
private fun PreviewTemplate(
    state: EditOrderComponent.State = EditOrderComponent.State.Content,
    topBarState: TopBarComponent.State = TopBarComponent.State(
        title = "Title", isSearchAvailable = false
    )
) {
    // The preview component is rendered inside HaloTheme, since the screen reads HaloTheme
    // spacings.
    HaloTheme {
        PreviewEditOrderComponent(
            state,
            topBarState = topBarState
        ).Content()
    }
}

/**
 * Same defaults and body as PreviewTemplate; both build the preview component from the state and
 * top bar state and call Content.
 */
@Composable
private fun AutoOrderPreviewTemplate(
    state: EditOrderComponent.State = EditOrderComponent.State.Content,
    topBarState: TopBarComponent.State = TopBarComponent.State(
        title = "Title", isSearchAvailable = false
    )
) {
    // Identical construction to PreviewTemplate: the given state and top bar state go to
    // PreviewEditOrderComponent, and its Content is rendered inside HaloTheme.
    HaloTheme {
        PreviewEditOrderComponent(
            state,
            topBarState = topBarState
        ).Content()
    }
}

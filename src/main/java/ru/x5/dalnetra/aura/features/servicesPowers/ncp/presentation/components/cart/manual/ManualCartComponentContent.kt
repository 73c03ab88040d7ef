/*
 * Renders the manual cart screen. An extension on ManualCartComponent reads the component's
 * current UI state inside BaseScreenComponentContent. It casts that state to State and passes it
 * to a private stateless composable, together with renderers for two child components and an
 * intent callback. The stateless composable picks what to draw from the state: a loading overlay,
 * top-bar back and menu actions, a create-request bottom bar, and a cross-faded body for the
 * Empty, Error, Loading and Content cases. Opening and closing the overflow menu stays local, and
 * every other user action goes back to the component as an Intent value through onIntent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.consumables_arrow_left
import evnetra.features.ncp.consumables.presentation.generated.resources.consumables_broom
import evnetra.features.ncp.consumables.presentation.generated.resources.consumables_large_empty_cart
import evnetra.features.ncp.consumables.presentation.generated.resources.consumables_three_dots_vertical
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_create_request
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_empty_text
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_screen_title
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__product_list_load_failure

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.fullScreenLoader.FullScreenLoader
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.placeholder.CartPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.Content as CartAvailableBudgetContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.base.CartBottomBar
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.expandableProductList.Content as ExpandableProductListContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.ManualCartComponent.Intent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.ManualCartComponent.State

/**
 * Entry point for the screen, called on a ManualCartComponent. It draws inside
 * BaseScreenComponentContent, which supplies uiState and snackbar in its scope.
 */
@Composable
fun ManualCartComponent.Content(modifier: Modifier = Modifier) {
    this.BaseScreenComponentContent {
        // The current value must be a State. A value of any other type makes this cast throw
        // ClassCastException.
        val state = uiState.value as State
        // The bound postIntent reference is remembered per component instance, so it keeps its
        // identity across recompositions. Because of that, the remember(onIntent) click handlers
        // below stay cached instead of being rebuilt on every recomposition.
        val onIntent = remember(this@Content) { this@Content::postIntent }

        // The child components reach CartContent only as slot lambdas. This keeps CartContent
        // independent of the component, which lets the preview call it with empty slots.
        CartContent(
            state = state,
            snackbar = snackbar,
            availableBudgetContent = { availableBudgetComponent.CartAvailableBudgetContent() },
            expandableContent = { lazyItemScope ->
                expandableProductListComponent.ExpandableProductListContent(lazyItemScope)
            },
            onIntent = onIntent,
            modifier = modifier
        )
    }
}

/**
 * Stateless body of the screen. Everything it shows comes from state and the slots, and every
 * action leaves through onIntent.
 */
@Composable
private fun CartContent(
    state: State,
    snackbar: @Composable () -> Unit,
    availableBudgetContent: @Composable () -> Unit,
    expandableContent: @Composable (LazyItemScope) -> Unit,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds only whether the overflow menu is open. It is set by the menu button and cleared on
    // dismiss or after the clear-cart item is clicked. It uses plain remember, so it is not kept
    // across configuration changes.
    val showMenu = remember { mutableStateOf(false) }

    // Only State.Content can switch on the overlay. Every other state passes false, so for example
    // State.Loading shows the placeholder below rather than this loader.
    FullScreenLoader(
        modifier = modifier.fillMaxSize(),
        isLoading = (state as? State.Content)?.isLoading ?: false,
    ) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(resource = Res.string.features_services_powers_ncp__cart_screen_title),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = remember(onIntent) { { onIntent(Intent.Back) } },
                            modifier = Modifier.testTag(tag = "ConsumablesCart_BackButton"),
                        ) {
                            Icon(
                                painter = painterResource(resource = Res.drawable.consumables_arrow_left),
                                contentDescription = null,
                            )
                        }
                    },
                    actions = {
                        when (state) {
                            is State.Content -> {
                                // The menu button and its dropdown appear only when the cart has
                                // content. In every other state the actions row is left empty.
                                HaloIconButton(
                                    onClick = remember { { showMenu.value = true } },
                                    modifier = Modifier.testTag(tag = "ConsumablesCart_MenuButton"),
                                ) {
                                    Icon(
                                        painter = painterResource(resource = Res.drawable.consumables_three_dots_vertical),
                                        contentDescription = null,
                                    )
                                }

                                // The dropdown's visibility is driven entirely by showMenu.
                                // Tapping outside the menu resets that flag through
                                // onDismissRequest.
                                DropdownMenu(
                                    expanded = showMenu.value,
                                    onDismissRequest = remember { { showMenu.value = false } },
                                    shape = HaloTheme.shapes.small,
                                    containerColor = HaloTheme.colors.surfaceContainerLowest
                                ) {
                                    DropdownMenuItem(
                                        text = { Text(text = "Очистить корзину") },
                                        onClick = remember(onIntent) {
                                            {
                                                // The clear-cart intent is sent first, and the menu
                                                // is closed right after. This way the menu does not
                                                // stay open while the component handles the click.
                                                onIntent(Intent.ClearCartClick)
                                                showMenu.value = false
                                            }
                                        },
                                        leadingIcon = {
                                            Icon(
                                                painter = painterResource(resource = Res.drawable.consumables_broom),
                                                contentDescription = null,
                                            )
                                        }
                                    )
                                }
                            }

                            else -> {

                            }
                        }
                    },
                )
            },
            bottomBar = {
                when (state) {
                    is State.Content -> {
                        // The bottom bar exists only for Content. Whether its button is enabled
                        // and how the budget overrun is shown both come straight from the state
                        // flags.
                        CartBottomBar(
                            buttonText = stringResource(resource = Res.string.features_services_powers_ncp__cart_create_request),
                            enabled = state.isCompleteButtonEnabled,
                            exceedBudget = state.isBudgetExceed,
                            onClick = remember(onIntent) { { onIntent(Intent.CreateRequestClick) } },
                        )
                    }

                    else -> {

                    }
                }
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) { innerPadding ->
            Crossfade(targetState = state) { targetState ->
                when (targetState) {
                    // When the cart is empty, the state's button sends Leave to exit the screen;
                    // it does not reload.
                    State.Empty -> {
                        HaloEmptyState(
                            text = stringResource(resource = Res.string.features_services_powers_ncp__cart_empty_text),
                            onButtonClick = remember(onIntent) { { onIntent(Intent.Leave) } },
                            modifier = Modifier.fillMaxSize(),
                            icon = vectorResource(resource = Res.drawable.consumables_large_empty_cart),
                        )
                    }

                    // When loading failed, the state's button sends Refresh so the component can
                    // try to load again.
                    State.Error -> {
                        HaloErrorState(
                            text = stringResource(resource = Res.string.features_services_powers_ncp__product_list_load_failure),
                            onButtonClick = remember(onIntent) { { onIntent(Intent.Refresh) } },
                            modifier = Modifier.fillMaxSize()
                        )
                    }

                    // The placeholder sits outside a lazy list, so it applies innerPadding itself
                    // to stay clear of the top and bottom bars.
                    State.Loading -> {
                        CartPlaceholder(
                            modifier = Modifier
                                .padding(innerPadding)
                                .padding(horizontal = HaloTheme.spacings.m8),
                        )
                    }

                    is State.Content -> {
                        // The list builder is remembered and keyed only on the two slot lambdas,
                        // because it captures nothing else. LazyColumn therefore gets the same
                        // builder instance until a slot changes.
                        val content =
                            remember<LazyListScope.() -> Unit>(availableBudgetContent, expandableContent) {
                                {
                                    // First item: the available-budget block, padded horizontally
                                    // to match the placeholder, followed by a spacer of m3 height.
                                    item {
                                        Box(
                                            modifier = Modifier
                                                .padding(horizontal = HaloTheme.spacings.m8),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            availableBudgetContent()
                                        }
                                        Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m3))
                                    }

                                    item {
                                        // Passes this item's LazyItemScope to the product-list
                                        // slot, which lets the child use item-scoped modifiers.
                                        expandableContent(this)
                                    }

                                    item {
                                        // Adds 48 dp of empty space after the product list, at the
                                        // end of the scrollable content.
                                        Spacer(modifier = Modifier.height(height = 48.dp))
                                    }
                                }
                            }

                        // innerPadding is given as contentPadding rather than as a modifier. The
                        // padding then lives inside the scroll area, so the first and last items
                        // clear the bars while scrolled content can still pass beneath them.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = innerPadding,
                            content = content
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows CartContent in the Content state with the complete button disabled. All slots and the
 * intent callback are empty lambdas, so none of the child components are needed.
 */
@Composable
private fun CartContentPreview() {
    // Only isCompleteButtonEnabled is set, and every other Content field keeps its default.
    val mockState = State.Content(isCompleteButtonEnabled = false)
    CartContent(
        state = mockState,
        snackbar = {
            SnackbarHost(
                hostState = SnackbarHostState(),
            )
        },
        availableBudgetContent = {

        },
        expandableContent = {

        },
        onIntent = {

        },
        modifier = Modifier.fillMaxSize()
    )
}

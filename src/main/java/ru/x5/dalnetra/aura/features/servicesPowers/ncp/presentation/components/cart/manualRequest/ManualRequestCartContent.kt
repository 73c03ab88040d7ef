/*
 * Renders the manual-request cart screen for a ManualRequestCartComponent. The public extension
 * reads the component's current UI state and snackbar inside BaseScreenComponentContent. It passes
 * them to the private CartContent, together with the budget and product-list child contents and
 * postIntent. CartContent derives the loader, the top-bar actions, the bottom bar and the
 * crossfaded body from that one state value. Every user action leaves the screen only as an Intent
 * handed to onIntent. The only state kept locally is whether the overflow menu is open.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.Content
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import org.jetbrains.compose.resources.stringResource

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_clear
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_empty_text
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_screen_title
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_send_request_tsch
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__product_list_load_failure
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__to_ncp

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
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.Content as CartProductListContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest.ManualRequestCartComponent.Intent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest.ManualRequestCartComponent.State

/**
 * Child components are rendered through lambdas, so CartContent never touches the component or its
 * children directly; postIntent is passed as a function reference and becomes the single sink for
 * all intents.
 */
@Composable
public fun ManualRequestCartComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        // The state is unwrapped here and passed down as a plain value, so CartContent sees one
        // snapshot per composition of this block.
        val uiState = this.uiState.value
        val snackbar = this.snackbar
        CartContent(
            state = uiState,
            snackbar = snackbar,
            availableBudgetContent = {
                availableBudgetComponent.CartAvailableBudgetContent()
            },
            productListContent = { lazyItemScope ->
                cartProductListComponent.Content(lazyItemScope)
            },
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * The same state value decides four things: whether the loader overlay is active, whether the menu
 * button exists, whether the bottom bar exists, and which body the Crossfade shows. Keep these
 * checks in step when adding a new State variant.
 */
@Composable
private fun CartContent(
    state: State,
    snackbar: @Composable () -> Unit,
    availableBudgetContent: @Composable () -> Unit,
    productListContent: @Composable (LazyItemScope) -> Unit,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Visibility of the top bar overflow menu
    var showMenu by remember { mutableStateOf(false) }
    // The overlay is active only for State.Content with isLoading true. Every other state gets no
    // overlay, including State.Loading, which instead shows its own placeholder body below.
    FullScreenLoader(
        modifier = modifier.fillMaxSize(),
        isLoading = (state as? State.Content)?.isLoading == true,
    ) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_services_powers_ncp__cart_screen_title),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        HaloIconButton(
                            modifier = Modifier.testTag("ConsumablesCart_BackButton"),
                            content = {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null,
                                )
                            },
                            onClick = remember(onIntent) { { onIntent(Intent.Back) } },
                        )
                    },
                    actions = {
                        if (state is State.Content) {
                            // The menu button and its dropdown are composed only in the Content
                            // state, so clearing the cart cannot be requested from the empty,
                            // error or loading screens.
                            HaloIconButton(
                                modifier = Modifier.testTag("ConsumablesCart_MenuButton"),
                                content = {
                                    Icon(
                                        imageVector = Icons.Filled.MoreVert,
                                        contentDescription = null,
                                    )
                                },
                                onClick = remember { { showMenu = true } },
                            )
                            // Opening happens only through the menu button and closing through
                            // dismissal or the clear item; the remembered lambdas need no keys
                            // because they only write the delegated showMenu state.
                            DropdownMenu(
                                expanded = showMenu,
                                onDismissRequest = remember { { showMenu = false } },
                                shape = HaloTheme.shapes.small,
                                containerColor = HaloTheme.colors.surfaceContainerLowest,
                            ) {
                                // The click lambda is remembered with onIntent as key, so a new
                                // onIntent function produces a new handler instead of calling a
                                // stale one.
                                DropdownMenuItem(
                                    text = {
                                        Text(stringResource(Res.string.features_services_powers_ncp__cart_clear))
                                    },
                                    leadingIcon = {
                                        Icon(
                                            imageVector = Icons.Filled.Delete,
                                            contentDescription = null,
                                        )
                                    },
                                    onClick = remember(onIntent) {
                                        {
                                            // The intent is posted first and then the menu is
                                            // closed within the same click, so the clear request
                                            // is sent even though the menu disappears immediately.
                                            onIntent(Intent.ClearCartClick)
                                            showMenu = false
                                        }
                                    },
                                )
                            }
                        }
                    },
                )
            },
            bottomBar = {
                if (state is State.Content) {
                    // The bottom bar exists only in the Content state. Its enabled flag comes
                    // straight from isCompleteButtonEnabled, and isBudgetExceed is passed
                    // separately as exceedBudget, so the bar can still be rendered while disabled.
                    CartBottomBar(
                        buttonText = stringResource(Res.string.features_services_powers_ncp__cart_send_request_tsch),
                        enabled = state.isCompleteButtonEnabled,
                        exceedBudget = state.isBudgetExceed,
                        onClick = remember(onIntent) {
                            { onIntent(Intent.CreateRequestClick) }
                        },
                    )
                }
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) { innerPadding ->
            Crossfade(
                targetState = state,
            ) { currentState: State ->
                when (currentState) {
                    // The empty cart offers a button labelled with the to_ncp string that posts
                    // Intent.Leave rather than Back.
                    State.Empty -> HaloEmptyState(
                        modifier = Modifier.fillMaxSize(),
                        text = stringResource(Res.string.features_services_powers_ncp__cart_empty_text),
                        onButtonClick = remember(onIntent) { { onIntent(Intent.Leave) } },
                        icon = Icons.Filled.ShoppingCart,
                        buttonContent = { Text(text = stringResource(Res.string.features_services_powers_ncp__to_ncp)) },
                    )

                    // The load-failure body's button posts Intent.Refresh, which is the only retry
                    // path shown on this screen.
                    State.Error -> HaloErrorState(
                        modifier = Modifier.fillMaxSize(),
                        text = stringResource(Res.string.features_services_powers_ncp__product_list_load_failure),
                        onButtonClick = remember(onIntent) { { onIntent(Intent.Refresh) } },
                    )

                    // The bodies handle the Scaffold's inner padding differently. The placeholder
                    // applies innerPadding as a modifier plus horizontal m8 spacing. Empty and
                    // Error fill the whole area without it. Content uses innerPadding as
                    // LazyColumn contentPadding, so rows scroll beneath the bars.
                    State.Loading -> CartPlaceholder(Modifier.padding(innerPadding).padding(horizontal = HaloTheme.spacings.m8))

                    is State.Content -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = innerPadding,
                    ) {
                        // The budget box and the m3 spacer share one lazy item, so they always
                        // scroll together at the top of the list.
                        item {
                            // Only the budget gets horizontal m8 padding here; the product list
                            // item below receives none from this code.
                            Box(
                                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                availableBudgetContent()
                            }
                            Spacer(Modifier.height(HaloTheme.spacings.m3))
                        }

                        item {
                            // The entire product list occupies this single lazy item. The child
                            // receives this item's LazyItemScope rather than the LazyListScope, so
                            // it cannot add items of its own to the column.
                            productListContent(this)
                        }

                        item {
                            // A trailing m8 gap follows the product list, inside the bottom
                            // content padding that comes from innerPadding.
                            Spacer(Modifier.height(HaloTheme.spacings.m8))
                        }
                    }
                }
            }
        }
    }
}

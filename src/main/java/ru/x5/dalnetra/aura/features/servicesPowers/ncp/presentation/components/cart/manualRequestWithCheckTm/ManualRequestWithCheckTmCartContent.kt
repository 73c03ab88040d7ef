/*
 * Renders the cart screen for manual requests with a TM check as one Compose tree driven by the
 * component's current State. Content reads the component's uiState, snackbar and product-list
 * sub-component, then passes them to CartContent along with postIntent. CartContent keeps only one
 * piece of local UI state, whether the overflow menu is open. It picks the top-bar actions, the
 * bottom bar and the body from the State subtype, and every user action becomes an Intent sent
 * back through onIntent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_empty_text
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_screen_title
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_send_tm_request_tsch
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__product_list_load_failure
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__to_ncp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Trash
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.fullScreenLoader.FullScreenLoader
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.placeholder.CartPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.base.CartBottomBar
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.Content
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm.ManualRequestWithCheckTmCartComponent.Intent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm.ManualRequestWithCheckTmCartComponent.State

/**
 * Entry point that binds the component to the stateless CartContent, so the screen layout never
 * touches the component directly.
 */
@Composable
fun ManualRequestWithCheckTmCartComponent.Content(
    modifier: Modifier = Modifier
) {
    // Only uiState.value is handed down, so CartContent receives a plain State snapshot rather
    // than the holder that produced it.
    BaseScreenComponentContent(this) {
        // The product list is passed as a lambda taking a LazyItemScope so the sub-component can
        // draw itself inside CartContent's LazyColumn item.
        CartContent(
            state = uiState.value,
            snackbar = snackbar,
            productListContent = { lazyItemScope ->
                this@Content.cartProductListComponent.Content(lazyItemScope)
            },
            onIntent = this@Content::postIntent,
            modifier = modifier
        )
    }
}

/**
 * Chooses what to show from the State subtype: Loading, Error, Empty or Content. Every click
 * becomes an Intent through onIntent, except opening or closing the menu, which only changes
 * showMenu.
 */
@Composable
private fun CartContent(
    state: State,
    snackbar: @Composable () -> Unit,
    productListContent: @Composable (LazyItemScope) -> Unit,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Visibility of the overflow menu in the top bar
    var showMenu by remember { mutableStateOf(false) }

    // The loader's isLoading flag is true only for State.Loading; the Scaffold below is still
    // built in that state, so its body can show the cart placeholder.
    FullScreenLoader(
        modifier = modifier.fillMaxSize(),
        isLoading = state is State.Loading,
    ) {
        // Scaffold supplies innerPadding for the top and bottom bars, which the Loading and
        // Content bodies apply to keep their content clear of those bars.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_services_powers_ncp__cart_screen_title),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        HaloIconButton(
                            modifier = Modifier.testTag("ConsumablesCart_BackButton"),
                            onClick = { onIntent(Intent.Back) },
                            content = { HaloIcon(HaloIcons.X24.ArrowLeft) }
                        )
                    },
                    actions = {
                            if (state is State.Content) {
                                // The menu button and its dropdown exist only in State.Content, so
                                // clearing the cart cannot be triggered while loading, on error,
                                // or when the cart is empty.
                                HaloIconButton(
                                    modifier = Modifier.testTag("ConsumablesCart_MenuButton"),
                                    onClick = { showMenu = true },
                                    content = { HaloIcon(HaloIcons.X24.MenuKebab, "Меню") }
                                )
                                // The menu's visibility depends only on showMenu; dismissing it by
                                // tapping outside resets the flag without sending any intent.
                                DropdownMenu(
                                    expanded = showMenu,
                                    onDismissRequest = { showMenu = false },
                                    shape = HaloTheme.shapes.small,
                                    containerColor = HaloTheme.colors.surfaceContainerLowest
                                ) {
                                    // Clicking the item sends ClearCartClick first and then closes
                                    // the menu, so the intent is sent even though the menu closes
                                    // on the same click.
                                    DropdownMenuItem(
                                        text = { Text("Очистить корзину") },
                                        onClick = {
                                            onIntent(Intent.ClearCartClick)
                                            showMenu = false
                                        },
                                        leadingIcon = {
                                            HaloIcon(
                                                HaloIcons.X24.Trash,
                                                null
                                            )
                                        }
                                    )
                                }
                            }
                        }
                )
            },
            bottomBar = {
                if (state is State.Content) {
                    // The send-request button appears only in State.Content and is always enabled
                    // with exceedBudget set to false, so this screen never shows the budget
                    // warning or a disabled button.
                    CartBottomBar(
                        buttonText = stringResource(Res.string.features_services_powers_ncp__cart_send_tm_request_tsch),
                        enabled = true,
                        exceedBudget = false,
                        onClick = { onIntent(Intent.CreateRequestClick) }
                    )
                }
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) { innerPadding ->
            Crossfade(
                targetState = state
            ) { currentState ->
                when (currentState) {
                    is State.Error -> {
                        // The error body offers a retry that sends Intent.Refresh; here the body
                        // fills the screen and does not apply innerPadding.
                        HaloErrorState(
                            modifier = Modifier.fillMaxSize(),
                            text = stringResource(Res.string.features_services_powers_ncp__product_list_load_failure),
                            onButtonClick = { onIntent(Intent.Refresh) }
                        )
                    }
                    // Empty and Loading are matched by value rather than with is, because they are
                    // single objects while Error and Content are checked by type.
                    State.Empty -> {
                        // The empty-state button sends Intent.Leave, which is separate from the
                        // Intent.Back sent by the top-bar arrow.
                        HaloEmptyState(
                            text = stringResource(Res.string.features_services_powers_ncp__cart_empty_text),
                            modifier = Modifier.fillMaxSize(),
                            buttonContent = { Text(text = stringResource(Res.string.features_services_powers_ncp__to_ncp)) },
                            onButtonClick = { onIntent(Intent.Leave) }
                        )
                    }
                    // While loading, a cart placeholder fills the body, inset by innerPadding and
                    // by the horizontal m8 spacing.
                    State.Loading -> {
                        CartPlaceholder(
                            modifier = Modifier
                                .padding(innerPadding)
                                .padding(
                                    horizontal = HaloTheme.spacings.m8,
                                )
                        )
                    }
                    is State.Content -> {
                        // contentPadding takes innerPadding so the first and last items can scroll
                        // clear of the top and bottom bars instead of being cut off.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = innerPadding,
                        ) {
                            // The whole product list is one LazyColumn item, so its own layout,
                            // not the LazyColumn, decides how its rows are arranged.
                            item {
                                productListContent(this)
                            }

                            // A trailing m12 spacer adds extra space after the product list at the
                            // end of the scroll.
                            item {
                                Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
                            }
                        }
                    }
                }
            }
        }
    }
}

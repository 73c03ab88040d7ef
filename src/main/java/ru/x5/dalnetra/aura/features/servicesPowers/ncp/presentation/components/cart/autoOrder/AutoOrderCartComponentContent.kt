/*
 * Renders the auto-order cart screen for AutoOrderCartComponent. The public Content extension
 * takes the current state, snackbar and child component contents from the component and passes
 * them to a private, state-driven CartContent. CartContent wraps a Scaffold in a full-screen
 * loader and shows a top bar with a back button. The create-request bottom bar appears only in the
 * Content state, and the body crossfades between placeholder, empty, error and list views. User
 * actions are not handled here: every button turns into an Intent value sent through onIntent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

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
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_create_request
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_empty_text
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_screen_title
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__product_list_load_failure

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.fullScreenLoader.FullScreenLoader
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.placeholder.CartPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.Content
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.base.CartBottomBar
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.Content

/**
 * Runs inside BaseScreenComponentContent with the component as receiver, which is how uiState,
 * snackbar, the child components and postIntent are reached. The child screens are passed as
 * lambdas, so CartContent never touches the components, and the preview below can supply empty
 * ones.
 */
@Composable
fun AutoOrderCartComponent.Content(modifier: Modifier = Modifier) = BaseScreenComponentContent(this) {
    CartContent(
        state = uiState.value,
        snackbar = snackbar,
        availableBudgetContent = { availableBudgetComponent.Content() },
        productListContent = { cartProductListComponent.Content(it) },
        onIntent = ::postIntent,
        modifier = modifier,
    )
}

@Composable
private fun CartContent(
    state: AutoOrderCartComponent.State,
    snackbar: @Composable () -> Unit,
    availableBudgetContent: @Composable () -> Unit,
    productListContent: @Composable (LazyItemScope) -> Unit,
    onIntent: (AutoOrderCartComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The overlay loader is on only for the Content state with isLoading true. The safe cast turns
    // Loading, Empty and Error into false, so they never get the overlay; Loading shows its own
    // placeholder instead.
    FullScreenLoader(
        modifier = modifier.fillMaxSize(),
        isLoading = (state as? AutoOrderCartComponent.State.Content)?.isLoading == true
    ) {
        // Each click handler in this Scaffold is wrapped in remember keyed on onIntent, so a new
        // lambda is built only when onIntent itself changes, not on every recomposition.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_services_powers_ncp__cart_screen_title),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = remember(onIntent) {
                                { onIntent(AutoOrderCartComponent.Intent.Back) }
                            },
                            modifier = Modifier.testTag("ConsumablesCart_BackButton")
                        ) {}
                    }
                )
            },
            bottomBar = {
                if (state is AutoOrderCartComponent.State.Content) {
                    // Shown only in the Content state. The button's enabled flag and the
                    // budget-exceeded flag come straight from the state, and deliveryDate is
                    // passed through as the state's string, for example "26.08.2025" in the
                    // preview.
                    CartBottomBar(
                        buttonText = stringResource(Res.string.features_services_powers_ncp__cart_create_request),
                        deliveryDate = state.deliveryDate,
                        enabled = state.isCompleteButtonEnabled,
                        exceedBudget = state.isBudgetExceed,
                        onClick = remember(onIntent) {
                            { onIntent(AutoOrderCartComponent.Intent.CreateRequestClick) }
                        }
                    )
                }
            },
            snackbarHost = { snackbar() },
            containerColor = HaloTheme.colors.surface
        ) { scaffoldPadding ->
            Crossfade(state) { targetState ->
                when (targetState) {
                    // The placeholder is inset by the scaffold padding plus horizontal m8 spacing.
                    // The empty and error views below fill the whole size and are not given the
                    // scaffold padding.
                    AutoOrderCartComponent.State.Loading -> {
                        CartPlaceholder(modifier = Modifier.padding(scaffoldPadding).padding(horizontal = HaloTheme.spacings.m8))
                    }
                    // The empty-state button sends Leave, which is a separate intent from the top
                    // bar's Back.
                    AutoOrderCartComponent.State.Empty -> {
                        HaloEmptyState(
                            text = stringResource(Res.string.features_services_powers_ncp__cart_empty_text),
                            modifier = Modifier.fillMaxSize(),
                            onButtonClick = remember(onIntent) {
                                { onIntent(AutoOrderCartComponent.Intent.Leave) }
                            },
                        )
                    }
                    // The error-state button sends Refresh to retry loading.
                    AutoOrderCartComponent.State.Error -> {
                        HaloErrorState(
                            text = stringResource(Res.string.features_services_powers_ncp__product_list_load_failure),
                            modifier = Modifier.fillMaxSize(),
                            onButtonClick = remember(onIntent) {
                                { onIntent(AutoOrderCartComponent.Intent.Refresh) }
                            }
                        )
                    }
                    is AutoOrderCartComponent.State.Content -> {
                        // The list builder is remembered keyed on the two content lambdas.
                        // LazyColumn therefore gets the same content lambda across recompositions
                        // until either child lambda changes.
                        val listContent = remember<LazyListScope.() -> Unit>(availableBudgetContent, productListContent) {
                            {
                                // The budget block and the m3 spacer under it share one lazy item,
                                // so they scroll and are placed together.
                                item {
                                    Box(Modifier.padding(horizontal = HaloTheme.spacings.m8)) {
                                        availableBudgetContent()
                                    }
                                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
                                }
                                // The whole product list is composed as a single lazy item, and
                                // its LazyItemScope is handed to the child content.
                                item {
                                    productListContent(this)
                                }
                                item {
                                }
                            }
                        }
                        // Passing the scaffold padding as contentPadding puts it inside the
                        // scrolling area. The first and last items then clear the top and bottom
                        // bars while the rest of the list can still scroll under them.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = scaffoldPadding,
                            content = listContent
                        )
                    }
                }
            }
        }
    }
}

/**
 * Previews the Content state with the loader off and a fixed delivery date. Any other
 * State.Content fields take their constructor defaults, and all callbacks and child contents are
 * empty.
 */
@Preview
@Composable
private fun CartContentPreview() {
    CartContent(
        state = AutoOrderCartComponent.State.Content(
            isLoading = false,
            deliveryDate = "26.08.2025"
        ),
        snackbar = {},
        availableBudgetContent = {},
        productListContent = {},
        onIntent = {},
        modifier = Modifier.fillMaxSize(),
    )
}

/*
 * Renders an order details screen from a component's observed state as one of three views: a
 * skeleton while loading, an error view with retry, or the order card with an optional rejection
 * banner. The public extension reads the component's state and comment sheet slot, draws a
 * full-screen loader over the body when a Content state is busy, and passes a plain state plus an
 * intent callback to private composables. Back, product, retry, reject and approve taps are each
 * sent back as an Intent through postIntent. These composables keep no state of their own. The
 * approve and reject bar appears only for Content states that set bottomBarVisible.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.Content
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__approve
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__failed_to_load_order_details
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_value
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__reject

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.fullScreenLoader.FullScreenLoader
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail.OrderDetailsCardPlaceholder
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.Content as CommentBottomSheetContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.OrderDetailsComponent.State
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.components.OrderDetailsCard
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.UiOrderProduct

@Composable
fun OrderDetailsComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent {
        // The loader flag is true only for a Content state whose isLoading is true. For Loading or
        // Error the safe cast gives null, and null == true is false, so the loader stays off and
        // those states show their own views.
        FullScreenLoader(
            modifier = modifier.fillMaxSize(),
            isLoading = (uiState.value as? State.Content)?.isLoading == true,
        ) {
            // Shows the comment bottom sheet while its slot holds a child
            this@Content.commentBottomSheet?.subscribeAsState()?.value?.child?.instance?.let { component ->
                component.Content()
            }
            // orderNumber comes from the component rather than from the state, so the title is
            // filled in even while loading or after an error.
            OrderDetailsComponentContent(
                orderNumber = this@Content.orderNumber,
                state = uiState.value,
                snackbar = snackbar,
                onIntent = this@Content::postIntent,
            )
        }
    }
}

/**
 * Takes a plain state and callback instead of the component, so the whole scaffold is driven by
 * whatever state value it is given. Each branch applies the scaffold's contentPadding so the body
 * clears the top bar and, when present, the bottom bar. In the Content branch a tapped
 * UiOrderProduct is turned into ProductClick carrying its id, plu, name and categoryId, in that
 * order.
 */
@Composable
private fun OrderDetailsComponentContent(
    orderNumber: String,
    state: OrderDetailsComponent.State,
    snackbar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onIntent: (OrderDetailsComponent.Intent) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(
                    Res.string.features_sap_ncp_capex__order_value,
                    orderNumber,
                ),
                navigationIcon = {
                    IconButton(
                        onClick = { onIntent(OrderDetailsComponent.Intent.BackClick) },
                        modifier = Modifier.testTag("TopBar_BackButton"),
                    ) {
                        // contentDescription is null, so the icon itself gives no label to
                        // accessibility services.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
            )
        },
        bottomBar = {
            if (state is State.Content && state.bottomBarVisible) {
                // Loading and Error states, or Content with bottomBarVisible false, compose
                // nothing here, so the scaffold reserves no bottom space.
                AnimatedBottomBar(onIntent = onIntent)
            }
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { contentPadding ->
        StateCrossfade(
            targetState = state,
        ) { state ->
            when (state) {
                is State.Content -> Content(
                    state = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(contentPadding),
                    onProductClick = { product ->
                        onIntent(
                            OrderDetailsComponent.Intent.ProductClick(
                                product.id,
                                product.plu,
                                product.name,
                                product.categoryId
                            )
                        )
                    },
                )

                // Error and Loading fill the whole size, while Content only fills the width and
                // takes the height of its column.
                State.Error -> ErrorContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                ) {
                    // Retry only posts RetryClick; reloading, and the move back to Loading, are
                    // left to the component.
                    onIntent(OrderDetailsComponent.Intent.RetryClick)
                }

                State.Loading -> LoadingContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                )
            }
        }
    }
}

/**
 * Shows a fixed failure title, and its action button calls onRetryClick.
 */
@Composable
private fun ErrorContent(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    HaloErrorState(
        title = stringResource(Res.string.features_sap_ncp_capex__failed_to_load_order_details),
        onActionClick = onRetryClick,
        modifier = modifier,
    )
}

/**
 * Pads the placeholder by m8, the same padding the Content column uses, so the skeleton sits where
 * the real card will appear.
 */
@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    OrderDetailsCardPlaceholder(
        modifier = modifier
            .padding(HaloTheme.spacings.m8),
    )
}

/**
 * Stacks an optional rejection banner above the order card, spaced m8 apart and aligned to the
 * start edge.
 */
@Composable
private fun Content(
    state: State.Content,
    modifier: Modifier = Modifier,
    onProductClick: (UiOrderProduct) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner appears only when the order has a non-null commentReject, and shows that
        // comment as its description.
        state.order.commentReject?.let { message ->
            HaloNegativeBanner(
                title = "",
                description = message,
                modifier = Modifier.fillMaxWidth(),
                leadingContent = {},
            )
        }
        // The card gets the whole order and forwards product taps to onProductClick, which turns
        // them into ProductClick intents.
        OrderDetailsCard(
            order = state.order,
            onProductClick = onProductClick,
        )
    }
}

/**
 * Bottom bar with reject and approve actions, which post RejectClick and ApproveClick. Any
 * confirmation or comment entry is left to the component.
 */
@Composable
private fun AnimatedBottomBar(
    modifier: Modifier = Modifier,
    onIntent: (OrderDetailsComponent.Intent) -> Unit,
) {
    // animateContentSize animates changes in this box's measured size, so a change in the bar's
    // height is animated rather than instant.
    Box(
        modifier = modifier.fillMaxWidth().animateContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        HaloFixedButtonBar {
            // The reject button is a secondary button with colors built from the theme's error and
            // onPrimary colors. Both buttons take weight(1f), so they split the bar's width
            // equally.
            HaloSecondaryLargeButton(
                colors = HaloSecondaryLargeButtonDefaults.colors(
                    HaloTheme.colors.error,
                    HaloTheme.colors.onPrimary,
                ),
                modifier = Modifier.weight(1f),
                onClick = { onIntent(OrderDetailsComponent.Intent.RejectClick) },
            ) {
                Text(
                    text = stringResource(Res.string.features_sap_ncp_capex__reject),
                    color = HaloTheme.colors.error,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
            // Approve is the primary button. Its label uses onPrimary to contrast with the primary
            // fill, while the reject label uses the error color.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = { onIntent(OrderDetailsComponent.Intent.ApproveClick) },
            ) {
                Text(
                    text = stringResource(Res.string.features_sap_ncp_capex__approve),
                    color = HaloTheme.colors.onPrimary,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
    }
}

@Composable
private fun OrderDetailsComponentContentPreview() {
    HaloTheme {
    }
}

/*
 * Renders the order details screen from the state of an OrderDetailsComponent and turns user taps
 * into intents posted back to it. The public entry point reads the order number, snackbar and
 * current UI state from the component's screen scope and passes them as plain values to a private
 * content function. That function puts a scaffold with a back button and an optional repeat button
 * inside a full-screen loader, then picks a placeholder, an error view or the order card according
 * to the state. Two preview functions feed the same content function with fixed states.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderDetails
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.common_ic_arrow_back_24
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__failed_to_load_order_details
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__order_detail_negative_status_title
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__order_value
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__try_order

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.fullScreenLoader.FullScreenLoader
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail.OrderDetailsCardPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.components.details.OrderDetailsCard
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrderStatus

/**
 * Connects the component to the stateless content; recomposes whenever uiState changes, because
 * uiState.value is read here.
 */
@Composable
fun OrderDetailsComponentContent(
    component: OrderDetailsComponent,
    modifier: Modifier = Modifier,
) {
    // snackbar and uiState are not qualified, so they come from the scope
    // BaseScreenComponentContent gives its content lambda.
    BaseScreenComponentContent(component) {
        // remember(component) keeps one postIntent reference while the component stays the same,
        // so the lambdas below that are keyed on onIntent are not rebuilt on every recomposition.
        OrderDetailsContent(
            orderNumber = component.orderNumber,
            onIntent = remember(component) { component::postIntent },
            modifier = modifier,
            snackbar = snackbar,
            state = uiState.value,
        )
    }
}

/**
 * Takes plain values and an intent callback rather than the component, which lets the previews
 * below drive it with fixed states.
 */
@Composable
private fun OrderDetailsContent(
    orderNumber: String,
    onIntent: (OrderDetailsComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
    snackbar: @Composable () -> Unit,
    state: OrderDetailsComponent.State,
) {
    // The safe cast makes isLoading false for Loading and Error; only a Data state whose isLoading
    // is true sets it, and the Loading state shows a placeholder instead.
    FullScreenLoader(
        modifier = modifier.fillMaxSize(),
        isLoading = (state as? OrderDetailsComponent.State.Data)?.isLoading == true,
    ) {
        // The title formats orderNumber into a string resource, so it shows even before details
        // load; the back button only posts BackClick and leaves navigation to the component.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_services_powers_ncp__order_value, orderNumber),
                    modifier = Modifier.testTag("ConsumablesOrderDetails_Title"),
                    navigationIcon = {
                        HaloIconButton(
                            modifier = Modifier.testTag("ConsumablesOrderDetails_BackButton"),
                            onClick = remember(onIntent) { { onIntent(OrderDetailsComponent.Intent.BackClick) } },
                        ) {
                            // contentDescription is null, so the icon carries no accessibility
                            // label of its own.
                            Icon(
                                painter = painterResource(Res.drawable.common_ic_arrow_back_24),
                                contentDescription = null,
                            )
                        }
                    }
                )
            },
            snackbarHost = snackbar,
            bottomBar = {
                val orderDetails = (state as? OrderDetailsComponent.State.Data)?.orderDetails
                if (orderDetails?.isCanRepeat == true) {
                    // Shown only for a Data state with isCanRepeat true; a null orderDetails or
                    // false hides the bar's content. The bottom padding adds the navigation bar
                    // inset to m6, so the button sits above the system navigation bar.
                    HaloPrimaryLargeButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m8)
                            .padding(top = HaloTheme.spacings.m6)
                            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + HaloTheme.spacings.m6)
                            .testTag("ConsumablesOrderDetails_RepeatButton"),
                        onClick = remember(onIntent, state) {
                            {
                                // The callback is keyed on state as well as onIntent because it
                                // captures orderDetails; keyed on onIntent alone it would keep the
                                // id and budgetId of an earlier state. orderDetails is non-null
                                // here because the enclosing check passed.
                                onIntent(
                                    OrderDetailsComponent.Intent.RepeatOrderClick(
                                        orderId = orderDetails.id,
                                        budgetId = orderDetails.budgetId,
                                    ),
                                )
                            }
                        },
                        content = { Text(stringResource(Res.string.features_services_powers_ncp__try_order)) },
                    )
                }
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            when (state) {
                is OrderDetailsComponent.State.Loading -> {
                    // The placeholder gets horizontal m8 padding plus the scaffold's padding, the
                    // same as the Data column, so the loaded card lines up with it.
                    OrderDetailsCardPlaceholder(
                        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
                            .padding(paddingValues),
                    )
                }

                is OrderDetailsComponent.State.Error -> {
                    // Retry only posts RetryClick; the component decides how to reload and which
                    // state follows.
                    ErrorContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        onRetryClick = remember(onIntent) { { onIntent(OrderDetailsComponent.Intent.RetryClick) } },
                    )
                }

                is OrderDetailsComponent.State.Data -> {
                    // Items in the column are spaced m8 apart, so the banner, when present, sits
                    // m8 above the card.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = HaloTheme.spacings.m8)
                            .padding(paddingValues),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    ) {
                        // Both conditions must hold: a COORDINATION_REJECTED order with
                        // isTmRejectBannerVisible false shows only the card, and a true flag on
                        // any other status shows no banner.
                        if ( state.orderDetails.status == UiOrderStatus.COORDINATION_REJECTED
                            && state.isTmRejectBannerVisible
                        ) {
                            HaloNegativeBanner(
                                title = stringResource(Res.string.features_services_powers_ncp__order_detail_negative_status_title),
                                description = "",
                            )
                        }
                        // The card is always drawn in the Data state, below the banner if there is
                        // one.
                        OrderDetailsCard(order = state.orderDetails)
                    }
                }
            }
        }
    }
}

/**
 * Shows the failed-to-load text and wires the state's button to onRetryClick; the caller supplies
 * the size and padding through the modifier.
 */
@Composable
private fun ErrorContent(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    HaloErrorState(
        modifier = modifier,
        text = stringResource(Res.string.features_services_powers_ncp__failed_to_load_order_details),
        onButtonClick = onRetryClick,
    )
}

/**
 * Renders the Loading branch: top bar with the sample order number, the placeholder card, and no
 * repeat button.
 */
@Composable
private fun OrderDetailsContentLoadingStatePreview() {
    HaloTheme {
        OrderDetailsContent(
            orderNumber = "90688732",
            onIntent = {},
            snackbar = {},
            state = OrderDetailsComponent.State.Loading,
        )
    }
}

/**
 * Renders the Data branch with previewData; isCanRepeat is false, so no repeat button appears, and
 * the status is COORDINATED, so no banner appears either.
 */
@Composable
private fun OrderDetailsContentDataStatePreview() {
    HaloTheme {
        OrderDetailsContent(
            orderNumber = "90688732",
            onIntent = {},
            snackbar = {},
            state = previewData(),
        )
    }
}

/**
 * Sample details for the Data preview: one order with two products.
 */
private fun previewData() = OrderDetailsComponent.State.Data(
    orderDetails = UiOrderDetails(
        id = "1",
        budgetId = "2",
        title = "НКЗ - МатериалТорговлСкл",
        status = UiOrderStatus.COORDINATED,
        expenseGroup = "Материалы для торговой сети",
        createdAt = "23.04.2025 в 13:23",
        approvedAt = "23.04.2025 в 13:23",
        deliveryAt = "30.04.2025",
        itemQuantity = 2,
        totalSum = "3 570",
        products = List(2) { index ->
            UiOrderItem(
                id = index.toString(),
                name = "Папка-конверт А4 с кнопкой 180мкм уп10шт",
                plu = "80095247",
                quantity = "1000",
                label = "КДК",
                price = "44 351,25",
                image = emptyImage,
                deliveryAt = "30.04.2025",
            )
        },
        isCanRepeat = false,
    ),
    isTmRejectBannerVisible = false,
)

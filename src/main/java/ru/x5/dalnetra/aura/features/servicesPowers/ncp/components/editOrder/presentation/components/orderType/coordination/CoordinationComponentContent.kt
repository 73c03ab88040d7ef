/*
 * Renders the coordination step of order editing from the component's `uiState` and turns every
 * user action into an intent posted back to the component. A full-screen loader wraps a scaffold
 * with a back-button top bar, a bottom bar holding the budget summary and confirm button, and a
 * body that crossfades between placeholder, error, empty and data layouts. The crossfade keys on
 * the state's class, so a new `Data` value, such as one with a toggled selection, updates in place
 * instead of fading. In the data layout, the order list is passed through
 * `CoordinationAvailabilityContentState`, which is derived from `OrderAvailabilityComponent`'s
 * state flow, so that state decides how the list is emitted.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.components.StoreOrderCard
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__available_budget
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__available_budget_short
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__clear_selection
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__confirm
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__failed_to_load_orders_list
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__leave
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__no_orders_yet
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__orders_price
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__select_all

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.fullScreenLoader.FullScreenLoader
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.UiStoreInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.UiStoreOrder

/**
 * Builds the whole screen inside the `BaseScreenComponentContent` block, which is where `uiState`
 * and `snackbar` are read. Nothing here holds state of its own: every callback only posts a
 * `CoordinationComponent.Intent`, and the next `uiState` value drives what is drawn.
 */
@Composable
fun CoordinationComponentContent(
    component: CoordinationComponent,
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(component) {
        // The safe cast gives null for `Loading`, `Error` and `Empty`, and `null == true` is
        // false. So the full-screen loader only covers the screen while a `Data` state reports
        // `isLoading`; the `Loading` state shows placeholder cards instead.
        FullScreenLoader(
            isLoading = (uiState.value as? CoordinationComponent.State.Data)?.isLoading == true,
            modifier = modifier.fillMaxSize(),
        ) {
            Scaffold(
                modifier = modifier,
                topBar = {
                    HaloTopBar(
                        title = component.budgetCategoryName,
                        navigationIcon = {
                            HaloIconButton(
                                onClick = {
                                    component.postIntent(CoordinationComponent.Intent.BackClick)
                                },
                            ) {
                                // The icon has no content description, so accessibility services
                                // only see the surrounding icon button.
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null,
                                )
                            }
                        },
                    )
                },
                bottomBar = {
                    val state = uiState.value
                    if (state is CoordinationComponent.State.Data) {
                        // The bottom bar exists only for `Data`, and it is empty in every other
                        // state. The budget slot renders nothing when `budget` is null. The
                        // confirm callback is remembered with `component` as its key, so its
                        // identity stays the same across recompositions until the component
                        // changes.
                        BottomBar(
                            state = state,
                            availableBudgetContent = { state.budget?.let { AvailableBudgetContent(budget = it) } },
                            onCreateClick = remember(component) {
                                { component.postIntent(CoordinationComponent.Intent.RequestOrdersClick) }
                            },
                        )
                    }
                },
                snackbarHost = snackbar,
                containerColor = HaloTheme.colors.surface,
            ) { paddingValues ->
                @OptIn(ExperimentalAnimationApi::class)
                updateTransition(targetState = uiState.value).Crossfade(
                    contentKey = { state -> state::class },
                ) { state ->
                    when (state) {
                        is CoordinationComponent.State.Loading -> LoadingContent(
                            modifier = Modifier.fillMaxSize(),
                            paddingValues = paddingValues,
                        )

                        is CoordinationComponent.State.Error -> ErrorContent(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                            onRetryClick = { component.postIntent(CoordinationComponent.Intent.RetryClick) },
                        )

                        is CoordinationComponent.State.Empty -> EmptyContent(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                            onLeaveClick = { component.postIntent(CoordinationComponent.Intent.LeaveClick) },
                        )

                        is CoordinationComponent.State.Data -> {
                            // Collected only inside the `Data` branch, so the availability flow is
                            // observed only while data is on screen. The `by` delegate reads the
                            // `State` value, which makes this branch recompose when availability
                            // changes.
                            val contentState by component.orderAvailabilityComponent.subscribeOnContentState()

                            // A checkbox change sends only the order id and the new flag, whereas
                            // a card click sends the whole `UiStoreOrder` in `OrderClicked`.
                            Content(
                                state = state,
                                contentState = contentState,
                                paddingValues = paddingValues,
                                modifier = Modifier.fillMaxSize(),
                                onOrderCheckedChange = { order, checked ->
                                    component.postIntent(
                                        CoordinationComponent.Intent.OrderCheckedChange(
                                            order.id,
                                            checked,
                                        ),
                                    )
                                },
                                onOrderCardClick = { order ->
                                    component.postIntent(CoordinationComponent.Intent.OrderClicked(order))
                                },
                                onSelectAllClick = {
                                    component.postIntent(CoordinationComponent.Intent.SelectAllClick)
                                },
                                onClearSelectionClick = {
                                    component.postIntent(CoordinationComponent.Intent.ClearSelectionClick)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Turns the component's state flow into a Compose `State` of the wrapper type.
 * `collectAsStateWithLifecycle` only collects while the lifecycle is at least STARTED; otherwise
 * it keeps the last value.
 */
@Composable
fun OrderAvailabilityComponent.subscribeOnContentState(): State<CoordinationAvailabilityContentState> {
    val availabilityState by this.state.collectAsStateWithLifecycle()
    // Keyed on the collected value, so every new availability state creates a new `derivedStateOf`
    // wrapping that value. The returned `State` therefore always holds a wrapper around the latest
    // availability state.
    return remember(availabilityState) {
        derivedStateOf { CoordinationAvailabilityContentState(availabilityState) }
    }
}

/**
 * Draws the fixed bar with the budget summary, the order total and the confirm button. It renders
 * nothing at all when `isControlsVisible` is false.
 */
@Composable
private fun BottomBar(
    state: CoordinationComponent.State.Data,
    availableBudgetContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onCreateClick: () -> Unit,
) {
    if (state.isControlsVisible) {
        // The top content shows the budget block first. The total row appears only when both
        // `budget` and its `totalCost` are non-null.
        HaloFixedButtonBar(
            modifier = modifier.fillMaxWidth(),
            topContent = {
                availableBudgetContent()
                state.budget?.totalCost?.let { totalSum ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(Res.string.features_services_powers_ncp__orders_price),
                            style = HaloTheme.typography.labelLarge,
                        )
                        // `weight(1f)` gives the total all the width left after the label, and
                        // `TextAlign.End` pushes it to the right edge, so the label sits at the
                        // start and the sum at the end.
                        Text(
                            text = totalSum,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("ConsumablesCoordination_TotalSum"),
                            style = HaloTheme.typography.labelLarge,
                            textAlign = TextAlign.End,
                        )
                    }
                }
            },
            containerColor = HaloTheme.colors.surfaceContainerLow,
        ) {
            // The button is enabled only when the budget has no `over` value and nothing is
            // loading. For example, an `over` of "-1,0" disables it. A null budget also yields a
            // null `over`, so in that case only `isLoading` matters.
            HaloPrimaryLargeButton(
                onClick = onCreateClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ConsumablesCoordination_ConfirmButton"),
                enabled = state.budget?.over == null && !state.isLoading,
            ) {
                Text(text = stringResource(Res.string.features_services_powers_ncp__confirm))
            }
        }
    }
}

/**
 * Shows the available budget as a label–value pair and adds an error-coloured badge when an
 * overrun value is present.
 */
@Composable
private fun AvailableBudgetContent(budget: UiStoreInfo) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // With a non-null `monthName` the label becomes the short budget text, a space, and the
        // month in parentheses. A null `monthName` falls back to the full label. The value text
        // switches to the error colour whenever `over` is non-null, matching the badge below.
        DataContainer(
            labelText = budget.monthName
                ?.let {
                    buildString {
                        append(stringResource(Res.string.features_services_powers_ncp__available_budget_short))
                        append(" ($it)")
                    }
                }
                ?: stringResource(Res.string.features_services_powers_ncp__available_budget),
            dataText = budget.budget,
            labelTextStyle = HaloTheme.typography.labelLarge,
            dataTextStyle = HaloTheme.typography.labelLarge
                .copy(color = if (budget.over != null) HaloTheme.colors.error else HaloTheme.colors.onSurface),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ConsumablesCoordination_AvailableBudget"),
        )
        // The badge is aligned to the end of the column and appears only when `over` is non-null,
        // showing its text as-is.
        budget.over?.let { over ->
            HaloMediumLabel(
                backgroundColor = HaloTheme.colors.error,
                modifier = Modifier
                    .align(Alignment.End)
                    .testTag("ConsumablesCoordination_BudgetOver"),
                content = { Text(text = over) },
            )
        }
    }
}

/**
 * Error layout whose button reports a retry through `onRetryClick`. The test tag lets UI tests
 * find it.
 */
@Composable
private fun ErrorContent(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    HaloErrorState(
        text = stringResource(Res.string.features_services_powers_ncp__failed_to_load_orders_list),
        onButtonClick = onRetryClick,
        modifier = modifier.testTag("ConsumablesCoordination_ErrorState"),
    )
}

/**
 * Empty layout whose single button, labelled with the leave text, triggers `onLeaveClick`.
 */
@Composable
private fun EmptyContent(
    modifier: Modifier = Modifier,
    onLeaveClick: () -> Unit,
) {
    HaloEmptyState(
        text = stringResource(Res.string.features_services_powers_ncp__no_orders_yet),
        onButtonClick = onLeaveClick,
        modifier = modifier.testTag("ConsumablesCoordination_EmptyState"),
        buttonContent = { Text(text = stringResource(Res.string.features_services_powers_ncp__leave)) },
    )
}

/**
 * Placeholder layout for the `Loading` state. It is a scrollable column of
 * `ORDERS_PLACEHOLDER_COUNT` skeleton cards, each with `ORDER_BODY_FIELD_PLACEHOLDER_COUNT` body
 * rows.
 */
@Composable
private fun LoadingContent(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
) {
    // The scroll sits on the outer box and the scaffold padding on the inner column, so the
    // padding is part of the scrolled content rather than a fixed frame.
    Box(
        modifier = modifier.verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            // Draws 4 cards of 4 body rows each, using the constants at the end of this file.
            repeat(ORDERS_PLACEHOLDER_COUNT) {
                OrderCardPlaceholder(
                    bodyFieldPlaceholderCount = ORDER_BODY_FIELD_PLACEHOLDER_COUNT,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Lays out the data state as a lazy list: a select-all or clear-selection toggle followed by one
 * card per order. Both are emitted through the availability content state.
 */
@Composable
private fun Content(
    state: CoordinationComponent.State.Data,
    contentState: CoordinationAvailabilityContentState,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onOrderCheckedChange: (UiStoreOrder, Boolean) -> Unit,
    onOrderCardClick: (UiStoreOrder) -> Unit,
    onSelectAllClick: () -> Unit,
    onClearSelectionClick: () -> Unit,
) {
    // Needed to resolve the scaffold's start and end padding, which swap sides in right-to-left
    // layouts.
    val layoutDirection = LocalLayoutDirection.current
    // Start and end get the scaffold inset plus `m8`, and top uses the scaffold inset. The bottom
    // is just `m16`, because the scaffold's bottom inset is applied as outer padding on the list.
    // That shrinks the viewport so it ends above the bottom bar, while the top inset stays content
    // padding that items can scroll into.
    LazyColumn(
        contentPadding = PaddingValues(
            start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
            top = paddingValues.calculateTopPadding(),
            end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
            bottom = HaloTheme.spacings.m16,
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        modifier = modifier.padding(bottom = paddingValues.calculateBottomPadding()),
    ) {
        // `content` receives the `LazyColumn` scope and the block below. Whether and where that
        // block's items are emitted is decided by the `content` implementation of
        // `CoordinationAvailabilityContentState`.
        with(contentState) {
            content(this@LazyColumn) {
                item {
                    // Compares counts only. With 3 orders and 3 selected ids the toggle offers
                    // "clear selection"; with 2 selected it offers "select all". With no orders
                    // and no selection the sizes match (0 == 0), so it also offers "clear
                    // selection".
                    val areAllSelected = state.selectedOrderIds.size == state.orders.size
                    // The lambda is rebuilt on every composition and read through the delegate, so
                    // the click handler always branches on the current `areAllSelected` and the
                    // current callbacks.
                    val onSelectionClick by rememberUpdatedState(
                        newValue = {
                            if (areAllSelected) {
                                onClearSelectionClick()
                            } else {
                                onSelectAllClick()
                            }
                        },
                    )

                    // The padding comes before `clip` and `clickable`, so the vertical spacing
                    // stays outside the touch target, and the ripple is cut to the small shape.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .padding(vertical = HaloTheme.spacings.m4)
                            .clip(shape = HaloTheme.shapes.small)
                            .clickable(onClick = onSelectionClick)
                            .testTag("ConsumablesCoordination_SelectAll"),
                    ) {
                        // The label and the click action use the same `areAllSelected` test, so
                        // the text always names what a click will do.
                        Text(
                            text = stringResource(
                                resource = if (areAllSelected) {
                                    Res.string.features_services_powers_ncp__clear_selection
                                } else {
                                    Res.string.features_services_powers_ncp__select_all
                                },
                            ),
                            color = HaloTheme.colors.primary,
                        )
                    }
                }

                // No item key is given, so items are identified by position. Each checkbox state
                // comes from whether the order's id is in `selectedOrderIds`.
                items(items = state.orders) { order ->
                    StoreOrderCard(
                        order = order,
                        checked = order.id in state.selectedOrderIds,
                        onCheckedChange = { checked -> onOrderCheckedChange(order, checked) },
                        onClick = { onOrderCardClick(order) },
                    )
                }
            }
        }
    }
}

/**
 * Preview of the data layout alone. The bottom bar, top bar and loader are not part of it.
 */
@Preview
@Composable
private fun CoordinationComponentContentPreview() {
    // Builds three orders with ids "0", "1" and "2". Their third fields are "8200001020" to
    // "8200001022", and their last fields are "1000.0", "2000.0" and "3000.0" from `(index + 1) *
    // 1000.0`.
    val mockOrders = List(3) { index ->
        UiStoreOrder(
            index.toString(),
            "SAP",
            "82000010${index + 20}",
            "\u0414\u043e\u043b\u0433\u043e\u043f\u0440\u0443\u0434\u043d\u044b\u0439 HN1231",
            ((index + 1) * 1000.0).toString(),
        )
    }
    // The fourth value is non-null, matching the position read as `over` elsewhere.
    val mockBudget = UiStoreInfo("1 234,0", "1 234,0", "\u0410\u0432\u0433\u0443\u0441\u0442", "-1,0")
    // Only the first order is selected, so 1 of 3 selected makes the toggle show "select all". The
    // two booleans and the budget are passed by position.
    val mockState = CoordinationComponent.State.Data(
        mockOrders,
        setOf(mockOrders.first().id),
        true,
        false,
        mockBudget,
    )

    // Wrapped in `HaloTheme` so the `HaloTheme.spacings`, `colors`, `shapes` and `typography` read
    // inside `Content` resolve.
    HaloTheme {
        // The availability wrapper is built from a default `OrderAvailabilityComponent.State()`,
        // and the empty `PaddingValues` means no scaffold insets are applied.
        Content(
            state = mockState,
            contentState = CoordinationAvailabilityContentState(OrderAvailabilityComponent.State()),
            paddingValues = PaddingValues(),
            onOrderCheckedChange = { _, _ -> },
            onOrderCardClick = {},
            onSelectAllClick = {},
            onClearSelectionClick = {},
        )
    }
}

private const val AVAILABILITY_BANNER_KEY = "AvailabilityBannerKey"

/**
 * Number of skeleton cards `LoadingContent` draws while orders load.
 */
private const val ORDERS_PLACEHOLDER_COUNT = 4

/**
 * Number of body placeholder rows inside each skeleton card.
 */
private const val ORDER_BODY_FIELD_PLACEHOLDER_COUNT = 4

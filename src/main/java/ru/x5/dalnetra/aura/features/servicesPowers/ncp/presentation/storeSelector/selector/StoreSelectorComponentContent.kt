/*
 * Shows a bottom sheet for picking a store. The sheet opens fully expanded and shows a title, then
 * crossfades between a loading skeleton, an error view, an empty view and the searchable list,
 * depending on the component's state. The component entry point feeds its current uiState and its
 * postIntent into a stateless content function, and user actions such as dismiss, search, retry,
 * leave and selection go back as Intents. Picking a store hides the sheet first and posts the
 * selection only after that. Each store row has an optional status dot whose color comes from the
 * order status, the store name or its SAP id, and a warning when the normative is exceeded.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import evnetra.features.ncp.consumables.components.storeselector.generated.resources.features_services_powers_ncp__normative_exceed
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model.UiStoreWithOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.store.storeCardMinHeight
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import evnetra.features.ncp.consumables.components.storeselector.generated.resources.Res
import evnetra.features.ncp.consumables.components.storeselector.generated.resources.features_services_powers_ncp__did_not_found_stores_by_your_request
import evnetra.features.ncp.consumables.components.storeselector.generated.resources.features_services_powers_ncp__failed_to_load_stores_list
import evnetra.features.ncp.consumables.components.storeselector.generated.resources.features_services_powers_ncp__store_selector_title
import evnetra.features.ncp.consumables.components.storeselector.generated.resources.features_services_powers_ncp__stores_list_is_empty
import evnetra.features.ncp.consumables.components.storeselector.generated.resources.features_services_powers_ncp__search
import evnetra.features.ncp.consumables.components.storeselector.generated.resources.features_services_powers_ncp__to_ncp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.store.StoreCardPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model.UiStoreOrderStatus
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import kotlinx.coroutines.launch

/**
 * Entry point on the component: inside MviComponentContent it reads the current uiState value and
 * routes intents to this component's postIntent, so the layout below depends only on the state and
 * callback it is given.
 */
@Composable
fun StoreSelectorComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        StoreSelectorComponentContent(
            state = uiState.value,
            modifier = modifier,
            onIntent = this@Content::postIntent,
        )
    }
}

/**
 * Stateless sheet body: it holds the sheet state and a coroutine scope for the hide-then-select
 * step, and picks a sub-view by the type of the state.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun StoreSelectorComponentContent(
    state: StoreSelectorComponent.State,
    modifier: Modifier = Modifier,
    onIntent: (StoreSelectorComponent.Intent) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to true the sheet has no half-open stop, so both expand and
    // hide move between fully open and hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on the remembered sheet state, so the expand runs once when the sheet first appears
    // and not on every new state.
    LaunchedEffect(bottomSheetState) { bottomSheetState.expand() }

    // Closing the sheet by swipe or scrim only posts Dismissed; what happens next is up to the
    // component.
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        withNavBarPadding = true,
        onDismiss = { onIntent(StoreSelectorComponent.Intent.Dismissed) },
        modifier = modifier.testTag("ConsumablesStoreSelector_BottomSheet"),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
                    .testTag("ConsumablesStoreSelector_Title"),
                text = stringResource(Res.string.features_services_powers_ncp__store_selector_title),
                style = HaloTheme.typography.titleLarge,
            )

            val transition = updateTransition(state)
            // The content key is the state's class, so a fade runs only when the kind of state
            // changes. For example, Content with query "a" becoming Content with query "ab" has
            // the same key and just recomposes in place, while Content becoming Loading
            // crossfades.
            transition.Crossfade(contentKey = { it::class }) { targetState ->
                when (targetState) {
                    is StoreSelectorComponent.State.Content -> {
                        Content(
                            modifier = Modifier.fillMaxSize(),
                            state = targetState,
                            onQueryChange = { onIntent(StoreSelectorComponent.Intent.SearchQueryChange(it)) },
                            onStoreSelect = { sapId, name ->
                                scope.launch {
                                    // The hide is awaited inside the coroutine, so StoreSelect is
                                    // posted only after the sheet's hide animation has finished.
                                    bottomSheetState.hide()
                                    onIntent(StoreSelectorComponent.Intent.StoreSelect(sapId, name))
                                }
                            },
                        )
                    }

                    is StoreSelectorComponent.State.Loading -> {
                        LoadingContent(modifier = Modifier.fillMaxSize())
                    }

                    // Matched by equality rather than with is, unlike the other branches.
                    StoreSelectorComponent.State.Empty -> {
                        // The button posts LeaveClick, so the user can leave when there are no
                        // stores at all.
                        EmptyContent(
                            modifier = Modifier.fillMaxSize(),
                            onLeaveClick = { onIntent(StoreSelectorComponent.Intent.LeaveClick) },
                        )
                    }

                    is StoreSelectorComponent.State.Error -> {
                        // Failure view whose button posts RetryClick, so the component can load
                        // the list again.
                        ErrorContent(
                            modifier = Modifier.fillMaxSize(),
                            onRetryClick = { onIntent(StoreSelectorComponent.Intent.RetryClick) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shown for the Empty state, meaning no stores exist at all. This differs from a search that
 * matches nothing, which is handled inside Content.
 */
@Composable
private fun EmptyContent(modifier: Modifier = Modifier, onLeaveClick: () -> Unit) {
    HaloEmptyState(
        text = stringResource(Res.string.features_services_powers_ncp__stores_list_is_empty),
        onButtonClick = onLeaveClick,
        modifier = modifier,
        buttonContent = { Text(text = stringResource(Res.string.features_services_powers_ncp__to_ncp)) },
    )
}

@Composable
private fun ErrorContent(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    // The outer Box centers the error view inside the area the Crossfade gives it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        HaloErrorState(
            modifier = Modifier.fillMaxSize(),
            text = stringResource(Res.string.features_services_powers_ncp__failed_to_load_stores_list),
            onButtonClick = onRetryClick,
        )
    }
}

/**
 * Skeleton that mirrors the Content layout: a pill-shaped fake search bar followed by a column of
 * store card placeholders, using the same padding and spacing so the switch to real content does
 * not jump.
 */
@Composable
private fun LoadingContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start,
    ) {
        // Clipped to a circle shape before the background is drawn, so the bar looks like a
        // rounded search field.
        Row(
            modifier = Modifier.fillMaxWidth()
                .clip(CircleShape)
                .background(HaloTheme.colors.surfaceContainerLow)
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                HaloIcons.X24.search,
                modifier = Modifier.placeholder(visible = true, padding = PaddingValues()),
            )
            // Line height is a text unit, so it is turned into dp with the current density. This
            // makes the placeholder bar as tall as one line of bodyLarge text.
            val singleLineHeightDp = with(LocalDensity.current) {
                HaloTheme.typography.bodyLarge.lineHeight.toDp()
            }
            Box(
                Modifier.fillMaxWidth()
                    .height(singleLineHeightDp)
                    .placeholder(visible = true)
            )
        }
        // Uses m2 spacing, the same as the real LazyColumn, so the placeholder cards line up with
        // the real rows.
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start,
        ) {
            // The cards mix normativePlaceholderVisible true and false, so the skeleton has cards
            // of two heights, like real rows with and without the normative warning line.
            StoreCardPlaceholder(
                modifier = Modifier.fillMaxWidth(),
                normativePlaceholderVisible = false,
            )
            StoreCardPlaceholder(
                modifier = Modifier.fillMaxWidth(),
                normativePlaceholderVisible = false,
            )
            StoreCardPlaceholder(
                modifier = Modifier.fillMaxWidth(),
                normativePlaceholderVisible = true,
            )
            StoreCardPlaceholder(
                modifier = Modifier.fillMaxWidth(),
                normativePlaceholderVisible = false,
            )
            StoreCardPlaceholder(
                modifier = Modifier.fillMaxWidth(),
                normativePlaceholderVisible = true,
            )
        }
    }
}

/**
 * Search field above a results area. The field always shows state.searchQuery, so the text typed
 * is whatever the component stores back.
 */
@Composable
private fun Content(
    state: StoreSelectorComponent.State.Content,
    modifier: Modifier = Modifier,
    onQueryChange: (String) -> Unit,
    onStoreSelect: (sapId: String, name: String?) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start,
    ) {
        HaloSearchTextField(
            text = state.searchQuery,
            onTextChange = { onQueryChange(it) },
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .testTag("ConsumablesStoreSelector_SearchField"),
            leadingIcon = { Icon(HaloIcons.X24.search) },
            placeholder = { Text(text = stringResource(Res.string.features_services_powers_ncp__search)) },
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // An empty list here means the current query matched nothing. It shows a message with
            // no button, separate from the Empty state.
            if (state.stores.isEmpty()) {
                HaloErrorState(text = stringResource(Res.string.features_services_powers_ncp__did_not_found_stores_by_your_request))
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8,
                    ),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                ) {
                    // Items are keyed by sapId, so rows keep their identity while the list is
                    // filtered. LazyColumn requires unique keys, so two stores with the same sapId
                    // would throw at layout time.
                    items(
                        items = state.stores,
                        key = { it.sapId },
                    ) { store ->
                        StoreItem(
                            store = store,
                            onStoreSelect = { onStoreSelect(it, store.name) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps each order status to its badge color. The when is exhaustive over the enum, so a new status
 * will not compile until it gets a color here. Some statuses share a color: CORRECTED and
 * REJECTED_BY_SM both use color2Highest, and CORRECTION_UNAVAILABLE and REJECTED_BY_TM both use
 * onSurfaceVariant.
 */
@Composable
fun badgeColorFor(purchaseState: UiStoreOrderStatus): Color {
    return when (purchaseState) {
        UiStoreOrderStatus.CORRECTION_AVAILABLE -> HaloTheme.colors.ext.color3Highest
        UiStoreOrderStatus.CORRECTED -> HaloTheme.colors.ext.color2Highest
        UiStoreOrderStatus.CORRECTION_UNAVAILABLE -> HaloTheme.colors.onSurfaceVariant
        UiStoreOrderStatus.REJECTED_BY_SM -> HaloTheme.colors.ext.color2Highest
        UiStoreOrderStatus.REJECTED_BY_TM -> HaloTheme.colors.onSurfaceVariant
    }
}

@Preview
@Composable
private fun StoreSelectorComponentContentPreview() {
    // Wraps an empty body in the theme, so the preview draws no selector content.
    HaloTheme {
    }
}

/**
 * One store of the list: its order-status dot, name and, when its normative is exceeded, a line
 * saying so; a tap selects the store by its SAP id.
 */
@Composable
private fun StoreItem(
    store: UiStoreWithOrder,
    onStoreSelect: (sapId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. clip comes before background so the fill is rounded, and
    // clickable comes before padding so the whole card, padding included, takes the tap. sizeIn
    // keeps every row at least storeCardMinHeight tall, even when the warning line is absent.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .sizeIn(minHeight = storeCardMinHeight)
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable { onStoreSelect(store.sapId) }
            .padding(HaloTheme.spacings.m8)
            .testTag("ConsumablesStoreSelector_StoreItem"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
    ) {
        // The weight gives the text column all the width the chevron does not use, so long names
        // wrap instead of pushing the chevron out.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The dot and its spacer are added only when a status exists, so a row without a
                // status starts its name flush at the left.
                store.status?.let { status ->
                    Box(
                        modifier = Modifier
                            .size(HaloTheme.spacings.m4)
                            .background(badgeColorFor(status), CircleShape),
                    )
                    Spacer(Modifier.width(HaloTheme.spacings.m2))
                }
                // Falls back to the SAP id when the store has no name.
                Text(
                    text = store.name ?: store.sapId,
                    style = HaloTheme.typography.titleMedium,
                    color = HaloTheme.colors.onSurface,
                )
            }
            // The warning line appears only when the normative is exceeded, which is why row
            // heights differ.
            if (store.isNormativeExceeded) {
                Text(
                    text = stringResource(Res.string.features_services_powers_ncp__normative_exceed),
                    style = HaloTheme.typography.bodyMediumCompact,
                    color = HaloTheme.colors.error,
                )
            }
        }
        // The chevron sits outside the weighted column, so it stays pinned to the right edge.
        Icon(HaloIcons.X24.Chevron1Right)
    }
}

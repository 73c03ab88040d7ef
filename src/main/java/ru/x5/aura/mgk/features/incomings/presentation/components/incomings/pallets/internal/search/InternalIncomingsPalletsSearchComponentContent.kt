/*
 * Renders the pallet search screen of an incoming receipt as a full-height modal bottom sheet and
 * turns user actions into component intents. Content reads the component's current State and hands
 * it, with intent-posting callbacks, to the sheet, which hosts the search content. The typed query
 * lives in local saveable state, and is sent as an UpdateQuery intent only when the search button
 * is pressed. The state's query is copied back over the local text whenever it changes. The list
 * area shows exactly one of three things: loading skeletons, an empty message or the result rows.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_pallet_search_empty_message
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_scan
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_search_add_pallet_description
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_search_add_pallet_title
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_search_button
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_search_cancel
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_search_label
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_search_placeholder
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_search_positions
import brilerel.features.incomings.presentation.generated.resources.txt_clear
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import brilerel.features.incomings.presentation.generated.resources.txt_error
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextPlaceholder
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.InternalIncomingsPalletsSearchComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.InternalIncomingsPalletsSearchComponent.PalletSearchData
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.InternalIncomingsPalletsSearchComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.searchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

@Composable
fun InternalIncomingsPalletsSearchComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The state is read inside the base screen wrapper, so this block recomposes whenever uiState
    // emits. Each callback below maps to exactly one intent, and nothing is filtered or
    // transformed on the way.
    BaseScreenComponentContent {
        val state = uiState.value
        InternalIncomingsPalletsSearchBottomSheet(
            state = state,
            modifier = modifier,
            onDismiss = { this@Content.postIntent(Intent.Back) },
            onSearch = { query -> this@Content.postIntent(Intent.UpdateQuery(query)) },
            onScanClick = { this@Content.postIntent(Intent.ScanClick) },
            onClearClick = { this@Content.postIntent(Intent.ClearQuery) },
            onPalletClick = { pallet -> this@Content.postIntent(Intent.SelectPallet(pallet)) }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InternalIncomingsPalletsSearchBottomSheet(
    state: State,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onSearch: (String) -> Unit,
    onScanClick: () -> Unit,
    onClearClick: () -> Unit,
    onPalletClick: (PalletSearchData) -> Unit,
) {
    // skipPartiallyExpanded = true removes the half-open stop, so the sheet moves only between
    // fully expanded and hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // onDismiss is the same callback that posts Intent.Back. Dismissing the sheet and pressing
    // Cancel therefore lead to the same intent.
    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss,
        modifier
            .padding(top = HaloTheme.spacings.m16),
    ) {
        // All callbacks pass through unchanged. The top padding applied to the sheet modifier
        // keeps the sheet from reaching the very top of the screen.
        InternalIncomingsPalletsSearchContent(
            state = state,
            onDismiss = onDismiss,
            onSearch = onSearch,
            onScanClick = onScanClick,
            onClearClick = onClearClick,
            onPalletClick = onPalletClick,
        )
    }
}

@Composable
private fun InternalIncomingsPalletsSearchContent(
    state: State,
    onDismiss: () -> Unit,
    onSearch: (String) -> Unit,
    onScanClick: () -> Unit,
    onClearClick: () -> Unit,
    onPalletClick: (PalletSearchData) -> Unit,
) {
    // The focus manager is captured here so that both the scroll effect and the search button can
    // drop keyboard focus.
    val focusManager = LocalFocusManager.current
    // The local text is the source of truth while typing. It is seeded from state.query, with null
    // treated as empty, and rememberSaveable keeps it across configuration changes.
    val queryState = rememberSaveable { mutableStateOf(state.query ?: "") }
    // This normalised query is the key of the effect below, so the effect restarts only when the
    // state's query actually changes.
    val currentStateQuery = state.query ?: ""

    // Keep the local query in sync when the query in the state changes
    LaunchedEffect(currentStateQuery) {
        // Typing does not change this key, so edits are never overwritten mid-typing. Suppose the
        // state query is "A" and the user types "AB": the key stays "", then "A", and "AB"
        // survives. If the state later becomes null, for example after ClearQuery, current is ""
        // and the field is emptied.
        val current = state.query ?: ""
        if (current != queryState.value) {
            queryState.value = current
        }
    }

    // removeKeyboardFocusOnTouch lets a tap anywhere in the sheet dismiss the keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .removeKeyboardFocusOnTouch(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner sits above the title and does not replace the list below. An error can
            // therefore appear together with results or with the empty message.
            if (state.error != null) {
                ErrorContent(state.error)
            }
            // Title
            Text(
                text = stringResource(Res.string.incomings_pallets_search_add_pallet_title),
                style = HaloTheme.typography.titleLarge
            )

            Spacer(Modifier.height(HaloTheme.spacings.m2))

            Text(
                text = stringResource(Res.string.incomings_pallets_search_add_pallet_description),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium
            )

            Spacer(Modifier.height(HaloTheme.spacings.m4))

            // Search input
            SearchTextFieldSection(
                query = queryState.value,
                onQueryChange = { queryState.value = it },
                onClearClick = {
                    queryState.value = ""
                    onClearClick()
                },
                isLoading = state.isLoading,
                onScanClick = onScanClick
            )
        }


        when {
            // Loading is checked first, so skeletons win even when old results or a query are
            // present.
            state.isLoading -> {
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
                ) {
                    // Three placeholder rows are a fixed skeleton. Their count does not depend on
                    // how many results are expected.
                    repeat(3) {
                        item { PalletPlaceholder() }
                    }
                }
            }

            // The empty message needs a non-null query. With query == null and no results, control
            // falls through to the else branch and renders an empty list, which is the initial,
            // not-yet-searched look.
            state.searchResults.isEmpty() && state.query != null -> {
                EmptyContent(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = HaloTheme.spacings.m8),
                )
            }

            else -> {
                // The list state is created only in this branch, so the scroll position is lost
                // whenever loading or the empty view replaces the list.
                val listState = rememberLazyListState()

                // The effect is keyed on isScrollInProgress and clears focus when scrolling
                // starts, which hides the keyboard so it doesn't cover the results.
                LaunchedEffect(listState.isScrollInProgress) {
                    if (listState.isScrollInProgress) {
                        focusManager.clearFocus()
                    }
                }
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = HaloTheme.spacings.m8),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
                ) {
                    // Each row reports its own PalletSearchData, which Content wraps in
                    // Intent.SelectPallet.
                    items(state.searchResults) { pallet ->
                        PalletResultItem(
                            pallet = pallet,
                            onClick = { onPalletClick(pallet) }
                        )
                    }
                }
            }
        }

        // The bar is placed after the weighted list, so the list takes all the remaining height
        // and the bar stays at the bottom.
        SearchBottomBar(
            isLoading = state.isLoading,
            onCancelClick = onDismiss,
            onSearchClick = {
                focusManager.clearFocus()
                onSearch(queryState.value)
            }
        )
    }
}

@Composable
private fun SearchTextFieldSection(
    query: String,
    onQueryChange: (String) -> Unit,
    onClearClick: () -> Unit,
    isLoading: Boolean,
    onScanClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current

    // While loading, the field is put in the DISABLED state and both trailing icons lose their
    // click handlers, so neither input nor scan/clear can start during a request.
    HaloTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth(),
        state = if (isLoading) HaloTextFieldState.DISABLED else HaloTextFieldState.DEFAULT,
        label = {
            Text(stringResource(Res.string.incomings_pallets_search_label))
        },
        placeholder = {
            Text(stringResource(Res.string.incomings_pallets_search_placeholder))
        },
        trailingIcon = {
            if (query.isNotEmpty()) {
                Icon(
                    imageVector = HaloIcons.X16.close,
                    contentDescription = stringResource(Res.string.txt_clear),
                    modifier = if (isLoading) Modifier else Modifier.clickable { onClearClick() }
                )
            } else {
                Icon(
                    imageVector = HaloIcons.X24.scannerBarcode,
                    contentDescription = stringResource(Res.string.incomings_pallets_scan),
                    modifier = if (isLoading) Modifier else Modifier.clickable { onScanClick() }
                )
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        onKeyboardAction = KeyboardActionHandler { focusManager.clearFocus() },
    )
}

@Composable
private fun SearchBottomBar(
    isLoading: Boolean,
    onCancelClick: () -> Unit,
    onSearchClick: () -> Unit
) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface
    ) {
        // Cancel has no enabled flag, so it stays active during loading and can always dismiss the
        // sheet.
        HaloSecondaryLargeButton(
            onClick = onCancelClick,
            modifier = Modifier.weight(1f)
        ) {
            Text(stringResource(Res.string.incomings_pallets_search_cancel))
        }

        // Search is disabled while loading, which prevents a second request from starting before
        // the current one finishes.
        HaloPrimaryLargeButton(
            onClick = onSearchClick,
            modifier = Modifier.weight(1f),
            enabled = !isLoading
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(Res.string.incomings_pallets_search_button))
            }
        }
    }
}

@Composable
private fun PalletResultItem(
    pallet: PalletSearchData,
    onClick: () -> Unit,
) {
    // clip runs before clickable, so the ripple is cut to the same medium shape that the Surface
    // draws.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.medium)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable { onClick() },
        shape = HaloTheme.shapes.medium,
        color = HaloTheme.colors.surfaceContainerLow
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null pallet number falls back to the dash string resource, and maxLines with
                // an ellipsis keeps each row to one line.
                Text(
                    text = pallet.palletNumber ?: stringResource(Res.string.txt_empty_dash),
                    color = HaloTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.bodyMedium,
                )
                ValueDescriptionText(
                    title = stringResource(Res.string.incomings_pallets_search_positions),
                    value = pallet.positionsCount.toString(),
                )
            }
        }
    }
}

@Composable
private fun PalletPlaceholder(modifier: Modifier = Modifier) {
    // The Surface uses the same shape and colour as a result row, so swapping skeletons for
    // results does not shift the layout.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.medium,
        color = HaloTheme.colors.surfaceContainerLow
    ) {
        // Sample texts give the skeleton lines the size of a real result; placeholder masks them.
        Column(modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8)) {
            Text(
                text = "Номер паллеты",
                modifier = Modifier.placeholder(true),
                maxLines = 1,
                style = HaloTheme.typography.bodyMedium
            )
            ValueDescriptionTextPlaceholder()
        }
    }
}

@Composable
private fun EmptyContent(modifier: Modifier = Modifier) {
    // fillMaxSize inside the weighted slot centres the icon and message in the space between the
    // search field and the button bar.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = HaloIcons.X24.searchCrossed,
            contentDescription = null,
            modifier = Modifier.size(HaloTheme.spacings.m16),
            tint = HaloTheme.colors.onSurfaceVariant
        )

        Text(
            text = stringResource(Res.string.incomings_pallet_search_empty_message),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun ErrorContent(error: String) {
    // The error string is shown verbatim as the banner text under a generic localised title.
    HaloAttentionBanner(
        title = stringResource(Res.string.txt_error),
        text = error,
        modifier = Modifier.fillMaxWidth()
    )
}

// Previews
@Composable
@Preview
private fun PreviewSearchLoading() {
    // A non-null query together with isLoading = true shows the skeleton rows and the disabled
    // controls.
    val state = State(
        receiptId = 1L,
        query = "Тестовый запрос",
        searchResults = emptyList(),
        isLoading = true,
    )
    HaloTheme {
        InternalIncomingsPalletsSearchContentPreview(state)
    }
}

@Composable
@Preview
private fun PreviewSearchEmpty() {
    // An empty result list with a non-null query selects the empty-message branch.
    val state = State(
        receiptId = 1L,
        query = "Несуществующий",
        searchResults = emptyList(),
        isLoading = false,
    )
    HaloTheme {
        InternalIncomingsPalletsSearchContentPreview(state)
    }
}

@Composable
@Preview
private fun PreviewSearchResults() {
    // Three rows render through the else branch, one item per PalletSearchData.
    val state = State(
        receiptId = 1L,
        query = "PALLET",
        searchResults = listOf(
            PalletSearchData("PALLET-001", 15, 1L, false),
            PalletSearchData("PALLET-002", 23, 1L, false),
            PalletSearchData("PALLET-003", 8, 1L, true)
        ),
        isLoading = false,
    )
    HaloTheme {
        InternalIncomingsPalletsSearchContentPreview(state)
    }
}

@Composable
@Preview
private fun PreviewSearchError() {
    // With an error, no results and a non-null query, the banner appears together with the empty
    // message.
    val state = State(
        receiptId = 1L,
        query = "PALLET",
        searchResults = emptyList(),
        isLoading = false,
        error = "Ошибка при загрузке данных"
    )
    HaloTheme {
        InternalIncomingsPalletsSearchContentPreview(state)
    }
}

@Composable
private fun InternalIncomingsPalletsSearchContentPreview(state: State) {
    // The content is called directly, without the bottom sheet or the component, and with no-op
    // callbacks. Previews therefore show only the inner layout for a fixed State.
    InternalIncomingsPalletsSearchContent(
        state = state,
        onDismiss = {},
        onSearch = {},
        onScanClick = {},
        onClearClick = {},
        onPalletClick = {}
    )
}

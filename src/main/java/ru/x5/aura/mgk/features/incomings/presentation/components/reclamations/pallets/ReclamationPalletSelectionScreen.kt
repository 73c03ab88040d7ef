/*
 * Renders a pallet picker for a reclamation flow. The component extension reads the component's
 * current state and forwards user actions to it as intents, while the stateless screen owns only
 * the search text. PalletSelectionScreenContent filters the pallet list locally by that text, then
 * shows either the matching cards or an empty placeholder under a search field inside a
 * pull-to-refresh container. The loading flag disables the bottom button, the search field and its
 * clear icon, marks the container as refreshing and hides both FakeHardwareButton overlays. Back,
 * selection, refresh and the bottom button leave the screen only as callbacks, so navigation and
 * loading stay in the component.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_search_positions
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_selection_empty_message
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_selection_manual_input
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_selection_search_placeholder
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_selection_title
import brilerel.features.incomings.presentation.generated.resources.txt_clear
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.koinInject

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewPallet
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Binds ReclamationPalletSelectionComponent to the screen: each callback maps to exactly one
 * Intent posted through postIntent, with pull-to-refresh mapped to GetPallets and the bottom
 * button mapped to ScanClick.
 */
@Composable
fun ReclamationPalletSelectionComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(
        component = this,
    ) {
        // Takes the state value at composition time and passes it down whole; the screen reads
        // only pallets and isLoading from it.
        val state = uiState.value
        // The callback lambdas are remembered with the component as key, so the same instances are
        // reused across recompositions and are rebuilt only if a different component instance
        // hosts this content.
        ReclamationPalletSelectionScreen(
            state = state,
            onBackClick = remember(this@Content) {
                { this@Content.postIntent(ReclamationPalletSelectionComponent.Intent.BackClick) }
            },
            onSelectPallet = remember(this@Content) {
                { pallet: ReceiptPosition ->
                    this@Content.postIntent(ReclamationPalletSelectionComponent.Intent.SelectPallet(pallet))
                }
            },
            onScanClick = remember(this@Content) {
                { this@Content.postIntent(ReclamationPalletSelectionComponent.Intent.ScanClick) }
            },
            onRefresh = remember(this@Content) {
                { this@Content.postIntent(ReclamationPalletSelectionComponent.Intent.GetPallets) }
            },
            modifier = modifier,
        )
    }
}

/**
 * Public stateless entry that the first preview also uses; it adds only the search text on top of
 * the component state and hands everything to PalletSelectionScreenContent.
 */
@Composable
fun ReclamationPalletSelectionScreen(
    state: ReclamationPalletSelectionComponent.State,
    onBackClick: () -> Unit,
    onSelectPallet: (ReceiptPosition) -> Unit,
    onScanClick: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The query lives here in rememberSaveable rather than in component state, so it survives
    // recreation of the screen, the component never sees it, and typing never triggers a reload;
    // it starts empty, which lists every pallet.
    var query by rememberSaveable { mutableStateOf("") }

    PalletSelectionScreenContent(
        pallets = state.pallets,
        query = query,
        isLoading = state.isLoading,
        onQueryChange = { query = it },
        onClearQuery = { query = "" },
        onBackClick = onBackClick,
        onSelectPallet = onSelectPallet,
        onScanClick = onScanClick,
        onRefresh = onRefresh,
        modifier = modifier,
    )
}

/**
 * Private layout shared by the screen and the search previews; taking query as a plain parameter
 * lets previews render a fixed filtered result without any state.
 */
@Composable
private fun PalletSelectionScreenContent(
    pallets: List<ReceiptPosition>,
    query: String,
    isLoading: Boolean,
    onQueryChange: (String) -> Unit,
    onClearQuery: () -> Unit,
    onBackClick: () -> Unit,
    onSelectPallet: (ReceiptPosition) -> Unit,
    onScanClick: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val pullToRefreshState = rememberPullToRefreshState()
    // Case-insensitive match of the trimmed query against the pallet number
    val filteredPallets = remember(query, pallets) {
        // The result is recomputed only when query or pallets change; trimming means a query made
        // only of spaces counts as empty and returns the original list unchanged.
        val normalizedQuery = query.trim()
        if (normalizedQuery.isEmpty()) {
            pallets
        } else {
            // A null number is compared as an empty string, so that pallet drops out of any
            // non-empty query; for example " 0469 " trims to "0469" and, of the preview numbers,
            // keeps only 046987654321098765.
            pallets.filter { pallet ->
                (pallet.number ?: "").contains(normalizedQuery, ignoreCase = true)
            }
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            PalletSelectionTopBar(onBackClick = onBackClick)
        },
        bottomBar = {
            HaloFixedButtonBar(
                modifier = Modifier
                    .fillMaxWidth(),
                containerColor = HaloTheme.colors.surface,
            ) {
                // The bottom button fires onScanClick and is disabled while isLoading is true, so
                // the component cannot receive this action during a load.
                HaloPrimaryLargeButton(
                    onClick = onScanClick,
                    modifier = Modifier
                        .fillMaxWidth(),
                    enabled = !isLoading,
                ) {
                    Text(text = stringResource(Res.string.reclamation_pallet_selection_manual_input))
                }
            }
        },
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        val auraDevice: AuraDevice = koinInject()
        // The box gets the Scaffold padding so the list sits between the top bar and the bottom
        // button bar, and it stacks the overlay row above the refreshable content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // isRefreshing mirrors isLoading, so a load the component starts on its own also shows
            // as refreshing, not only one started by pulling; onRefresh reaches the component as
            // GetPallets.
            PullToRefreshContainer(
                onRefresh = onRefresh,
                isRefreshing = isLoading,
                state = pullToRefreshState,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                ) {
                    PalletSelectionSearchField(
                        query = query,
                        isLoading = isLoading,
                        onQueryChange = onQueryChange,
                        onClearQuery = onClearQuery,
                    )

                    // An empty result covers both an empty pallet list and a query that matches
                    // nothing, so the same placeholder appears in both cases, as in the
                    // "not-found" preview.
                    if (filteredPallets.isEmpty()) {
                        PalletSelectionEmptyContent(
                            modifier = Modifier.fillMaxSize(),
                        )
                    } else {
                        PalletSelectionList(
                            pallets = filteredPallets,
                            onPalletClick = onSelectPallet,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }

            // Declared after PullToRefreshContainer so it is drawn over it along the top of the
            // box; the weighted Spacer pushes the two buttons to opposite edges.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // auraDevice comes from koinInject in the Scaffold content; both overlays show
                // only when isTerminalDevice() is true and nothing is loading, the left one
                // growing from and shrinking toward its end edge, the right one mirroring that
                // with the start edge.
                AnimatedVisibility(
                    visible = auraDevice.isTerminalDevice() && !isLoading,
                    enter = expandHorizontally(expandFrom = Alignment.End),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.End),
                ) {
                    FakeHardwareButton(isLeftButton = true)
                }
                Spacer(
                    modifier = Modifier.weight(1f),
                )
                AnimatedVisibility(
                    visible = auraDevice.isTerminalDevice() && !isLoading,
                    enter = expandHorizontally(expandFrom = Alignment.Start),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.Start),
                ) {
                    FakeHardwareButton(isLeftButton = false)
                }

            }
        }
    }
}

/**
 * Top bar with the title and a back arrow that only forwards to onBackClick; its colors use the
 * same surface colour as the Scaffold container.
 */
@Composable
private fun PalletSelectionTopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.reclamation_pallet_selection_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    imageVector = HaloIcons.X24.ChevronLeft,
                    modifier = Modifier.size(20.dp),
                )
            }
        },
        colors = HaloTopBarDefaults.colors(
            container = HaloTheme.colors.surface,
            content = HaloTheme.colors.onSurface,
            additionalContent = HaloTheme.colors.outlineVariant,
        ),
    )
}

/**
 * Search input that reports every edit through onQueryChange and holds no text of its own, so the
 * value shown is always the hoisted query.
 */
@Composable
private fun PalletSelectionSearchField(
    query: String,
    isLoading: Boolean,
    onQueryChange: (String) -> Unit,
    onClearQuery: () -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // The IME action is Done, and its handler only clears focus, which dismisses the keyboard
    // without changing or submitting the query.
    HaloTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth(),
        state = if (isLoading) {
            HaloTextFieldState.DISABLED
        } else {
            HaloTextFieldState.DEFAULT
        },
        leadingIcon = {
            Icon(
                imageVector = HaloIcons.X24.Search,
                modifier = Modifier.size(20.dp),
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        },
        placeholder = {
            val message =
                stringResource(Res.string.reclamation_pallet_selection_search_placeholder)
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // The placeholder text is also set as contentDescription so accessibility
                        // services can announce it while the field is empty.
                        contentDescription = message
                    },
            )
        },
        trailingIcon = {
            if (query.isNotEmpty()) {
                Icon(
                    imageVector = HaloIcons.X16.Close,
                    modifier = Modifier
                        .clickable(
                            enabled = !isLoading,
                            onClick = onClearQuery,
                        ),
                    contentDescription = stringResource(Res.string.txt_clear),
                )
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Done,
        ),
        onKeyboardAction = {
            focusManager.clearFocus()
        },
        colors = HaloTextFieldDefaults.colors(
            container = HaloTheme.colors.surfaceContainerLow,
        ),
    )
}

/**
 * Scrollable list of pallet cards that owns its scroll state, so the scroll position is lost
 * whenever the list leaves composition, for example when a query empties it and the placeholder
 * takes its place.
 */
@Composable
private fun PalletSelectionList(
    pallets: List<ReceiptPosition>,
    onPalletClick: (ReceiptPosition) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()
    // Reading isScrollInProgress here makes it the key of the effect below, so that effect
    // restarts each time a scroll starts and each time it stops.
    val isScrolling = listState.isScrollInProgress

    // Hide the keyboard once the list starts scrolling
    LaunchedEffect(isScrolling) {
        // Because the effect runs on both transitions, the flag is checked again and focus is
        // cleared only when a scroll begins, not when it ends.
        if (listState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(
            bottom = HaloTheme.spacings.m8,
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Items are keyed by pallet.id, which keeps each card's identity as filtering adds and
        // removes rows; LazyColumn requires keys to be unique, so two pallets with the same id in
        // one list would throw at runtime.
        items(
            items = pallets,
            key = { pallet -> pallet.id },
        ) { pallet ->
            PalletSelectionItem(
                pallet = pallet,
                onClick = { onPalletClick(pallet) },
            )
        }
    }
}

/**
 * Centered icon and message shown in place of the list; it takes no input, so it shows the same
 * text for an empty load and for a query with no match.
 */
@Composable
private fun PalletSelectionEmptyContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = HaloIcons.X24.SearchCrossed,
            modifier = Modifier
                .size(HaloTheme.spacings.m16),
            tint = HaloTheme.colors.onSurfaceVariant,
        )
        Text(
            text = stringResource(Res.string.reclamation_pallet_selection_empty_message),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

/**
 * One clickable card per pallet; clip and shape use the same xxLarge shape so the click ripple
 * stays inside the rounded corners.
 */
@Composable
private fun PalletSelectionItem(
    pallet: ReceiptPosition,
    onClick: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .clickable(onClick = onClick),
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // A null number shows the dash resource instead, and a long number is cut to one line
            // with an ellipsis.
            Text(
                text = pallet.number ?: stringResource(Res.string.txt_empty_dash),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // count is shown as plain text beside the positions label, for example 12 for the
            // first preview pallet.
            ValueDescriptionText(
                title = stringResource(Res.string.incomings_pallets_search_positions),
                value = pallet.count.toString(),
            )
        }
    }
}

/**
 * Full screen with three pallets and an empty starting query, so every card is listed.
 */
@Preview
@Composable
fun ReclamationPalletSelectionScreenPreview() {
    HaloTheme {
        ReclamationPalletSelectionScreen(
            state = ReclamationPalletSelectionComponent.State(
                pallets = previewReceiptPositions(),
                isLoading = false,
            ),
            onBackClick = {},
            onSelectPallet = {},
            onScanClick = {},
            onRefresh = {},
        )
    }
}

/**
 * Calls the private content directly to pin the query at "022", since the hoisted rememberSaveable
 * query cannot be set from outside the screen.
 */
@Preview
@Composable
fun ReclamationPalletSelectionScreenSearchPreview() {
    HaloTheme {
        PalletSelectionScreenContent(
            pallets = previewReceiptPositions(),
            query = "022",
            isLoading = false,
            onQueryChange = {},
            onClearQuery = {},
            onBackClick = {},
            onSelectPallet = {},
            onScanClick = {},
            onRefresh = {},
        )
    }
}

/**
 * Pins a query that none of the preview numbers contain, so the filtered list is empty and the
 * placeholder replaces the list.
 */
@Preview
@Composable
fun ReclamationPalletSelectionScreenEmptyResultPreview() {
    HaloTheme {
        PalletSelectionScreenContent(
            pallets = previewReceiptPositions(),
            query = "not-found",
            isLoading = false,
            onQueryChange = {},
            onClearQuery = {},
            onBackClick = {},
            onSelectPallet = {},
            onScanClick = {},
            onRefresh = {},
        )
    }
}

/**
 * Three sample pallets with distinct ids, as the list keys require, and different counts.
 */
private fun previewReceiptPositions(): List<ReceiptPosition> = listOf(
    previewReceiptPosition(
        id = "1",
        number = "046123456789012345",
        count = 12,
    ),
    previewReceiptPosition(
        id = "2",
        number = "046987654321098765",
        count = 7,
    ),
    previewReceiptPosition(
        id = "3",
        number = "046111122223333444",
        count = 21,
    ),
)

/**
 * Starts from previewPallet and overrides only id, number and count through copy, so every other
 * field keeps its preview value.
 */
private fun previewReceiptPosition(
    id: String,
    number: String,
    count: Int,
): ReceiptPosition = previewPallet().copy(id = id, number = number, count = count)

/*
 * Renders a screen that lists incoming items, with optional OPENED/CLOSED tabs, a top bar holding
 * back and create buttons, and a bottom sheet for picking an invoice. Content reads the
 * component's uiState and hands it to the stateless ScreenContent, wiring every user action to a
 * posted Intent, so the screen itself never changes the component's state. The bottom sheet is the
 * one piece of local UI state: a ShowQuantity effect fills it, and dismiss or confirm clears it.
 * ScreenContent chooses an error, empty or list body, in that priority, with or without tabs, and
 * the previews build their states through the mock factories at the end.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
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
import androidx.compose.ui.tooling.preview.Preview

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__error_occurred
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__quantity_empty_list_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__quantity_tab_closed
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__quantity_tab_opened
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__quantity_title

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloTabs
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationInvoice
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.bottomsheet.QuantityInvoiceListBottomSheet
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.model.UnaMigrationIncomingListItem

/**
 * Extension on the component, so uiState, postIntent, messageHostState and UiEffect are used here
 * without a qualifier. The modifier is passed through unchanged to ScreenContent.
 */
@Composable
internal fun UnaMigrationIncomingListComponent.Content(
    modifier: Modifier = Modifier
) {
    // Invoices for the choice sheet; null means the sheet is hidden. It is held with remember, not
    // in the component's State, so it survives recomposition but is lost if this composable leaves
    // the composition.
    var quantityBottomSheetData by remember { mutableStateOf<List<UnaMigrationInvoice>?>(null) }

    ScreenMviComponentContent(this) {
        // Reading uiState.value inside the composable subscribes this block, so each new State
        // recomposes ScreenContent.
        val state = uiState.value

        // Each lambda only posts an Intent. Results such as navigation or a tab change come back
        // through a new State or an Effect, never directly from here.
        ScreenContent(
            state = state,
            onBack = { postIntent(UnaMigrationIncomingListComponent.Intent.BackClick) },
            onCreateAct = { postIntent(UnaMigrationIncomingListComponent.Intent.CreateActClick) },
            onActClick = { actId, shipmentId ->
                postIntent(UnaMigrationIncomingListComponent.Intent.ActClick(actId, shipmentId)) },
            onTabSelect = { tab ->
                postIntent(UnaMigrationIncomingListComponent.Intent.TabSelect(tab)) },
            messageHostState = messageHostState,
            modifier = modifier
        )

        // The sheet is composed only while the list is non-null. On confirm, ChoiceInvoice is
        // posted first and the sheet is hidden afterwards, so the chosen id reaches the component
        // even though the sheet then leaves the composition.
        quantityBottomSheetData?.let { data ->
            QuantityInvoiceListBottomSheet(
                invoiceList = data,
                onDismiss = { quantityBottomSheetData = null },
                onConfirm = { id ->
                    postIntent(UnaMigrationIncomingListComponent.Intent.ChoiceInvoice(id))
                    quantityBottomSheetData = null
                }
            )
        }

        // Only ShowQuantity is handled here; any other effect type passes through this collector
        // with no visible result.
        UiEffect { effect ->
            // Opens the invoice choice bottom sheet
            if (effect is UnaMigrationIncomingListComponent.Effect.ShowQuantity) {
                // An empty invoice list is still non-null, so it opens the sheet with no rows
                // rather than keeping it hidden.
                quantityBottomSheetData = effect.invoices
            }
        }
    }
}

/**
 * Stateless: everything comes in through the parameters, which lets the previews drive it with
 * hand-built states and no-op callbacks without creating a component.
 */
@Composable
internal fun ScreenContent(
    state: UnaMigrationIncomingListComponent.State,
    onBack: () -> Unit,
    onCreateAct: () -> Unit,
    onActClick: (actId: Long, shipmentId: Long) -> Unit,
    onTabSelect: (UnaMigrationIncomingListTab) -> Unit,
    messageHostState: AuraMessageHostState,
    modifier: Modifier = Modifier
) {
    // The loader takes isLoading and wraps the whole Scaffold, including the top bar, so the
    // loading flag covers every branch below.
    LegacyFullScreenLoader(
        visible = state.isLoading,
        modifier = modifier
    ) {
        // The snackbar slot hosts the component's message host, so messages from the component
        // appear over this Scaffold.
        Scaffold(
            topBar = {
                TopBar(
                    onBackClick = onBack,
                    onCreateActClick = onCreateAct,
                    showCreateButton = state.isTabsEnabled
                )
            },
            snackbarHost = { AuraMessageHost(hostState = messageHostState) }
        ) { paddingValues ->
            if (state.isTabsEnabled) {
                // Scaffold padding goes on the Column, so the tabs sit below the top bar rather
                // than behind it.
                Column(modifier = Modifier.padding(paddingValues)) {
                    Tabs(state.selectedTab, onTabSelect)
                    // weight(1f) gives the body all the height left under the tabs; without it
                    // fillMaxSize inside a Column could push the tabs out of view.
                    Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                        // Order decides the body: a non-null error wins even if items exist;
                        // otherwise an empty list shows the empty message. For example, error =
                        // "x" with 5 items shows only the error.
                        when {
                            state.error != null -> {
                                HaloErrorState(
                                    text = state.error
                                        ?: stringResource(Res.string.features_processes_acts_disagreement__error_occurred),
                                    onButtonClick = {},
                                    modifier = Modifier.fillMaxSize()
                                )
                            }

                            state.items.isEmpty() -> {
                                EmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    onRefresh = {}
                                )
                            }

                            else -> {
                                ContentList(
                                    items = state.items,
                                    onActClick = onActClick,
                                    modifier = Modifier.fillMaxSize()
                                )
                            }
                        }
                    }
                }
            } else {
                // Without tabs, the same error, empty, list precedence applies, and the Scaffold
                // padding goes on the Box instead.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    when {
                        state.error != null -> {
                            HaloErrorState(
                                text = state.error
                                    ?: stringResource(Res.string.features_processes_acts_disagreement__error_occurred),
                                onButtonClick = {},
                                modifier = Modifier.fillMaxSize()
                            )
                        }

                        state.items.isEmpty() -> {
                            EmptyState(
                                modifier = Modifier.fillMaxSize(),
                                onRefresh = {}
                            )
                        }

                        else -> {
                            ContentList(
                                items = state.items,
                                onActClick = onActClick,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The create button appears only when showCreateButton is true. ScreenContent passes isTabsEnabled
 * here, so the button and the tabs are shown or hidden together.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
    onCreateActClick: () -> Unit,
    showCreateButton: Boolean = true
) {
    HaloTopBar(
        title = stringResource(Res.string.features_processes_acts_disagreement__quantity_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            if (showCreateButton) {
                HaloIconButton(
                    onClick = onCreateActClick,
                ) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
            }
        },
    )
}

/**
 * HaloTabs gets its position from selectedTab.index, while the cells are laid out OPENED first and
 * CLOSED second. Each cell also computes its own selected flag by comparing with selectedTab, so
 * the index and this cell order have to agree for the highlight to match.
 */
@Composable
private fun Tabs(
    selectedTab: UnaMigrationIncomingListTab,
    onTabSelect: (UnaMigrationIncomingListTab) -> Unit,
) {
    // The surface background matches ContentList and EmptyState, so the tab strip and the body
    // below share one colour.
    HaloTabs(
        selectedTabIndex = selectedTab.index,
        modifier = Modifier.background(HaloTheme.colors.surface),
    ) {
        HaloTabCell(
            selected = selectedTab == UnaMigrationIncomingListTab.OPENED,
            onClick = { onTabSelect(UnaMigrationIncomingListTab.OPENED) },
            text = { Text(text = stringResource(Res.string.features_processes_acts_disagreement__quantity_tab_opened)) },
        )
        HaloTabCell(
            selected = selectedTab == UnaMigrationIncomingListTab.CLOSED,
            onClick = { onTabSelect(UnaMigrationIncomingListTab.CLOSED) },
            text = { Text(text = stringResource(Res.string.features_processes_acts_disagreement__quantity_tab_closed)) },
        )
    }
}

/**
 * Shows one row per item and reports clicks as (actId, shipmentId).
 */
@Composable
private fun ContentList(
    items: List<UnaMigrationIncomingListItem>,
    onActClick: (actId: Long, shipmentId: Long) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .background(HaloTheme.colors.surface)
    ) {
        // Rows are keyed by position only, since no key is given. On click, item.id is passed as
        // actId and item.invoiceId as shipmentId; an item with id 3 and invoiceId 70 reports (3,
        // 70).
        items(items.size) { index ->
            IncomingListItem(
                item = items[index],
                onClick = { onActClick(items[index].id, items[index].invoiceId) }
            )
        }
    }
}

/**
 * Fills the given space, centres the message and pads it by the theme's m8 spacing. The text comes
 * from a string resource, not from State.
 */
@Composable
private fun EmptyState(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(Res.string.features_processes_acts_disagreement__quantity_empty_list_message),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Tabs enabled with no items: shows the top bar with the create button, both tabs with OPENED
 * selected, and the empty message under them.
 */
@Preview(showBackground = true)
@Composable
private fun IncomingListContent_TabsEmptyPreview() = HaloTheme {
    ScreenContent(
        state = createMockIncomingListState(
            isLoading = false,
            items = emptyList(),
            error = null,
            selectedTab = UnaMigrationIncomingListTab.OPENED,
            isTabsEnabled = true
        ),
        onBack = {},
        onCreateAct = {},
        onActClick = { _, _ -> },
        onTabSelect = {},
        messageHostState = AuraMessageHostState()
    )
}

/**
 * The range 0..10 is inclusive, so 11 rows are built. Each row's id and number come from its
 * index, while invoiceId keeps the factory default, so every row reports the same second click
 * argument.
 */
@Preview(showBackground = true)
@Composable
private fun IncomingListContent_TabsPopulatedPreview() = HaloTheme {
    ScreenContent(
        state = createMockIncomingListState(
            isLoading = false,
            items = (0..10).map {
                // Only number and id vary; all other fields keep the factory defaults.
                createMockIncomingListItem(
                    number = it.toString(),
                    id = it.toLong(),
                )
            },
            error = null,
            selectedTab = UnaMigrationIncomingListTab.OPENED,
            isTabsEnabled = true
        ),
        onBack = {},
        onCreateAct = {},
        onActClick = { _, _ -> },
        onTabSelect = {},
        messageHostState = AuraMessageHostState()
    )
}

/**
 * isTabsEnabled keeps its false default, so this shows the loader over the screen without tabs and
 * with no create button.
 */
@Preview(showBackground = true)
@Composable
private fun IncomingListContent_LoadingPreview() = HaloTheme {
    ScreenContent(
        state = createMockIncomingListState(
            isLoading = true,
            items = emptyList(),
            error = null
        ),
        onBack = {},
        onCreateAct = {},
        onActClick = { _, _ -> },
        onTabSelect = {},
        messageHostState = AuraMessageHostState()
    )
}

/**
 * No tabs, no error and no items, so the Box branch shows only the empty message.
 */
@Preview(showBackground = true)
@Composable
private fun IncomingListContent_EmptySuccessPreview() = HaloTheme {
    ScreenContent(
        state = createMockIncomingListState(
            isLoading = false,
            items = emptyList(),
            error = null
        ),
        onBack = {},
        onCreateAct = {},
        onActClick = { _, _ -> },
        onTabSelect = {},
        messageHostState = AuraMessageHostState()
    )
}

/**
 * A non-null error wins over the empty list, so HaloErrorState shows this exact text and never
 * falls back to the resource string.
 */
@Preview(showBackground = true)
@Composable
private fun IncomingListContent_ErrorPreview() = HaloTheme {
    ScreenContent(
        state = createMockIncomingListState(
            isLoading = false,
            items = emptyList(),
            error = "Ошибка загрузки данных. Попробуйте позже."
        ),
        onBack = {},
        onCreateAct = {},
        onActClick = { _, _ -> },
        onTabSelect = {},
        messageHostState = AuraMessageHostState()
    )
}

/**
 * Defaults give a loaded, tab-less, error-free state with OPENED selected. shipment is passed into
 * State, but ScreenContent never reads it.
 */
private fun createMockIncomingListState(
    isLoading: Boolean = false,
    items: List<UnaMigrationIncomingListItem> = emptyList(),
    error: String? = null,
    shipment: List<UnaMigrationInvoice>? = null,
    selectedTab: UnaMigrationIncomingListTab = UnaMigrationIncomingListTab.OPENED,
    isTabsEnabled: Boolean = false
): UnaMigrationIncomingListComponent.State {
    return UnaMigrationIncomingListComponent.State(
        items = items,
        isLoading = isLoading,
        error = error,
        shipment = shipment,
        selectedTab = selectedTab,
        isTabsEnabled = isTabsEnabled
    )
}

/**
 * The defaults give a plausible single item. Only id and invoiceId affect clicks in ContentList,
 * and status is always null here.
 */
private fun createMockIncomingListItem(
    id: Long = 1,
    number: String = "1241",
    ttnNumber: String = "15125",
    invoiceId: Long = 12401024,
    creationDate: LocalDateTime = LocalDateTime(
        year = 2026,
        monthNumber = 3,
        dayOfMonth = 10,
        hour = 14,
        minute = 30,
        second = 0
    ),
    supplier: String = "Рога копыта",
    isEntrusted: Boolean = false,
    isEnable: Boolean = true,
    isFrov: Boolean = false,
    isNeedInputShelfLife: Boolean = false
): UnaMigrationIncomingListItem {
    return UnaMigrationIncomingListItem(
        invoiceId = invoiceId,
        id = id,
        number = number,
        ttnNumber = ttnNumber,
        creationDate = creationDate,
        supplier = supplier,
        isEntrusted = isEntrusted,
        isEnable = isEnable,
        isFrov = isFrov,
        isNeedInputShelfLife = isNeedInputShelfLife,
        status = null,
    )
}

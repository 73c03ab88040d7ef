/*
 * Shows full-inventory documents as a list of cards. A counter header sits above the cards, and an
 * empty-state placeholder appears when there are none, all inside a scaffold with a back button
 * and a snackbar host. User actions (Init, Back, card clicks, successful GK auth) go to the view
 * model as UI events through postEvent. HandleRouteEvents turns the route events the view model
 * emits into navigation: popping the stack, launching the auth activity, or pushing the scan
 * screen. ScreenContent reads uiState, isLoading and uiMessage, which come from the VMScreen base
 * rather than from this class.
 */
package ru.x5.mrm.inventory.full.ui.list

import ru.x5.mrm.inventory.common.ui.local.UiFullInventoryCardData
import ru.x5.mrm.inventory.common.ui.local.FullInventoryCard
import androidx.compose.foundation.clickable
import ru.x5.mrm.composeUiComponents.snackbar.SwipeableAppSnackbarHost
import ru.x5.mrm.composeResources.icon.Icon
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.inventory.full.domain.list.model.CountingArea
import ru.x5.mrm.inventory.full.ui.list.model.FullInventoryDocumentListRouteEvent
import ru.x5.mrm.inventory.full.ui.list.model.FullInventoryDocumentListUIEvent
import ru.x5.mrm.inventory.full.ui.list.model.FullInventoryDocumentListUIState
import ru.x5.mrm.inventory.full.ui.list.model.mapper.UiCountingAreaMapper
import ru.x5.mrm.inventory.full.ui.scan.FullInventoryScanData
import ru.x5.mrm.inventory.full.ui.scan.FullInventoryScanScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * The class has no constructor properties, so parcelizing it stores nothing beyond its type.
 */
@Parcelize
class FullInventoryDocumentListScreen :
    VMScreen<FullInventoryDocumentListUIEvent, FullInventoryDocumentListUIState, FullInventoryDocumentListRouteEvent>() {

    /**
     * Obtained through viewModel(), so recompositions under the same ViewModelStoreOwner get the
     * same view model instance.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<FullInventoryDocumentListUIEvent, FullInventoryDocumentListUIState, FullInventoryDocumentListRouteEvent, *> =
        viewModel<FullInventoryDocumentListViewModel>()

    /**
     * This is composable because the activity-result launcher must be registered during
     * composition, before any Login event can call launch on it.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow

        val router = LocalRouter.currentOrThrow

        // Only a true result posts GkAuthSuccess; a false result posts nothing, so the screen
        // stays in its current state.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccess ->
            if (isSuccess) {
                postEvent(FullInventoryDocumentListUIEvent.GkAuthSuccess)
            }
        }

        RouteEventsEffect { action ->
            when (action) {
                is FullInventoryDocumentListRouteEvent.Back -> navigator.pop()
                is FullInventoryDocumentListRouteEvent.Login -> {
                    // The contract's input is Any and carries no data, so a fresh Any() is passed
                    // and only the boolean result matters.
                    openGkAuth.launch(Any())
                }

                is FullInventoryDocumentListRouteEvent.OpenScan -> {
                    // The inventory id and counting areas travel in the OpenScan event itself, so
                    // this screen keeps no copy of them.
                    openScanner(navigator, action.inventoryId, action.countingAreas)
                }
            }
        }
    }

    /**
     * Maps each domain counting area to its UI model, wraps them with the inventory id in
     * FullInventoryScanData, and pushes the scan screen sliding up from the bottom. For example,
     * an event with id 42 and two areas pushes a scan screen holding 42 and two mapped areas in
     * the same order.
     */
    private fun openScanner(
        navigator: StackNavigator,
        inventoryId: Long,
        countingAreas: List<CountingArea>,
    ) {
        val screen = FullInventoryScanScreen(
            FullInventoryScanData(
                inventoryId = inventoryId,
                countingAreas = countingAreas.map(UiCountingAreaMapper::invoke)
            )
        )
            .withTransition(NodeTransition.SlideFromDownToUp)
        navigator.push(screen)
    }

    @Composable
    override fun ScreenContent() {
        // Clearing uiMessage on dismiss matters because the LaunchedEffect below is keyed on
        // uiMessage. Without the reset to null, a repeat of the same message would not change the
        // key and would not be shown again.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = {
            uiMessage = null
        })

        // Init is posted from InitEffect rather than from the composable body, where it would be
        // posted again on every recomposition.
        InitEffect {
            postEvent(FullInventoryDocumentListUIEvent.Init)
        }
        // A new non-null message restarts this effect and shows it; a null value shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let { uiMessageHostState.show(it) }
        }

        // Remembering the list state keeps the scroll position across recompositions.
        val lazyListState = rememberLazyListState()

        // The loader wraps the whole scaffold and follows isLoading from the base screen state.
        LoaderV2(isShowLoading = isLoading) {
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(
                    uiMessageHostState = uiMessageHostState
                ),
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.full_inventory),
                        navigationIcon = {
                            IconButton(
                                onClick = { postEvent(FullInventoryDocumentListUIEvent.Back) },
                                content = { Icon(icon = AppTheme.icons.x24.arrowBack) }
                            )
                        }
                    )
                },
                snackbarHost = { SwipeableAppSnackbarHost(hostState = it) }
            ) { paddingValues ->
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    LazyColumn(
                        state = lazyListState,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The header is always added as the first item, but it renders no text
                        // when the list is empty. For example, with 3 inventories the plural
                        // resource is picked and formatted with 3, then upper-cased.
                        item {
                            if (uiState.inventories.isNotEmpty()) {
                                Text(
                                    text = pluralStringResource(
                                        R.plurals.documents_counter,
                                        uiState.inventories.size,
                                        uiState.inventories.size
                                    ).uppercase(),
                                    style = AppTheme.typography.overline,
                                    color = AppTheme.colors.textSecondary,
                                    modifier = Modifier.padding(
                                        start = AppTheme.dimens.offset.side,
                                        end = AppTheme.dimens.offset.dp8,
                                        top = AppTheme.dimens.offset.dp32,
                                        bottom = AppTheme.dimens.offset.dp16
                                    )
                                )
                            }
                        }
                        // No key is supplied, so items are identified by position and animateItem
                        // animates changes by index. A click posts only the id of the clicked
                        // card.
                        items(
                            items = uiState.inventories,
                        ) { inventory ->
                            FullInventoryItem(
                                modifier = Modifier
                                    .animateItem(),
                                inventory = inventory,
                                onClick = { postEvent(FullInventoryDocumentListUIEvent.InventoryCardClicked(it.id)) }
                            )
                        }
                    }
                    // The empty state is drawn in the same Box over the list, filling it. The list
                    // underneath then holds only the blank header item. With buttonText null and a
                    // no-op onButtonClick, it has no working button.
                    if (uiState.inventories.isEmpty()) {
                        ListEmptyState(
                            modifier = Modifier.fillMaxSize(),
                            text = stringResource(R.string.full_inventory_documents_empty),
                            icon = AppTheme.icons.x24.box,
                            iconColor = AppTheme.colors.iconAdditional,
                            backgroundColor = AppTheme.colors.transparent,
                            buttonText = null,
                            onButtonClick = {}
                        )
                    }
                }
            }
        }
    }
}

/**
 * Makes the whole card clickable and hands back the full card data, of which the caller uses only
 * the id.
 */
@Composable
private fun FullInventoryItem(
    inventory: UiFullInventoryCardData,
    onClick: (UiFullInventoryCardData) -> Unit,
    modifier: Modifier = Modifier,
) {
    FullInventoryCard(data = inventory, modifier = modifier.clickable { onClick(inventory) })
}

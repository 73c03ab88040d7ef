/*
 * Builds the local inventory list screen and its navigation. ScreenContent draws a loader-wrapped
 * scaffold with a back button, a centred create button and a lazy list of one sort header plus one
 * card per inventory. HandleRouteEvents turns view-model route events into stack pops, pushes,
 * bottom sheets and an auth activity launch. User actions go out as UI events through postEvent,
 * and bottom-sheet results come back through ResultEffect and are posted as UI events again, so
 * the sort choice, name entry and source choice each make a round trip through the view model.
 * Domain and UI enums are mapped by hand in both directions with exhaustive when blocks.
 */
package ru.x5.mrm.inventory.local.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryCard
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryListHeader
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryCardData
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventorySourceType
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryType
import ru.x5.mrm.inventory.local.domain.list.Type
import ru.x5.mrm.inventory.local.ui.list.model.SortType
import ru.x5.mrm.inventory.local.ui.model.UiInventoryItem
import ru.x5.mrm.navigation.core.node.NavigationNode
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.LocalInventoryConfig
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryListSortingBottomSheet
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryListSortingBottomSheetResult
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryNameEditingBottomSheet
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryNameEditingBottomSheetResult
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventorySourceBottomSheet
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventorySourceBottomSheetResult
import ru.x5.mrm.inventory.local.ui.detail.InventoryLocalDetailScreen
import ru.x5.mrm.inventory.local.ui.list.model.InventoryLocalListRouteEvent
import ru.x5.mrm.inventory.local.ui.list.model.InventoryLocalListUIEvent
import ru.x5.mrm.inventory.local.ui.list.model.InventoryLocalListUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Same prefix as the literal item keys in the LazyColumn below; the prefix means an inventory key
 * can never equal the header key, even for an id spelled "header".
 */
private const val INVENTORY_KEY_PREFIX = "inventory_"
private const val HEADER_KEY = "header"

/**
 * Exposes the screen only as a NavigationNode; each call builds a new instance, which is enough
 * because the screen keeps no fields of its own.
 */
fun inventoryLocalListScreen(): NavigationNode {
    return InventoryLocalListScreen()
}

/**
 * Shows the size of the given list and the current sort, and forwards taps to onSortClick; it does
 * not reorder the list, so items appear in the order the caller passes them.
 */
@Composable
internal fun ListHeader(
    items: List<UiInventoryItem>,
    sortType: SortType,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomputed only when sortType changes. TYPE_LOCAL_INVENTORY always maps to isDescending =
    // false, because it has no descending variant.
    val sorting = remember(sortType) {
        when (sortType) {
            SortType.CREATION_DATE -> UiLocalInventoryListSorting(
                type = UiLocalInventoryListSorting.Type.CREATION_DATE,
                isDescending = false,
            )
            SortType.CREATION_DATE_DESCENDING -> UiLocalInventoryListSorting(
                type = UiLocalInventoryListSorting.Type.CREATION_DATE,
                isDescending = true,
            )
            SortType.NAME -> UiLocalInventoryListSorting(
                type = UiLocalInventoryListSorting.Type.NAME,
                isDescending = false,
            )
            SortType.NAME_DESCENDING -> UiLocalInventoryListSorting(
                type = UiLocalInventoryListSorting.Type.NAME,
                isDescending = true,
            )
            SortType.TYPE_LOCAL_INVENTORY -> UiLocalInventoryListSorting(
                type = UiLocalInventoryListSorting.Type.TYPE_LOCAL_INVENTORY,
                isDescending = false,
            )
        }
    }

    // inventoriesQuantity is the size of the list as passed, so it counts whatever list the caller
    // supplies.
    LocalInventoryListHeader(
        inventoriesQuantity = items.size,
        sorting = sorting,
        onSortClick = onSortClick,
        modifier = modifier,
    )
}

/**
 * Converts one UI inventory item into card data and renders a LocalInventoryCard; totalSum is
 * always copied into the card data, and isVisibleTotalSum is passed to the card separately.
 */
@Composable
internal fun ListItem(
    modifier: Modifier = Modifier,
    item: UiInventoryItem,
    isVisibleTotalSum: Boolean = false,
) {
    // Keyed on item, so the mapping reruns only when an unequal item arrives; typeCode is not
    // carried into the card data.
    val cardData = remember(item) {
        UiLocalInventoryCardData(
            id = item.id,
            docNumber = item.docNumber,
            name = item.name,
            creationDateTime = item.creationDateTime,
            positionsCounted = item.positionsCounted,
            type = when (item.type) {
                // Exhaustive when with no else branch: adding a value to the domain Type stops
                // this from compiling until the new value is mapped here.
                Type.MANUAL -> UiLocalInventoryType.MANUAL
                Type.AUTO -> UiLocalInventoryType.AUTO
                Type.SAP -> UiLocalInventoryType.SAP
                Type.SCHEDULE -> UiLocalInventoryType.SCHEDULE
            },
            state = when (item.state) {
                // UiInventoryItem.State has only these two values, so every item maps to either a
                // new or an in-progress card.
                UiInventoryItem.State.NEW -> UiLocalInventoryState.NEW
                UiInventoryItem.State.IN_PROGRESS -> UiLocalInventoryState.IN_PROGRESS
            },
            totalSum = item.totalSum,
        )
    }

    LocalInventoryCard(
        data = cardData,
        modifier = modifier,
        isVisibleTotalSum = isVisibleTotalSum,
    )
}

/**
 * Holds no state of its own; everything the screen shows comes from the view model through
 * VMScreen's uiState, isLoading and uiMessage, which is why parcelling it carries no data.
 */
class InventoryLocalListScreen(): VMScreen<
    InventoryLocalListUIEvent,
    InventoryLocalListUIState,
    InventoryLocalListRouteEvent
>() {

    // viewModel() returns the instance stored in the current ViewModelStoreOwner, so
    // recompositions and configuration changes reuse the same view model and its state.
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
        InventoryLocalListUIEvent,
        InventoryLocalListUIState,
        InventoryLocalListRouteEvent, *
    > = viewModel<InventoryLocalListViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow fails immediately if the screen is composed without a stack navigator or
        // router provided above it.
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The launcher has to be registered during composition, before any Login route event can
        // call launch; a true result posts GkAuthSuccess, and a false result is dropped with no
        // event.
        val activityLauncher = rememberLauncherForActivityResult(contract = router.contractGKAuth()) {
            if (it) {
                viewModel.postEvent(InventoryLocalListUIEvent.GkAuthSuccess)
            }
        }

        // Reverses the mapping in ListHeader: for example NAME with isDescending = true becomes
        // NAME_DESCENDING, while TYPE_LOCAL_INVENTORY ignores isDescending because SortType has a
        // single entry for it.
        ResultEffect<LocalInventoryListSortingBottomSheetResult> { (sorting) ->
            val sortType: SortType = when (sorting.type) {
                UiLocalInventoryListSorting.Type.CREATION_DATE -> if (sorting.isDescending) SortType.CREATION_DATE_DESCENDING else SortType.CREATION_DATE
                UiLocalInventoryListSorting.Type.NAME -> if (sorting.isDescending) SortType.NAME_DESCENDING else SortType.NAME
                UiLocalInventoryListSorting.Type.TYPE_LOCAL_INVENTORY -> SortType.TYPE_LOCAL_INVENTORY
            }
            postEvent(InventoryLocalListUIEvent.SortSettingsResult(sortType))
        }
        // The entered name goes back to the view model as it is; no check is made here.
        ResultEffect<LocalInventoryNameEditingBottomSheetResult> { (name) ->
            postEvent(InventoryLocalListUIEvent.NameEntered(name))
        }

        // Both sources go through the same creation event: only BASKET passes true, and MANUAL
        // uses the event's default argument, the same event the create button posts when basket
        // loading is off.
        ResultEffect<LocalInventorySourceBottomSheetResult> { (sourceType) ->
            when (sourceType) {
                UiLocalInventorySourceType.MANUAL -> postEvent(InventoryLocalListUIEvent.OpenCreateNewInventory())
                UiLocalInventorySourceType.BASKET -> postEvent(InventoryLocalListUIEvent.OpenCreateNewInventory(true))
            }
        }

        // Each route event maps to exactly one navigator action; Back pops this screen and
        // OpenDetail pushes the detail screen for the event's inventory id.
        RouteEventsEffect { event ->
            when (event) {
                InventoryLocalListRouteEvent.Back -> stackNavigator.pop()
                // The auth result does not come back here; it arrives in the launcher callback
                // registered above, which posts GkAuthSuccess on true.
                InventoryLocalListRouteEvent.Login -> activityLauncher.launch(Any())
                is InventoryLocalListRouteEvent.OpenDetail -> stackNavigator.push(
                    node = InventoryLocalDetailScreen(event.inventoryId)
                )
                is InventoryLocalListRouteEvent.OpenSort -> stackNavigator.showBottomSheet(
                    bottomSheet = LocalInventoryListSortingBottomSheet(
                        sorting = when(event.type) {
                            // Opens the sorting sheet with the current sort preselected; the
                            // ascending cases and TYPE_LOCAL_INVENTORY rely on the sorting class's
                            // default for isDescending.
                            SortType.CREATION_DATE -> UiLocalInventoryListSorting(
                                type = UiLocalInventoryListSorting.Type.CREATION_DATE
                            )
                            SortType.CREATION_DATE_DESCENDING -> UiLocalInventoryListSorting(
                                type = UiLocalInventoryListSorting.Type.CREATION_DATE,
                                isDescending = true
                            )
                            SortType.NAME -> UiLocalInventoryListSorting(
                                type = UiLocalInventoryListSorting.Type.NAME
                            )
                            SortType.NAME_DESCENDING -> UiLocalInventoryListSorting(
                                type = UiLocalInventoryListSorting.Type.NAME,
                                isDescending = true
                            )
                            SortType.TYPE_LOCAL_INVENTORY -> UiLocalInventoryListSorting(
                                type = UiLocalInventoryListSorting.Type.TYPE_LOCAL_INVENTORY
                            )
                        },
                    )
                )
                is InventoryLocalListRouteEvent.Create -> stackNavigator.showBottomSheet(
                    bottomSheet = LocalInventoryNameEditingBottomSheet()
                )
                is InventoryLocalListRouteEvent.ChoiceSource -> stackNavigator.showBottomSheet(
                    bottomSheet = LocalInventorySourceBottomSheet()
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // onDismiss sets uiMessage back to null, so if the same message is set again later the key
        // below changes from null to that message and it is shown again.
        val uiMessageState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null },
        )

        // Keyed on uiMessage, so a new value cancels a show still running and starts the new one;
        // the !! is needed because uiMessage is a mutable property that cannot be smart-cast after
        // the null check.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                uiMessageState.show(uiMessage!!)
            }
        }

        InitEffect {
            viewModel.postEvent(InventoryLocalListUIEvent.Init)
        }

        val retailConfigProvider = koinInject<RetailConfigProvider>()
        val isVisibleTotalSum = remember {
            // This throws if the provider returns any other config type for this key. The
            // value is read once and kept across recompositions, so config changes made later are
            // not picked up by this screen.
            val localInventoryConfig = retailConfigProvider.getConfig(LocalInventoryConfig::class)
            localInventoryConfig.isVisibleTotalSum
        }
        // The total-sum flag also decides whether the create button asks for a source first, so
        // the two behaviours are switched on and off together by one config value.
        val isLoadFromBasket = isVisibleTotalSum


        LoaderV2(
            isShowLoading = isLoading,
        ) {
            AppScaffold(
                modifier = Modifier,
                backgroundColor = AppTheme.colors.background5,
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.local_inventory),
                        navigationIcon = {
                            IconButton(
                                onClick = { viewModel.postEvent(InventoryLocalListUIEvent.BackClick) }
                            ) {
                                Icon(
                                    icon = AppTheme.icons.x24.arrowBack,
                                    contentDescription = null,
                                    tint = AppTheme.colors.iconPrimary,
                                )
                            }
                        },
                    )
                },
                floatingActionButton = {
                    ExtendedFloatingActionButton(
                        onClick = {
                            if(isLoadFromBasket) {
                                // With basket loading on, a separate event asks the view model for
                                // a source choice; otherwise creation starts directly with the
                                // default argument, as for a manual source.
                                postEvent(InventoryLocalListUIEvent.OpenSourceDialogNewInventory)
                            } else {
                                postEvent(InventoryLocalListUIEvent.OpenCreateNewInventory())
                            }
                        },
                        icon = {
                            Icon(
                                icon = AppTheme.icons.x24.add,
                                contentDescription = null,
                                tint = AppTheme.colors.iconWhite,
                            )
                        },
                        text = {
                            Text(
                                text = stringResource(R.string.create).uppercase(),
                                style = AppTheme.typography.button,
                                color = AppTheme.colors.textWhite,
                            )
                        },
                        containerColor = AppTheme.colors.accent
                    )
                },
                floatingActionButtonPosition = FabPosition.Center,
                appScaffoldState = rememberAppScaffoldState(
                    uiMessageHostState = uiMessageState
                ),
            ) { innerPaddings ->
                val listState = rememberLazyListState()

                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .padding(innerPaddings)
                        .fillMaxSize(),
                ) {
                    // The header item stays in the list even while sortType is null, with empty
                    // content, so the positions and keys of the items below do not shift when the
                    // sort type first arrives.
                    item(key = "header") {
                        uiState.sortType?.let {
                            ListHeader(
                                items = uiState.inventoryList,
                                sortType = it,
                                onSortClick = {
                                    postEvent(InventoryLocalListUIEvent.OpenSortSettings)
                                }
                            )
                        }
                    }

                    // Lazy list keys must be unique, so duplicate inventory ids in inventoryList
                    // would make Compose throw; stable keys also keep scroll position and item
                    // state tied to each inventory when the list is reordered.
                    items(
                        items = uiState.inventoryList,
                        key = { "inventory_${it.id}" }
                    ) { item ->
                        InventoryLocalListItem(
                            inventory = item,
                            screen = this@InventoryLocalListScreen,
                            isVisibleTotalSum = isVisibleTotalSum
                        )
                    }
                    // The fixed 80.dp gap after the last card leaves room so the centred floating
                    // create button does not cover it when scrolled to the end.
                    item {
                        Spacer(modifier = Modifier.height(80.dp))
                    }
                }
            }
        }

    }

    // CREATOR and writeToParcel are a matched pair: one int is written and read back only to keep
    // the parcel position in step, its value is discarded, and a fresh screen is built each time.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryLocalListScreen> =
            object : Parcelable.Creator<InventoryLocalListScreen> {

                override fun createFromParcel(parcel: Parcel): InventoryLocalListScreen {
                    parcel.readInt()
                    return InventoryLocalListScreen()
                }

                override fun newArray(size: Int): Array<InventoryLocalListScreen?> {
                    return arrayOfNulls(size)
                }

            }
    }

    // Returns 0 because the screen writes no file descriptors into the parcel.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

}

/**
 * Routes a tap through the screen's postEvent with the inventory id, so opening the detail goes
 * through the view model rather than pushing the detail screen directly.
 */
@Composable
private fun InventoryLocalListItem(
    inventory: UiInventoryItem,
    screen: InventoryLocalListScreen,
    isVisibleTotalSum: Boolean,
) {
    ListItem(
        modifier = Modifier.clickable { screen.postEvent(InventoryLocalListUIEvent.OpenDetail(inventory.id)) },
        item = inventory,
        isVisibleTotalSum = isVisibleTotalSum,
    )
}

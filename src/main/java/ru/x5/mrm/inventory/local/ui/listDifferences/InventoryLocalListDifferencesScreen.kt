/*
 * Shows the positions with inventory differences for one local inventory, with sorting and a
 * release button, and sends every user action to the view model as a UI event. The screen object
 * holds only its parcelable screenData, which reaches the view model through the Init event posted
 * on first composition. The view model answers with state (products, sorting type, release
 * availability, loading, messages) and with route events, which HandleRouteEvents turns into
 * navigation, the sort bottom sheet or the authorization launcher. A sort choice comes back
 * through ResultEffect and is posted as SortSettingsResult. The screen enum DifferenceSortType and
 * the UI enum UiLocalInventoryDifferencesSortingType are mapped by hand in three places, each an
 * exhaustive when.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences

import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryDifferenceSortingBottomSheet
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryDifferenceSortingBottomSheetResult
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryDifferencesSortingType
import ru.x5.mrm.inventory.local.ui.listDifferences.model.DifferenceSortType
import ru.x5.mrm.inventory.local.ui.listDifferences.model.InventoryLocalListDifferencesRouteEvent
import ru.x5.mrm.inventory.local.ui.listDifferences.model.InventoryLocalListDifferencesUIEvent
import ru.x5.mrm.inventory.local.ui.listDifferences.model.InventoryLocalListDifferencesUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import androidx.compose.runtime.remember
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryDifferencesListHeader
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionCard
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionCardData
import ru.x5.mrm.inventory.local.ui.listDifferences.model.UiDetailPositionDifferences

/**
 * The screen itself is Parcelable, and screenData is all that is written to and read from the
 * parcel, so writeToParcel and CREATOR must stay in step.
 */
class InventoryLocalListDifferencesScreen(
    private val screenData: InventoryLocalListDifferencesScreenData,
) : VMScreen<InventoryLocalListDifferencesUIEvent, InventoryLocalListDifferencesUIState, InventoryLocalListDifferencesRouteEvent>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryLocalListDifferencesScreen> =
            object : Parcelable.Creator<InventoryLocalListDifferencesScreen> {
                // Reads back exactly what writeToParcel wrote: the screen data through its own
                // CREATOR, with nothing else around it.
                override fun createFromParcel(source: Parcel): InventoryLocalListDifferencesScreen {
                    return InventoryLocalListDifferencesScreen(
                        InventoryLocalListDifferencesScreenData.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<InventoryLocalListDifferencesScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }

    @Composable
    override fun getViewModel(): BaseScreenViewModel<InventoryLocalListDifferencesUIEvent, InventoryLocalListDifferencesUIState, InventoryLocalListDifferencesRouteEvent, *> {
        // No factory is passed, so the default view model factory for the current
        // ViewModelStoreOwner supplies the instance, and recompositions get the same one.
        return viewModel<InventoryLocalListDifferencesViewModel>()
    }

    @SuppressLint("ComposableNaming")
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The launcher is registered during composition and returns a Boolean. Only true posts
        // GkAuthSuccess, and a false result is ignored without any event.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = {
                if (it) {
                    viewModel.postEvent(InventoryLocalListDifferencesUIEvent.GkAuthSuccess)
                }
            }
        )

        // Closing the sheet without a choice delivers no result and leaves the sorting unchanged.
        ResultEffect<LocalInventoryDifferenceSortingBottomSheetResult> { result ->
            viewModel.postEvent(
                InventoryLocalListDifferencesUIEvent.SortSettingsResult(
                    when (result.sorting) {
                        // Both whens are exhaustive over enums, so adding a constant to either
                        // enum fails compilation here until the mapping is extended.
                        UiLocalInventoryDifferencesSortingType.BIG_SHORTAGE_ABOVE -> DifferenceSortType.BIG_SHORTAGE_ABOVE
                        UiLocalInventoryDifferencesSortingType.BIGGER_SURPLUS_TOP -> DifferenceSortType.BIGGER_SURPLUS_TOP
                    }
                )
            )
        }

        // Back removes one screen from the stack, while Finish removes the whole stack. Login
        // starts the authorization contract, whose result is handled by the launcher above.
        val onRouteEvent: (InventoryLocalListDifferencesRouteEvent) -> Unit = {
            when(it) {
                is InventoryLocalListDifferencesRouteEvent.Back -> navigator.pop()
                is InventoryLocalListDifferencesRouteEvent.OpenSort -> showSortBottomSheet(navigator, it)
                is InventoryLocalListDifferencesRouteEvent.Finish -> navigator.popAll()
                is InventoryLocalListDifferencesRouteEvent.Login -> openGkAuth.launch(Any())
            }
        }

        RouteEventsEffect(onRouteEvent)
    }

    /**
     * Открывает шторку сортировки списка расхождений
     */
    private fun showSortBottomSheet(
        navigator: StackNavigator,
        event: InventoryLocalListDifferencesRouteEvent.OpenSort,
    ) {
        // The sheet opens with the current sorting preselected. The user's choice does not come
        // back here; it arrives as a LocalInventoryDifferenceSortingBottomSheetResult in the
        // ResultEffect of HandleRouteEvents.
        navigator.showBottomSheet(
            bottomSheet = LocalInventoryDifferenceSortingBottomSheet(
                sorting = when (event.type) {
                    DifferenceSortType.BIG_SHORTAGE_ABOVE -> UiLocalInventoryDifferencesSortingType.BIG_SHORTAGE_ABOVE
                    DifferenceSortType.BIGGER_SURPLUS_TOP -> UiLocalInventoryDifferencesSortingType.BIGGER_SURPLUS_TOP
                }
            )
        )
    }

    @SuppressLint("ComposableNaming")
    @Composable
    override fun ScreenContent() {
        InitEffect {
            // screenData reaches the view model only through this event, so the state shown below
            // depends on Init having been handled.
            viewModel.postEvent(InventoryLocalListDifferencesUIEvent.Init(screenData = screenData))
        }

        // Dismissing clears uiMessage to null. Because the LaunchedEffect below is keyed on
        // uiMessage, a later message equal to the previous one still counts as a change and is
        // shown again.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = {
                uiMessage = null
            }
        )
        // The effect restarts each time uiMessage changes, and a null value shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let {
                uiMessageHostState.show(it)
            }
        }

        val lazyListState = rememberLazyListState()
        // While isLoading is true the loader covers the entire scaffold, including the top bar and
        // the footer.
        LoaderV2(
            isShowLoading = isLoading
        ) {
            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(
                    uiMessageHostState = uiMessageHostState
                ),
                backgroundColor = AppTheme.colors.background5,
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.list_of_differences),
                        navigationIcon = {
                            IconButton(
                                onClick = {
                                    viewModel.postEvent(InventoryLocalListDifferencesUIEvent.BackClick)
                                }
                            ) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null,
                                )
                            }
                        }
                    )
                },
                content = { paddingValues ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // This is the horizontal inset of each divider, applied on both sides. For
                        // example, with a side offset of 16.dp and imageM of 40.dp the divider
                        // starts and ends 72.dp from the edges.
                        val positionDividerPadding = AppTheme.dimens.offset.side * 2 + AppTheme.dimens.size.imageM
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = lazyListState
                        ) {
                            // A fixed key keeps the header's identity and scroll anchoring
                            // separate from product keys.
                            item(key = "header") {
                                // The count is the size of the current products list, so it
                                // follows any state update, and a sort changes the order but not
                                // the number.
                                ListHeader(
                                    productsQuantity = uiState.products.count(), sortType = uiState.sortingType,
                                    onSortClick = {
                                        postEvent(InventoryLocalListDifferencesUIEvent.OpenSortSettings)
                                    }
                                )
                            }

                            // Keys are built from item.id, and LazyColumn throws on duplicate
                            // keys, so ids must be unique within uiState.products.
                            items(
                                items = uiState.products,
                                key = { item -> "PRODUCT_LIST_ITEM_${item.id}" }
                            ) { item ->
                                productItem(
                                    product = item,
                                    dividerPadding = PaddingValues(horizontal = positionDividerPadding)
                                )
                            }
                        }
                        // Box draws later children on top, so when the list is empty the full-size
                        // empty state covers the header too, on the same background colour.
                        if (uiState.products.isEmpty()) {
                            ListEmptyState(
                                text = stringResource(R.string.no_difference_you_can_take_inventory),
                                modifier = Modifier.fillMaxSize(),
                                icon = AppTheme.icons.x24.emojiSmile,
                                backgroundColor = AppTheme.colors.background5,
                            )
                        }
                    }
                },
                bottomBar = {
                    AppFooterBar {
                        // The view model decides through isAvailableRelease whether releasing is
                        // allowed. A click only posts ReleaseInventory and does no work here.
                        AppSecondaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center)
                                .padding(horizontal = AppTheme.dimens.offset.side),
                            text = stringResource(R.string.release),
                            onClick = {
                                postEvent(InventoryLocalListDifferencesUIEvent.ReleaseInventory)
                            },
                            enabled = uiState.isAvailableRelease,
                        )
                    }
                }
            )
        }
    }

    @Composable
    private fun productItem(product: UiDetailPositionDifferences, dividerPadding: PaddingValues) {
        // Every product, including the last one, is followed by a divider inset by dividerPadding.
        ListItem(item = product)
        ContentDivider(modifier = Modifier.padding(dividerPadding))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the screen data is written, matching createFromParcel.
        screenData.writeToParcel(dest, flags)
    }
}

private const val HEADER_KEY = "header"
private const val PRODUCT_LIST_ITEM_KEY_PREFIX = "PRODUCT_LIST_ITEM_"

/**
 * Adapts the screen's sort type to the shared header component, which takes the UI enum.
 */
@Composable
internal fun ListHeader(
    productsQuantity: Int,
    sortType: DifferenceSortType,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This is the same mapping as in showSortBottomSheet, recomputed only when sortType changes.
    val sorting = remember(sortType) {
        when (sortType) {
            DifferenceSortType.BIG_SHORTAGE_ABOVE -> UiLocalInventoryDifferencesSortingType.BIG_SHORTAGE_ABOVE
            DifferenceSortType.BIGGER_SURPLUS_TOP -> UiLocalInventoryDifferencesSortingType.BIGGER_SURPLUS_TOP
        }
    }

    LocalInventoryDifferencesListHeader(
        productsQuantity = productsQuantity,
        sorting = sorting,
        onSortClick = onSortClick,
        modifier = modifier
    )
}

@Composable
internal fun ListItem(
    item: UiDetailPositionDifferences,
    modifier: Modifier = Modifier,
) {
    // The card data is rebuilt only when item changes by equality. A missing unit falls back to
    // ProductUnit.ST, so the card always receives a unit.
    val cardData = remember(item) {
        UiLocalInventoryPositionCardData(
            id = item.id,
            name = item.name,
            plu = item.plu,
            unit = item.unit ?: ProductUnit.ST,
            photoUrl = item.photoUrl,
            count = item.count,
            difference = item.difference,
            differenceAmount = item.differenceAmount
        )
    }

    // Every card callback here is an empty lambda, so clicking, the photo, delete, reveal and
    // highlight end trigger nothing on this screen.
    LocalInventoryPositionCard(
        data = cardData,
        onCardClick = {},
        onPhotoClick = {},
        onDeleteClick = {},
        onReveal = {},
        onHighlightEnd = {},
        modifier = modifier,
        searchQuery = ""
    )
}

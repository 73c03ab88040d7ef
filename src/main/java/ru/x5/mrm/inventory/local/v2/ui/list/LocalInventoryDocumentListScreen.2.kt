/*
 * Shows the list of local inventory documents as a Compose screen and turns user actions and
 * navigation results into UI events for its view model. ScreenContent draws from uiState,
 * isLoading and uiMessage, and posts events such as Click, DeleteClick, CreateClick and
 * SortingClick. The view model answers with route events, which HandleRouteEvents maps to a pop, a
 * pushed detail screen, a bottom sheet or an auth activity. Results that come back from the two
 * sheets and the detail screen are also turned into events, so each state change passes through
 * the view model. The screen holds no data of its own, so its Parcelable form writes only one
 * marker int.
 */
package ru.x5.mrm.inventory.local.v2.ui.list

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryListHeader
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryCardV2
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryListSortingBottomSheet
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryListSortingBottomSheetResult
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryNameEditingBottomSheet
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryNameEditingBottomSheetResult
import ru.x5.mrm.inventory.local.v2.ui.detail.LocalInventoryDocumentDetailScreenResult
import ru.x5.mrm.inventory.local.v2.ui.detail.localInventoryDocumentDetailScreen
import ru.x5.mrm.inventory.local.v2.ui.list.model.LocalInventoryDocumentListRouteEvent
import ru.x5.mrm.inventory.local.v2.ui.list.model.LocalInventoryDocumentListUIEvent
import ru.x5.mrm.inventory.local.v2.ui.list.model.LocalInventoryDocumentListUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Screen node that can be stored in a Parcel by the navigation stack; its UI events, UI state and
 * route events are typed by the three generic arguments, and its view model comes from
 * getViewModel.
 */
class LocalInventoryDocumentListScreen : Parcelable,
    VMScreen<
            LocalInventoryDocumentListUIEvent,
            LocalInventoryDocumentListUIState,
            LocalInventoryDocumentListRouteEvent>() {

    /**
     * Sets up all navigation handling: the back handler, the auth launcher, three result listeners
     * and the route event dispatcher. Each listener only posts an event, so the view model decides
     * what follows.
     */
    @Composable
    override fun HandleRouteEvents() {
        // Both lookups use currentOrThrow, so this composable must run inside a tree that provides
        // a stack navigator and a router.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // System back does not pop directly; it posts BackClick, and the pop happens only when the
        // view model answers with a Back route event.
        BackHandler {
            postEvent(LocalInventoryDocumentListUIEvent.BackClick)
        }

        // The launcher must be remembered during composition so it can be launched later from the
        // route event handler. Only a true result posts GkAuthSuccess; a false result posts
        // nothing.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = {
                if (it) {
                    viewModel.postEvent(LocalInventoryDocumentListUIEvent.GkAuthSuccess)
                }
            },
        )

        // Fires when the sorting sheet returns a result; the chosen sorting is passed on as
        // SetSorting.
        ResultEffect<LocalInventoryListSortingBottomSheetResult> { sortingResult ->
            postEvent(LocalInventoryDocumentListUIEvent.SetSorting(sortingResult.sorting))
        }

        // The name editing sheet opened by Create returns the id of the new inventory, which is
        // forwarded as InventoryCreated.
        ResultEffect<LocalInventoryNameEditingBottomSheetResult> { createResult ->
            postEvent(LocalInventoryDocumentListUIEvent.InventoryCreated(createResult.inventoryId))
        }

        // The detail result's contents are not read; returning from the detail screen posts the
        // same Resume event that ResumeEffect posts.
        ResultEffect<LocalInventoryDocumentDetailScreenResult> { result ->
            postEvent(LocalInventoryDocumentListUIEvent.Resume)
        }

        // The when covers Back, Create, Login, Detail and Sorting, mapping each to exactly one
        // navigator or launcher call.
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is LocalInventoryDocumentListRouteEvent.Back -> {
                    navigator.pop()
                }

                is LocalInventoryDocumentListRouteEvent.Create -> {
                    // Creating opens the name editing sheet; its result comes back through the
                    // InventoryCreated listener above.
                    navigator.showBottomSheet(LocalInventoryNameEditingBottomSheet())
                }

                is LocalInventoryDocumentListRouteEvent.Login -> {
                    // Starts the auth activity through the launcher built above; success is
                    // reported back as GkAuthSuccess.
                    openGkAuth.launch(Any())
                }

                is LocalInventoryDocumentListRouteEvent.Detail -> {
                    // Pushes the detail screen for the chosen inventory id with a right-to-left
                    // slide.
                    navigator.push(
                        localInventoryDocumentDetailScreen(
                            inventoryId = routeEvent.inventoryId,
                        ).withTransition(NodeTransition.SlideFromRightToLeft),
                    )
                }

                is LocalInventoryDocumentListRouteEvent.Sorting -> {
                    // The sheet gets the current sorting from the route event, so it can open with
                    // that option already set.
                    navigator.showBottomSheet(LocalInventoryListSortingBottomSheet(routeEvent.sorting))
                }
            }
        }
    }

    /**
     * Draws the screen from uiState, isLoading and uiMessage; each click posts an event and never
     * changes state directly.
     */
    @Composable
    override fun ScreenContent() {
        // Posts Resume each time ResumeEffect runs for this screen.
        ResumeEffect {
            postEvent(LocalInventoryDocumentListUIEvent.Resume)
        }

        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage back to null, so a later message sets a new
                // key and the LaunchedEffect below runs again.
                val uiMessageHostState = rememberUiMessageHostState(
                    onUiMessageDismiss = { uiMessage = null },
                )

                // Keyed on uiMessage, so each new non-null message is shown once; a null key does
                // nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.showUiMessage(it) }
                }

                val lazyListState = rememberLazyListState()

                // LoaderV2 gets isLoading and wraps the whole scaffold.
                LoaderV2(
                    isDisplayed = isLoading,
                ) {
                    AppScaffold(
                        state = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.local_inventory),
                                startAction = {
                                    IconButton(
                                        onClick = { viewModel.postEvent(LocalInventoryDocumentListUIEvent.BackClick) },
                                        content = {
                                            Icon(
                                                painter = AppTheme.icons.x24.arrowLeftOutlined,
                                                contentDescription = null,
                                            )
                                        },
                                    )
                                },
                            )
                        },
                        bottomBar = {},
                        floatingActionButtonPosition = FabPosition.Center,
                        floatingActionButton = {
                            if (!uiState.inventories.isNullOrEmpty()) {
                                // Shown only when inventories is non-null and not empty; for an
                                // empty list the empty state below offers its own create button,
                                // and while the list is null there is no button.
                                ExtendedFloatingActionButton(
                                    icon = {
                                        Icon(
                                            modifier = Modifier.size(AppTheme.dimens.iconSize24),
                                            painter = AppTheme.icons.x24.plusOutlined,
                                            contentDescription = null,
                                        )
                                    },
                                    text = {
                                        Text(
                                            text = stringResource(R.string.create),
                                            style = AppTheme.styles.body1,
                                            color = AppTheme.colors.primary,
                                        )
                                    },
                                    containerColor = AppTheme.colors.accent,
                                    onClick = { postEvent(LocalInventoryDocumentListUIEvent.CreateClick) },
                                )
                            }
                        },
                        content = { paddingValues ->
                            Box(
                                modifier = Modifier
                                    .padding(paddingValues)
                                    .fillMaxSize(),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // The header, the cards and the bottom spacer are all items of
                                // this one LazyColumn, so they scroll together under the shared
                                // lazyListState.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = lazyListState,
                                ) {
                                    // The header slot always exists with a fixed key, but draws
                                    // nothing unless the list has entries.
                                    item(
                                        key = "DOCUMENT_LIST_HEADER",
                                    ) {
                                        val inventories = uiState.inventories
                                        // Reading inventories into a local val lets the null check
                                        // smart-cast it, so size can be read without a null
                                        // assertion.
                                        if (!inventories.isNullOrEmpty()) {
                                            LocalInventoryListHeader(
                                                listSize = inventories.size,
                                                sorting = uiState.sorting,
                                                onSortingClick = { postEvent(LocalInventoryDocumentListUIEvent.SortingClick) },
                                            )
                                        }
                                    }

                                    // A null list becomes empty here, so no cards are drawn before
                                    // the first load.
                                    val inventories = uiState.inventories.orEmpty()

                                    // Each key is built from the item id, so ids must be unique:
                                    // an id of 42 gives the key DOCUMENT_LIST_ITEM_42, and a
                                    // repeated key makes LazyColumn throw.
                                    items(
                                        items = inventories,
                                        key = { item -> "DOCUMENT_LIST_ITEM_${item.id}" },
                                    ) { item ->
                                        UiLocalInventoryCardV2(
                                            item = item,
                                            onClick = {
                                                postEvent(
                                                    LocalInventoryDocumentListUIEvent.Click(
                                                        item.id,
                                                    ),
                                                )
                                            },
                                            onDeleteClick = { isVisibleDeleteButton: Boolean, deleteHeaderText: String ->
                                                postEvent(
                                                    LocalInventoryDocumentListUIEvent.DeleteClick(
                                                        item.id,
                                                        isVisibleDeleteButton,
                                                        deleteHeaderText,
                                                    ),
                                                )
                                            },
                                        )
                                    }

                                    // Adds fixed empty space after the last card at the bottom of
                                    // the list.
                                    item {
                                        Spacer(modifier = Modifier
                                            .fillMaxWidth()
                                            .requiredHeight(AppTheme.dimens.padding12))
                                    }
                                }

                                // The error view and the empty view are checked separately, and
                                // each fills the Box over the list; the retry button posts
                                // RetryLoad.
                                if (uiState.loadInventoriesError) {
                                    ListEmptyState(
                                        modifier = Modifier.fillMaxSize(),
                                        title = stringResource(R.string.local_inventory_documents_loading_error),
                                        iconImageVector = AppTheme.icons.x24.crossOutlined,
                                        iconTint = AppTheme.colors.negative,
                                        buttonText = stringResource(R.string.try_again),
                                        buttonBackground = AppTheme.colors.transparent,
                                        buttonTextColor = AppTheme.colors.negative,
                                        onButtonClick = { postEvent(LocalInventoryDocumentListUIEvent.RetryLoad) },
                                    )
                                }
                                // Compares with true so a null list, meaning nothing is loaded
                                // yet, shows no empty state; only a non-null empty list does.
                                if (uiState.inventories?.isEmpty() == true) {
                                    ListEmptyState(
                                        modifier = Modifier.fillMaxSize(),
                                        title = stringResource(R.string.local_inventory_documents_empty),
                                        iconImageVector = AppTheme.icons.x24.document,
                                        iconTint = AppTheme.colors.iconAdditional,
                                        buttonText = stringResource(R.string.create),
                                        buttonBackground = AppTheme.colors.transparent,
                                        onButtonClick = { postEvent(LocalInventoryDocumentListUIEvent.CreateClick) },
                                    )
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * viewModel is scoped to the current ViewModelStoreOwner, so recompositions get the same
     * LocalInventoryDocumentListViewModel back.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<LocalInventoryDocumentListUIEvent, LocalInventoryDocumentListUIState, LocalInventoryDocumentListRouteEvent, *> {
        return viewModel<LocalInventoryDocumentListViewModel>()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a single int; createFromParcel reads it back so the read matches the write, and the
     * screen itself carries no fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Rebuilds the screen from a Parcel; the value read is dropped and a new, stateless instance
     * is returned.
     */
    class Creator : Parcelable.Creator<LocalInventoryDocumentListScreen> {
        override fun createFromParcel(
            source: Parcel
        ): LocalInventoryDocumentListScreen {
            // Consumes the marker int written by writeToParcel so the parcel position stays
            // aligned for any data after it.
            source.readInt()
            return LocalInventoryDocumentListScreen()
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<LocalInventoryDocumentListScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalInventoryDocumentListScreen> = Creator()
    }
}

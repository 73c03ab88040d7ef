/*
 * Shows the list of quantity disagreement acts for incoming shipments and sends user actions to
 * the view model as UI events. The view model answers with route events, which HandleRouteEvents
 * turns into navigation: back, the details screen, the invoice bottom sheet or an activity-based
 * GK auth. Results from the details screen or the bottom sheet, and a successful auth, post an
 * event back so the list can refresh. ScreenContent reads a retail config flag once. When it is
 * set, the screen shows open and closed tabs over a pager plus a create-act button; otherwise it
 * shows a flat card list or an empty state.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.actsDisagreement.quantity.actsList.ui.ActsOnQuantityScreen
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.IncomingDetailsScreen
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.IncomingDetailsScreenResult
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model.IncomingListRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.component.ActDisagreementQuantityCard
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model.IncomingListUIEvent
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model.IncomingListUIState
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model.Tabs
import ru.x5.mrm.actsDisagreement.quantity.ui.component.InvoiceListBottomSheetResult
import ru.x5.mrm.actsDisagreement.quantity.ui.component.QuantityInvoiceListBottomSheet
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.tab.AppTab
import ru.x5.mrm.composeUiComponents.tab.AppTabRow
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.pager.LocalPagerNavigator
import ru.x5.mrm.navigation.pager.PagerNavigator
import ru.x5.mrm.navigation.pager.PagerNavigationHost
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.mrm.resources.R

/**
 * Screen bound to the incoming-list UI event, UI state and route event types; uiState, uiMessage,
 * isLoading and viewModel come from the VMScreen base.
 */
internal class IncomingListScreen : VMScreen<IncomingListUIEvent, IncomingListUIState, IncomingListRouteEvent>() {
    @Composable
    override fun getViewModel(): BaseScreenViewModel<IncomingListUIEvent, IncomingListUIState, IncomingListRouteEvent, *> {
        // The view model is resolved through the Compose viewModel() helper for the current
        // ViewModelStoreOwner, so the same instance survives recomposition.
        return viewModel<IncomingListViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow fails fast if no stack navigator or router is provided above this screen.
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val router: AppRouter = LocalRouter.currentOrThrow

        // -- declare launcher for supporting gk auth
        val openGkAuthLauncher = rememberLauncherForActivityResult(
            contract = router.contractGKAuth()
        ) { isResultOk ->
            if (isResultOk) {
                // Only a positive auth result is reported; a cancelled or failed auth posts
                // nothing and leaves the screen as it was.
                viewModel.postEvent(IncomingListUIEvent.GkAuthSuccess)
            }
        }

        // -- handle result returned from the details screen
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Results are stored under the canonical class name of the result type; the safe cast
        // gives null both when nothing is stored and when the stored value has another type.
        val resultFromNextStack: IncomingDetailsScreenResult? = resultManager.getResult(
            key = IncomingDetailsScreenResult::class.java.canonicalName!!,
        ) as? IncomingDetailsScreenResult
        // Keyed on the result object, so the effect runs again only when a different result
        // instance arrives; any non-null result from details triggers a full reload through Init.
        LaunchedEffect(resultFromNextStack) {
            if (resultFromNextStack != null) {
                viewModel.postEvent(IncomingListUIEvent.Init)
            }
        }

        // -- handle result returned from the invoice list bottom sheet
        val resultManagerBottomSheet: ResultManager = LocalStackNavigator.currentOrThrow
        // Same lookup pattern as above, but keyed by the bottom sheet result class, so the two
        // results never collide.
        val resultFromBottomSheetNextStack: InvoiceListBottomSheetResult? = resultManagerBottomSheet.getResult(
            key = InvoiceListBottomSheetResult::class.java.canonicalName!!,
        ) as? InvoiceListBottomSheetResult

        // Closing the invoice bottom sheet with a result reloads the list the same way the details
        // result does.
        LaunchedEffect(resultFromBottomSheetNextStack) {
            if (resultFromBottomSheetNextStack != null) {
                viewModel.postEvent(IncomingListUIEvent.Init)
            }
        }

        // OpenDetails carries both the incoming and shipment ids, and AddAct hands the event's
        // invoices to the bottom sheet; GK auth passes a bare Any as the launcher input.
        RouteEventsEffect { event ->
            when (event) {
                is IncomingListRouteEvent.Back -> stackNavigator.pop()

                is IncomingListRouteEvent.OpenDetails -> stackNavigator.push(
                    IncomingDetailsScreen(
                        incomingId = event.incomingId,
                        shipmentId = event.shipmentId,
                    )
                )

                is IncomingListRouteEvent.GkAuthScreen -> openGkAuthLauncher.launch(Any())

                is IncomingListRouteEvent.AddAct -> stackNavigator.showBottomSheet(
                    QuantityInvoiceListBottomSheet(
                        invoiceList = event.invoices
                    )
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Dismissing a message clears uiMessage, so the effect below does not show the same
        // message again.
        val messageState = rememberUiMessageHostState(onDismiss = {
            uiMessage = null
        })

        // Runs again whenever uiMessage changes; a null message shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let {
                messageState.show(it)
            }
        }

        // Requests the initial load; the empty-state refresh button and returned results post the
        // same Init event.
        InitEffect { viewModel.postEvent(IncomingListUIEvent.Init) }

        val retailConfigProvider = koinInject<RetailConfigProvider>()
        // remember has no keys, so the config flag is read once while this screen stays in
        // composition; later config changes are not picked up until it is recreated.
        val isVisibleClosedActs = remember {
            retailConfigProvider.getConfig(ActsDisagreementConfig::class).isVisibleQuantityClosedActs
        }

        // The whole scaffold is wrapped so the loader overlay follows the base isLoading flag.
        LoaderV2(
            isShowLoading = isLoading,
        ) {
            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = messageState),
                backgroundColor = AppTheme.colors.background5,
                topBar = {
                    AppTopBar(
                        navigationIcon = {
                            IconButton(onClick = { viewModel.postEvent(IncomingListUIEvent.BackClick) }) {
                                IncomingListScreenSingletons.arrowBackIcon()
                            }
                        },
                        title = stringResource(R.string.acts_disagreement_quantity_title),
                        actions = {
                            if (isVisibleClosedActs) {
                                // The create-act button exists only in tabbed mode; in flat mode
                                // nothing posts CreateActClick.
                                IconButton(onClick = { viewModel.postEvent(IncomingListUIEvent.CreateActClick) }) {
                                    IncomingListScreenSingletons.addIcon()
                                }
                            }
                        },
                        elevation = if (isVisibleClosedActs) AppTheme.elevations.none else AppTheme.elevations.small,
                    )
                },
            ) { contentPadding ->

                if (isVisibleClosedActs) {
                    // Holds the pager navigator captured from inside PagerNavigationHost. It is
                    // null on the first pass, so the tab row appears only after the host content
                    // has run and stored the navigator, which triggers a recomposition.
                    var currentTab: PagerNavigator? by remember { mutableStateOf<PagerNavigator?>(null) }

                    Column(
                        modifier = Modifier.padding(contentPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // In tabbed mode the top bar has no elevation, and this Surface's large
                        // shadow sits under the tabs instead.
                        if (currentTab != null) {
                            Surface(
                                shadowElevation = AppTheme.elevations.large
                            ) {
                                // The selected tab mirrors the pager's activeIndex, and setting
                                // activeIndex on a click switches the page; the tab row and the
                                // pager share this one navigator as their state.
                                AppTabRow(
                                    selectedTabIndex = currentTab!!.activeIndex,
                                    backgroundColor = AppTheme.colors.surface,
                                ) {
                                    // The tab-to-page mapping depends on Tabs.ACTIVE.ordinal being
                                    // the index of the isOpen = true page and Tabs.CLOSED.ordinal
                                    // the index of the isOpen = false page, matching the order of
                                    // the pages list.
                                    AppTab(
                                        title = stringResource(R.string.opened_list),
                                        selected = currentTab!!.activeIndex == Tabs.ACTIVE.ordinal,
                                        onClick = { currentTab!!.activeIndex = Tabs.ACTIVE.ordinal }
                                    )

                                    AppTab(
                                        title = stringResource(R.string.closed_list),
                                        selected = currentTab!!.activeIndex == Tabs.CLOSED.ordinal,
                                        onClick = { currentTab!!.activeIndex = Tabs.CLOSED.ordinal }
                                    )
                                }
                            }
                        }

                        // The host starts on the page at Tabs.ACTIVE.ordinal, so with the pages in
                        // this order the open acts show first.
                        PagerNavigationHost(
                            pages = listOf(
                                ActsOnQuantityScreen(isOpen = true),
                                ActsOnQuantityScreen(isOpen = false),
                            ),
                            initialPageIndex = Tabs.ACTIVE.ordinal,
                        ) {
                            val pagerNavigator = LocalPagerNavigator.current
                            // Publishes the navigator from the host's local composition to the
                            // outer Column, which reads it for the tab row above.
                            currentTab = pagerNavigator

                            // Only nodes that are ComposableNavigationNode are drawn; any other
                            // page type renders an empty box.
                            Box(
                                modifier = Modifier,
                                contentAlignment = Alignment.TopStart
                            ) {
                                (it as? ComposableNavigationNode)?.Content()
                            }
                        }
                    }
                } else {
                    // Flat mode takes its items straight from uiState; tabbed mode leaves loading
                    // to the ActsOnQuantityScreen pages.
                    val itemsList = uiState.actsDisagreementQuantityItems
                    // The list state is remembered, so the scroll position is kept while items
                    // update.
                    val listState = rememberLazyListState()

                    if (itemsList.isNotEmpty()) {
                        LazyColumn(
                            state = listState,
                            modifier = Modifier
                                .padding(contentPadding)
                                .fillMaxSize()
                        ) {
                            // Each card reports the act id and its invoice id, and both are
                            // forwarded in ActClick for the view model to act on.
                            items(itemsList) { item ->
                                ActDisagreementQuantityCard(
                                    item = item,
                                    itemClicked = { id: Long, invoiceId: Long ->
                                        viewModel.postEvent(IncomingListUIEvent.ActClick(id, invoiceId))
                                    }
                                )
                            }
                        }
                    } else {
                        // An empty list shows a message with a refresh button instead of an empty
                        // LazyColumn.
                        Box(
                            modifier = Modifier
                                .background(AppTheme.colors.surface)
                                .fillMaxSize()
                                .padding(contentPadding),
                            contentAlignment = Alignment.Center
                        ) {
                            ListEmptyState(
                                text = stringResource(R.string.acts_disagreement_quantity_empty_list_message),
                                icon = AppTheme.icons.x24.box,
                                buttonText = stringResource(R.string.refresh),
                                onButtonClick = { viewModel.postEvent(IncomingListUIEvent.Init) },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Exactly one int is written, and createFromParcel must read exactly one int so the
        // parcel's read position stays aligned for any data after it.
        dest.writeInt(1)
    }

    /**
     * Every instance is rebuilt as a fresh IncomingListScreen, because all screen state lives in
     * the view model rather than in the parcel.
     */
    class Creator : Parcelable.Creator<IncomingListScreen> {
        override fun createFromParcel(parcel: Parcel): IncomingListScreen {
            parcel.readInt()
            return IncomingListScreen()
        }

        /**
         * Array slots start as null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<IncomingListScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncomingListScreen> = Creator()
    }
}

/*
 * Shows a list of price tags to print and sends the user's actions to a view model as UI events.
 * `ScreenContent` first posts `Init` with the constructor's task id and product list. It then
 * draws a top bar, the item list or an empty state, and a print button whose badge shows the item
 * count. `HandleRouteEvents` turns route events from the view model into navigation: it can finish
 * the activity with a result, open settings, launch an auth contract, push a layout list or show a
 * bottom sheet. Results from those child screens come back through `ResultEffect` and are posted
 * again as UI events. The screen is itself Parcelable, and `CREATOR` reads the fields back in the
 * order `writeToParcel` writes them.
 */
package ru.x5.mrm.printPriceTag.ui

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenResult
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenV2
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutTarget
import ru.x5.mrm.printPriceTag.pricePrintFirst.ui.PriceType
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListScreenParameters
import ru.x5.mrm.printPriceTag.pricePrintFirst.ui.PricePrintFirstBottomSheet
import ru.x5.mrm.printPriceTag.pricePrintFirst.ui.PricePrintFirstBottomSheetResult
import ru.x5.mrm.printPriceTag.ui.component.PrintPriceTagItem
import ru.x5.mrm.printPriceTag.ui.model.PrintPriceTagRouteEvent
import ru.x5.mrm.printPriceTag.ui.model.PrintPriceTagUIEvent
import ru.x5.mrm.printPriceTag.ui.model.PrintPriceTagUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Holds only the inputs needed to start the view model; a null `taskId` is kept as null through
 * parceling rather than mapped to a default number.
 */
class PrintPriceTagScreen(
    private val taskId: Long?,
    private val productPriceTagList: List<ProductPriceTag>,
) : VMScreen<PrintPriceTagUIEvent, PrintPriceTagUIState, PrintPriceTagRouteEvent>() {

    /**
     * `viewModel()` returns the `PrintPriceTagViewModel` of the current ViewModelStoreOwner,
     * creating it on first call, so recompositions share one instance.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PrintPriceTagUIEvent, PrintPriceTagUIState, PrintPriceTagRouteEvent, *> {
        return viewModel<PrintPriceTagViewModel>()
    }

    /**
     * Layout is an int presence flag, the long id only when present, the list size, then each item
     * as a Parcelable; for example, id 42 with two items writes 1, 42L, 2, item, item.
     * `createFromParcel` must read in exactly this order.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        if (taskId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(taskId)
        }
        dest.writeInt(productPriceTagList.size)
        productPriceTagList.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Connects view-model route events and child-screen results to navigation; every incoming
     * signal is passed on through `postEvent`, so decisions stay in the view model.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val activity = LocalContext.current.getActivity()
        val gkAuthScreen = router.contractGKAuth()
        // The launcher is registered during composition so it can be launched later from the
        // route-event handler; only a true result posts `GkAuthSuccess`, and a false result is
        // dropped.
        val requestGkAuth = rememberLauncherForActivityResult(gkAuthScreen) { result ->
            if (result) {
                postEvent(PrintPriceTagUIEvent.GkAuthSuccess)
            }
        }
        // System back is sent to the view model as `BackClick` instead of popping the stack
        // directly, so the back arrow in the top bar and the system back gesture go through the
        // same handling.
        BackHandler {
            postEvent(PrintPriceTagUIEvent.BackClick)
        }

        // The `when` covers both `PriceType` values with no else branch, so adding a new price
        // type makes this fail to compile until it is mapped.
        ResultEffect<PricePrintFirstBottomSheetResult> { result ->
            postEvent(
                when (result.priceType) {
                    PriceType.STANDARD -> PrintPriceTagUIEvent.PrintStandard
                    PriceType.PROMO -> PrintPriceTagUIEvent.PrintPromo
                }
            )
        }

        // A result with no `layoutTarget` falls back to `LayoutTarget.Queue`, and only the
        // layout's type value is sent on, not the whole layout object.
        ResultEffect<LayoutListScreenResult> { result ->
            postEvent(
                PrintPriceTagUIEvent.SelectedLayout(
                    result.layoutTarget ?: LayoutTarget.Queue,
                    result.layout.type.value
                )
            )
        }

        // The handler lambda is remembered with these four keys, so it is rebuilt only when the
        // activity, router, launcher or navigator changes.
        RouteEventsEffect(
            onEvent = remember(
                activity,
                router,
                requestGkAuth,
                navigator
            ) {
                { routeEvent ->
                    when (routeEvent) {
                        is PrintPriceTagRouteEvent.Finish -> {
                            // `putStringArrayListExtra` requires an `ArrayList`, so the PLU list
                            // is copied into one before it is returned under the "plu_list" key.
                            activity.setResult(
                                Activity.RESULT_OK,
                                Intent().putStringArrayListExtra(
                                    "plu_list",
                                    ArrayList(routeEvent.pluList)
                                )
                            )
                            activity.finish()
                        }

                        is PrintPriceTagRouteEvent.OpenSettings -> {
                            router.openPrintPriceTagSettings(activity)
                        }

                        is PrintPriceTagRouteEvent.GkAuthScreen -> {
                            // The result of this launch arrives in the `requestGkAuth` callback
                            // defined above.
                            requestGkAuth.launch(Any())
                        }

                        is PrintPriceTagRouteEvent.OpenLayoutList -> {
                            // The pushed layout list returns its choice through the
                            // `ResultEffect<LayoutListScreenResult>` above.
                            navigator.push(
                                LayoutListScreenV2(LayoutListScreenParameters(
                                    target = routeEvent.target,
                                    layoutList = routeEvent.layoutList,
                                    selectedLayout = routeEvent.selectedLayout,
                                )).withTransition(NodeTransition.SlideFromDownToUp)
                            )
                        }

                        is PrintPriceTagRouteEvent.OpenPricePrintFirst -> {
                            // The sheet's choice comes back through
                            // `ResultEffect<PricePrintFirstBottomSheetResult>`, where it becomes
                            // `PrintStandard` or `PrintPromo`.
                            navigator.showBottomSheet(
                                PricePrintFirstBottomSheet(
                                    standardCount = routeEvent.standardCount,
                                    promoCount = routeEvent.promoCount,
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    @Composable
    override fun ScreenContent() {
        InitEffect {
            // This is how the constructor's task id and list reach the view model; the UI state is
            // filled only after this event is handled.
            viewModel.postEvent(PrintPriceTagUIEvent.Init(taskId, productPriceTagList))
        }

        // Dismissing the snackbar sets `uiMessage` to null, which runs the effect below again and
        // takes the dismiss branch.
        val snackBarHost = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        // The effect is keyed on `uiMessage`, so each new message restarts it and shows that
        // message, and null dismisses any message still shown.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                snackBarHost.show(uiMessage!!)
            } else {
                snackBarHost.dismiss()
            }
        }
        // While `isLoading` is true the loader is shown over the scaffold.
        LoaderV2(isShowLoading = isLoading) {
            val scaffoldState = rememberAppScaffoldState(uiMessageHostState = snackBarHost)
            AppScaffold(
                appScaffoldState = scaffoldState,
                backgroundColor = AppTheme.colors.surface,
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.print_price_tag_title),
                        navigationIcon = {
                            IconButton(onClick = { viewModel.postEvent(PrintPriceTagUIEvent.BackClick) }) {
                                Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
                            }
                        },
                        actions = {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                IconButton(onClick = { viewModel.postEvent(PrintPriceTagUIEvent.PrintSettings) }) {
                                    Icon(painter = painterResource(R.drawable.ic_settings), contentDescription = null)
                                }
                                // The toolbar posts `OpenLayoutList` with no item id, unlike the
                                // per-item type tap in the list below, which passes that item's
                                // id.
                                IconButton(onClick = { viewModel.postEvent(PrintPriceTagUIEvent.OpenLayoutList()) }) {
                                    Icon(painter = painterResource(R.drawable.ic_layout), contentDescription = null)
                                }
                            }
                        }
                    )
                },
                bottomBar = {
                    AppFooterBar(
                        collapsedContent = {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.fillMaxSize()
                            ) {
                                // Printing is disabled when the list is empty, and the badge shows
                                // the current item count, so three items show "3".
                                AppPrimaryButton(
                                    text = stringResource(R.string.to_print),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = AppTheme.dimens.offset.side),
                                    enabled = uiState.priceTagItems.isNotEmpty(),
                                    onClick = { viewModel.postEvent(PrintPriceTagUIEvent.Print) },
                                    label = {
                                        AppBadge(
                                            text = uiState.priceTagItems.size.toString(),
                                            backgroundColor = AppTheme.colors.iconWhite,
                                            contentColor = AppTheme.colors.accent
                                        )
                                    }
                                )
                            }
                        }
                    )
                }
            ) {
                // The list is shown only when it has items; otherwise the empty-state message
                // fills the content area.
                val priceTagItems = uiState.priceTagItems
                if (priceTagItems.isNotEmpty()) {
                    val listState = rememberLazyListState()
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(it),
                        state = listState,
                    ) {
                        // Each row's callbacks capture that item's `id`, so delete and layout-type
                        // taps act on that row only.
                        items(priceTagItems) { priceTagItem ->
                            PrintPriceTagItem(
                                item = priceTagItem,
                                removeClick = { postEvent(PrintPriceTagUIEvent.Delete(priceTagItem.id)) },
                                photoClick = {},
                                onTypeClick = { postEvent(PrintPriceTagUIEvent.OpenLayoutList(priceTagItem.id)) },
                            )
                        }
                    }
                } else {
                    ListEmptyState(stringResource(R.string.print_price_empty_list_message))
                }
            }
        }

    }

    /**
     * Android looks up a static field named `CREATOR` to rebuild Parcelables, which is why the
     * companion has that name.
     */
    companion object CREATOR : Parcelable.Creator<PrintPriceTagScreen> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: android.os.Parcel): PrintPriceTagScreen {
            // Flag 0 means `taskId` was null, so no long is read; any other flag value is followed
            // by the id.
            val taskId = if (parcel.readInt() == 0) null else parcel.readLong()
            val size = parcel.readInt()
            // Items are taken as read, without null checks
            val productPriceTagList = ArrayList<ProductPriceTag?>(size)
            repeat(size) {
                // This class's class loader is passed so that `ProductPriceTag` instances can be
                // resolved when the parcel is read.
                productPriceTagList.add(parcel.readParcelable(PrintPriceTagScreen::class.java.classLoader))
            }
            return PrintPriceTagScreen(taskId, productPriceTagList as List<ProductPriceTag>)
        }

        override fun newArray(size: Int): Array<PrintPriceTagScreen?> {
            // `newArray` returns an array of nulls of the requested size, as `Parcelable.Creator`
            // requires.
            return arrayOfNulls(size)
        }
    }

}

/*
 * Shows a list of price-tag layouts for a product, a price tag or a queue, lets the user pick one,
 * and hands the pick back to the previous screen as a result. The launch parameters are posted to
 * the view model once, as an Init event. From then on the view model's state drives the list, the
 * loader and the messages, while taps are sent back to it as UI events. The view model answers
 * with route events, which HandleRouteEvents turns into opening print settings, going back, or
 * popping with a LayoutListScreenResult. The screen is Parcelable, but only its parameters travel
 * through the parcel.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.cell.CellStyle
import ru.x5.mrm.composeUiComponents.cell.SimpleCell
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutDialogListData
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListRouteEvent
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListScreenParameters
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListUIEvent
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListUIState
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutTarget
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * The generic arguments bind the screen to the event, state and route-event types that
 * LayoutListViewModel uses. LayoutListScreenResult is the type a caller gets back when a layout is
 * chosen.
 */
class LayoutListScreenV2(private val screenParameters: LayoutListScreenParameters) :
    VMScreen<LayoutListUIEvent, LayoutListUIState, LayoutListRouteEvent>(),
    ResultScreen<LayoutListScreenResult> {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<LayoutListUIEvent, LayoutListUIState, LayoutListRouteEvent, *> {
        // viewModel() returns the instance kept by the current ViewModelStoreOwner, so the same
        // view model, and its state, survives recomposition.
        return viewModel<LayoutListViewModel>()
    }

    override fun pop(
        navigator: StackNavigator,
        key: String,
        result: LayoutListScreenResult
    ): Boolean {
        // The qualified super call picks the ResultScreen implementation of pop and passes the key
        // and result to it unchanged.
        return super<ResultScreen>.pop(navigator, key, result)
    }

    @Composable
    override fun HandleRouteEvents() {
        // The activity, router and navigator are read here, in composable scope, so that the route
        // handler below can use them. currentOrThrow throws when no provider is present.
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is LayoutListRouteEvent.OpenPrintSettings -> {
                    router.openPrintPriceTagSettings(activity)
                }
                is LayoutListRouteEvent.Back -> {
                    navigator.pop()
                }
                is LayoutListRouteEvent.Result -> {
                    // The key is the canonical name of LayoutListScreenResult, so whoever waits
                    // for the result must use that same string. The target comes from the launch
                    // parameters, not from the event, which tells the caller what the layout was
                    // picked for.
                    pop(
                        navigator,
                        LayoutListScreenResult::class.java.canonicalName!!,
                        LayoutListScreenResult(
                            routeEvent.layout,
                            screenParameters.target
                        )
                    )
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // All four launch values are copied into the Init payload. Most of the later UI reads
        // uiState, but the gear icon and the check mark read screenParameters directly.
        InitEffect {
            postEvent(
                LayoutListUIEvent.Init(
                    LayoutDialogListData(
                        target = screenParameters.target,
                        layoutList = screenParameters.layoutList,
                        selectedLayout = screenParameters.selectedLayout,
                        isPrintSettingsAvailable = screenParameters.isPrintSettingsAvailable
                    )
                )
            )
        }

        AppTheme {
            SystemUi {
                val target = uiState.target
                // Dismissing a message sets uiMessage back to null. Because the LaunchedEffect
                // below is keyed on uiMessage, it runs again on every change and shows only
                // non-null values.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })

                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // While isLoading is true, LoaderV2 wraps the whole scaffold.
                LoaderV2(isLoading) {
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        topBar = {
                            AppTopBar(
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(LayoutListUIEvent.BackClick) }) {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_chevron_left),
                                            contentDescription = "navigation icon",
                                            tint = AppTheme.colors.accent
                                        )
                                    }
                                },
                                title = target.resolveTitle(),
                                actions = {
                                    if (screenParameters.isPrintSettingsAvailable)
                                        IconButton(onClick = { postEvent(LayoutListUIEvent.PrintSettings) }) {
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_gear),
                                                contentDescription = "navigation icon",
                                                tint = AppTheme.colors.accent
                                            )
                                        }
                                }
                            )
                        },
                        backgroundColor = AppTheme.colors.background5
                    ) {
                        val lazyListState = rememberLazyListState()

                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(AppTheme.colors.surface),
                            state = lazyListState
                        ) {
                            // The first list item is a header. A Product target gets a flat card
                            // with its name and its PLU formatted through R.string.plu. PriceTag
                            // and Queue targets get a banner with the all-layouts title.
                            item {
                                when (target) {
                                    is LayoutTarget.Product -> {
                                        Card(
                                            modifier = Modifier
                                                .fillMaxSize(),
                                            colors = CardDefaults.cardColors(
                                                containerColor = AppTheme.colors.surface
                                            ),
                                            shape = RectangleShape,
                                            elevation = CardDefaults.cardElevation(
                                                defaultElevation = AppTheme.elevations.large
                                            )
                                        ) {
                                            Column(
                                                modifier = Modifier.padding(AppTheme.dimens.offset.side),
                                                horizontalAlignment = Alignment.Start,
                                                verticalArrangement = Arrangement.Top
                                            ) {
                                                Text(
                                                    text = target.name,
                                                    style = AppTheme.typography.body1
                                                )
                                                Text(
                                                    text = stringResource(id = R.string.plu, target.plu),
                                                    style = AppTheme.typography.body2,
                                                    color = AppTheme.colors.textSecondary
                                                )
                                            }
                                        }
                                    }
                                    else -> {
                                        Banner(
                                            message = stringResource(id = R.string.print_price_choice_all_layout_title)
                                        )
                                    }
                                }
                            }
                            // There is one row for each layout in uiState. A tap posts Selected
                            // with the layout name, or an empty string when the name is null, and
                            // its non-null type. A row whose layoutType is null does nothing when
                            // tapped.
                            items(uiState.layoutList) { layout ->
                                SimpleCell(
                                    modifier = Modifier.fillMaxWidth(),
                                    style = CellStyle.Small,
                                    showImage = false,
                                    hasTopDivider = false,
                                    title = layout.name,
                                    onClick = {
                                        layout.layoutType?.let { postEvent(LayoutListUIEvent.Selected(layout.name.orEmpty(), it)) }
                                    }
                                ) {
                                    // Compared by type with the layout passed in at launch, so
                                    // the check mark stays on that layout until the screen is
                                    // reopened; if no layout matches, no row is marked.
                                    if (layout.layoutType != null && screenParameters.selectedLayout?.type == layout.layoutType) {
                                        // The check button posts the same Selected event as
                                        // tapping its row, so either tap chooses the marked
                                        // layout.
                                        IconButton(onClick = {
                                            layout.layoutType?.let { postEvent(LayoutListUIEvent.Selected(layout.name.orEmpty(), it)) }
                                        }) {
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_checked_circle),
                                                contentDescription = "selected layout",
                                                tint = AppTheme.colors.positive
                                            )
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * This is a when expression with no else branch, so it compiles only while these three cases
     * cover every LayoutTarget subtype. Adding a subtype means adding a title here.
     */
    @Composable
    private fun LayoutTarget.resolveTitle() =
        when (this) {
            is LayoutTarget.Product -> stringResource(id = R.string.layout_list_title)
            is LayoutTarget.PriceTag -> stringResource(id = R.string.layout_price_tag_title)
            is LayoutTarget.Queue -> stringResource(id = R.string.layout_all_list_title)
        }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Inside with() the call resolves to screenParameters.writeToParcel, not this method, so the
     * parcel holds only the parameters. createFromParcel reads them back with
     * the creator of LayoutListScreenParameters, so both sides must stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(screenParameters) {
            writeToParcel(dest, flags)
        }
    }

    /**
     * Android looks up a static field named CREATOR, which is why the companion object has that
     * name. createFromParcel rebuilds the screen from parameters alone, mirroring writeToParcel,
     * so any state held outside screenParameters is not restored.
     */
    companion object CREATOR : android.os.Parcelable.Creator<LayoutListScreenV2> {
        override fun createFromParcel(parcel: Parcel) = LayoutListScreenV2(
            screenParameters = parcelableCreator<LayoutListScreenParameters>().createFromParcel(parcel)
        )

        /**
         * newArray only allocates a null-filled array of the requested size, as the
         * Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int) = kotlin.arrayOfNulls<LayoutListScreenV2>(size)
    }
}

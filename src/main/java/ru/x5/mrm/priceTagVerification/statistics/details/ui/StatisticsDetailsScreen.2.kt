/*
 * Renders the checked items of one day as a Compose screen: a row of filter chips above a
 * scrolling list of item cards, with a back button and an optional print footer. The screen only
 * draws state and sends UI events. It reads the inherited uiState, isLoading and uiMessage and
 * posts each click through postEvent. The view model answers with route events, and
 * HandleRouteEvents turns them into navigation: popping with a result, launching the print
 * activity, or opening the gallery. Loading starts once the content enters composition, when Init
 * carries the screen's date to the view model.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui

import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.priceTagVerification.statistics.details.ui.component.ItemStatistics
import ru.x5.mrm.priceTagVerification.statistics.details.ui.component.UiItemStatistics
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.FilterStatisticsDetails

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.StatisticsDetailsRouteEvent
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.StatisticsDetailsUIEvent
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.StatisticsDetailsUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

@Parcelize
class StatisticsDetailsScreen(private val date: String) :
    VMScreen<StatisticsDetailsUIEvent, StatisticsDetailsUIState, StatisticsDetailsRouteEvent>(),
    ResultScreen<StatisticsDetailsResult> {

    /**
     * The view model comes from viewModel(), so it is scoped to the current ViewModelStoreOwner
     * and survives recomposition. Its event, state and route types must match the ones this screen
     * declares.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<StatisticsDetailsUIEvent, StatisticsDetailsUIState, StatisticsDetailsRouteEvent, *> {
        return viewModel<StatisticsDetailsViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        AppTheme {
            SystemUi {
                // The key is a constant, so Init is posted once each time the content enters
                // composition and not again on recomposition.
                LaunchedEffect(null) {
                    StatisticsDetailsScreenContentEffect()
                }

                // Dismissing from the host clears the screen's uiMessage, which keeps the host and
                // the inherited state from disagreeing. The lambda is remembered so the host gets
                // the same instance on every recomposition.
                val screenState = rememberUiMessageHostState(
                    onDismiss = remember(this) {
                        { uiMessage = null }
                    }
                )
                // The message is copied to a local so the effect below is keyed on this snapshot.
                // Any change restarts it, including a change to null, which dismisses the shown
                // message.
                val uiMessage = uiMessage
                LaunchedEffect(uiMessage) {
                    StatisticsDetailsScreenMessageEffect(screenState)
                }

                // The loader wraps the whole scaffold and shows its loading state while isLoading
                // is true.
                LoaderV2(
                    isShowLoading = isLoading,
                ) {
                    AppScaffold(
                        backgroundColor = AppTheme.colors.background5,
                        topBar = {
                            AppTopBar(
                                title = stringResource(ru.x5.mrm.resources.R.string.statistics_details_title),
                                navigationIcon = {
                                    IconButton(onClick = remember(this@StatisticsDetailsScreen) {
                                        { postEvent(StatisticsDetailsUIEvent.BackClick) }
                                    }) {
                                        Icon(
                                            imageVector = Icons.Default.ArrowBack,
                                            contentDescription = null,
                                            tint = AppTheme.colors.textPrimary,
                                        )
                                    }
                                },
                            )
                        },
                        bottomBar = {
                            if (uiState.isFooterVisible) {
                                // The footer exists only while uiState.isFooterVisible is true.
                                // When it is hidden, the Print event cannot be posted from this
                                // screen.
                                AppFooterBar(
                                    content = {
                                        AppPrimaryButton(
                                            onClick = remember(this@StatisticsDetailsScreen) {
                                                { postEvent(StatisticsDetailsUIEvent.Print) }
                                            },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(AppTheme.dimens.offset.dp16),
                                            text = stringResource(ru.x5.mrm.resources.R.string.print_to_print)
                                        )
                                    }
                                )
                            }
                        },
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = screenState),
                    ) { paddings ->
                        LazyColumn(
                            modifier = Modifier
                                .padding(paddings)
                                .fillMaxSize(),
                            state = rememberLazyListState(),
                        ) {
                            // The filter row is the first item of the outer list, so it scrolls
                            // away with the cards rather than staying pinned.
                            item {
                                LazyRow(
                                    modifier = Modifier
                                        .background(AppTheme.colors.background5)
                                        .fillMaxWidth(),
                                    state = rememberLazyListState(),
                                    contentPadding = PaddingValues(AppTheme.dimens.offset.side, AppTheme.dimens.offset.dp16),
                                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                                ) {
                                    // Chips are keyed by the ordinal of their type, so each type
                                    // may appear at most once in uiState.filters, because a lazy
                                    // list does not allow duplicate keys.
                                    items(
                                        items = uiState.filters,
                                        key = { it.type.ordinal },
                                    ) { filter ->
                                        filter.StatisticsDetailsFilterItem(this@StatisticsDetailsScreen)
                                    }
                                }
                            }
                            // Cards have no key, so they are tracked by position. A filter change
                            // that reorders the list reuses item state by index.
                            items(uiState.items) { item ->
                                item.StatisticsDetailsItem(this@StatisticsDetailsScreen)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * currentOrThrow throws if the navigator or router is not provided by the composition. The
     * print launcher is registered during composition, before any route event can use it. Its
     * result comes back as SuccessPrintEvent.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router: AppRouter = LocalRouter.currentOrThrow
        val openPrintPriceTag = rememberLauncherForActivityResult(
            contract = router.contractPrintPriceTag(),
            onResult = {
                postEvent(StatisticsDetailsUIEvent.SuccessPrintEvent(it))
            },
        )

        // Finish pops this screen with a result stored under the canonical name of
        // StatisticsDetailsResult, carrying whether price tags were printed. PrintPriceTag starts
        // the print activity with the event's tags. OpenGallery pushes a gallery holding just that
        // photo at index 0, sliding in from the bottom.
        RouteEventsEffect { event ->
            when (event) {
                is StatisticsDetailsRouteEvent.Finish -> pop(
                    navigator,
                    StatisticsDetailsResult::class.java.canonicalName as String,
                    StatisticsDetailsResult(event.isPrintPriceTag),
                )

                is StatisticsDetailsRouteEvent.PrintPriceTag -> openPrintPriceTag.launch(
                    PrintPriceTagParameters(
                        productPriceTags = event.priceTags,
                    )
                )

                is StatisticsDetailsRouteEvent.OpenGallery -> navigator.push(
                    GalleryScreen(listOf(event.photo), 0)
                        .withTransition(NodeTransition.SlideFromDownToUp)
                )
            }
        }
    }

    /** Asks the view model for the day's checked items. */
    private fun StatisticsDetailsScreenContentEffect() {
        // The date given to the constructor is passed unchanged, so the view model alone decides
        // how to read it.
        postEvent(StatisticsDetailsUIEvent.Init(date))
    }

    /** Shows the screen's message in its host; none dismisses the shown one. */
    private fun StatisticsDetailsScreenMessageEffect(uiMessageHostState: UiMessageHostState) {
        // Runs inside the effect keyed on the message, so it reflects the message current when the
        // effect starts.
        uiMessage?.let { uiMessageHostState.show(it) } ?: uiMessageHostState.dismiss()
    }

    /** A filter's chip: its kind and count, checked when selected; a click selects it. */
    @Composable
    private fun FilterStatisticsDetails.StatisticsDetailsFilterItem(screen: StatisticsDetailsScreen) {
        // This when is an expression over the enum, so adding a new filter type will not compile
        // until it gets a title here.
        val title = when (type) {
            FilterStatisticsDetails.Type.ALL -> stringResource(ru.x5.mrm.resources.R.string.all)
            FilterStatisticsDetails.Type.TO_PRINT -> stringResource(ru.x5.mrm.resources.R.string.need_to_print)
            FilterStatisticsDetails.Type.PRINTED -> stringResource(ru.x5.mrm.resources.R.string.printed)
        }
        // The label joins the title and the count with a space, so a title T with count 5 reads "T
        // 5".
        AppChip(
            text = "$title $count",
            checked = isSelected,
            onClick = { screen.postEvent(StatisticsDetailsUIEvent.FilterClick(type)) }
        )
    }

    /** An item's card; its photo opens full size in the gallery. */
    @Composable
    private fun UiItemStatistics.StatisticsDetailsItem(screen: StatisticsDetailsScreen) {
        // The full-size photo is preferred and the thumbnail is the fallback. When the item has
        // neither, the click posts nothing.
        ItemStatistics(
            item = this,
            photoClick = { (photoFullSize ?: thumbnail)?.let { screen.postEvent(StatisticsDetailsUIEvent.PhotoClick(it)) } }
        )
    }
}

/*
 * Screen listing the counting areas of one inventory, with a top-bar search that narrows the list
 * and a tap on an area that opens its product list. ScreenContent posts Init with the screen data
 * and registers a listener that turns each search query change into a SearchQueryChange event. The
 * view model answers with a new state whose areaList drives the LazyColumn. Taps and the back
 * button go out as UI events and come back as route events, which HandleRouteEvents maps onto the
 * stack navigator. SectionRow draws one area row and can color every case-insensitive occurrence
 * of a given string in its title.
 */
package ru.x5.mrm.inventory.full.ui.countingArea

import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarState
import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.text.Regex
import kotlin.text.RegexOption
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchStateValue
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.inventory.full.ui.countingArea.model.CountingAreaRouteEvent
import ru.x5.mrm.inventory.full.ui.countingArea.model.CountingAreaUIEvent
import ru.x5.mrm.inventory.full.ui.countingArea.model.CountingAreaUIState
import ru.x5.mrm.inventory.full.ui.detail.FullInventoryDetailScreen
import ru.x5.mrm.inventory.full.ui.detail.FullInventoryDetailScreenData
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.una.base.navigation.VMScreen

/**
 * Back arrow drawn as the top bar's navigation icon, in the primary icon color.
 */
@Composable
fun BackIcon() {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * Hint text for finding a counting zone, in the additional text color, using the h6 style set to
 * normal weight.
 */
@Composable
fun FindCountingZoneText() = Text(
    text = stringResource(R.string.find_counting_zone),
    color = AppTheme.colors.textAdditional,
    style = AppTheme.typography.h6.copy(
        fontWeight = FontWeight.Normal
    )
)

/**
 * Composable that draws nothing.
 */
@Composable
fun EmptyContent() = Unit

/**
 * The screen data is a constructor property, so it is kept with the parcelable screen and is
 * available both for Init and for building the detail screen on navigation.
 */
@Parcelize
class CountingAreaScreen(private val screenData: CountingAreaScanData) : VMScreen<CountingAreaUIEvent, CountingAreaUIState, CountingAreaRouteEvent>() {

    /**
     * Uses the Compose viewModel function, so recompositions get back the same
     * CountingAreaViewModel for the owning scope instead of a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<CountingAreaUIEvent, CountingAreaUIState, CountingAreaRouteEvent, *> {
        return viewModel<CountingAreaViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {

        val stackNavigator = LocalStackNavigator.currentOrThrow
        // The handler is remembered per navigator and screen, so the same lambda reaches
        // RouteEventsEffect across recompositions. Back pops this screen, and ProductList pushes
        // the detail screen built from this screen's inventory id and the tapped area's id and
        // number, sliding in from the bottom.
        val handleRouteEvents: (CountingAreaRouteEvent) -> Unit =
            remember(stackNavigator, this) {
                {
                    when (it) {
                        is CountingAreaRouteEvent.Back -> stackNavigator.pop()
                        is CountingAreaRouteEvent.ProductList -> {
                            stackNavigator.push(FullInventoryDetailScreen(
                                FullInventoryDetailScreenData(screenData.inventoryId, it.areaId, it.areaNumber))
                                .withTransition(NodeTransition.SlideFromDownToUp))
                        }
                    }
                }
            }
        RouteEventsEffect(handleRouteEvents)
    }

    @Composable
    override fun ScreenContent() {

        // Hands the full area list to the view model, which keeps it as the source that every
        // later search filters.
        InitEffect { postEvent(CountingAreaUIEvent.Init(screenData = screenData)) }

        // The search field starts active, so the screen opens ready for typing.
        val appTopBarState = rememberAppTopBarState(
            searchState = rememberAppTopBarSearchState(AppTopBarSearchStateValue.Active),
        )

        // Keyed on Unit, so the search listener is registered when the effect first runs rather
        // than again on each recomposition.
        LaunchedEffect(Unit) {
            appTopBarEffect(appTopBarState, this@CountingAreaScreen)
        }
        val focusManager = LocalFocusManager.current

        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage to null. The keyed effect below runs again
                // each time uiMessage changes and shows the new message unless it is null.
                val messageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )
                LaunchedEffect(uiMessage) {
                    uiMessageEffect(uiMessage, messageHostState)
                }

                val state = rememberLazyListState()

                AppScaffold(
                    topBar = {
                        AppTopBar(
                            appTopBarState = appTopBarState,
                            navigationIcon = {
                                IconButton(onClick = { viewModel.postEvent(CountingAreaUIEvent.Back) }) {
                                    BackIcon()
                                }
                            },
                            actions = {})
                    },
                    bottomBar = {}
                ) { paddingValues ->
                    LazyColumn(modifier = Modifier
                        .padding(paddingValues)
                        .background(AppTheme.colors.surface)
                        .borderBottom(color = AppTheme.colors.divider, thickness = 1.dp),
                        state = state,
                        contentPadding = PaddingValues(
                            top = AppTheme.dimens.offset.dp8
                        )) {
                        // Each row title is the localized area label followed by the area number.
                        // A tap posts the area's id and number, then empties the search field and
                        // drops keyboard focus.
                        items(uiState.areaList) { item ->
                            SectionRow(
                                title = "${stringResource(R.string.area_)} ${item.number}",
                                onClick = {
                                    postEvent(CountingAreaUIEvent.AreaCardClick(item.id, item.number))
                                    appTopBarState.searchState.clearSearch()
                                    focusManager.clearFocus()
                                },
                            )
                        }
                    }
                    // Shown whenever the current, possibly filtered, list has no areas, for
                    // example when no area number contains the query.
                    if (uiState.areaList.isEmpty())
                        ListEmptyState(
                            modifier = Modifier.fillMaxSize(),
                            backgroundColor = AppTheme.colors.background5,
                            text = stringResource(R.string.nothing_found),
                            icon = AppTheme.icons.x24.searchOff
                        )
                }
            }
        }
    }

    /**
     * highlightNameString defaults to empty, which leaves the title without highlight spans.
     */
    @Composable
    fun SectionRow(
        modifier: Modifier = Modifier,
        title: String,
        highlightNameString: String = "",
        onClick: () -> Unit,
    ) {
        // clickable comes before padding, so the side padding is part of the tappable area of the
        // fixed-height row.
        Row(modifier
            .height(AppTheme.dimens.size.listItemMinHeight)
            .clickable { onClick() }
            .padding(horizontal = AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val displayTitle = title.getOrDummy()
                val builder = AnnotatedString.Builder()
                val spanStyle = SpanStyle(AppTheme.colors.attention)
                if (highlightNameString.isNotEmpty()) {
                    // The search text is matched literally, not as a pattern
                    val textToHighlight = Regex(Regex.escape(highlightNameString), RegexOption.IGNORE_CASE)
                    // Offsets are taken from displayTitle, the getOrDummy result, because that is the text
                    // appended below.
                    val matchOffsets = textToHighlight.findAll(displayTitle).map { it.range.first }.toList()
                    // Each span runs from a match start to that start plus the search string's
                    // length. Example: title "Area 12" with highlight "a" matches at 0 and 3, so
                    // the attention color covers ranges 0 to 1 and 3 to 4.
                    matchOffsets.forEach {
                        builder.addStyle(spanStyle, it, it + highlightNameString.length)
                    }
                }
                // The builder is still empty when the styles are added. The text is appended
                // afterwards, so offsets found in displayTitle line up directly with positions in the built
                // text.
                builder.append(displayTitle)
                val annotatedString = builder.toAnnotatedString()

                Text(
                    text = annotatedString,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        }
    }
}

/** Posts each change of the top bar's search query to the screen's view model. */
private fun appTopBarEffect(appTopBarState: AppTopBarState, screen: CountingAreaScreen) {
    appTopBarState.searchState.onSearchQueryChange { screen.postEvent(CountingAreaUIEvent.SearchQueryChange(it)) }
}

/** Shows the screen's message, if any. */
private fun uiMessageEffect(uiMessage: UiMessage?, state: UiMessageHostState) {
    if (uiMessage != null) state.show(uiMessage)
}

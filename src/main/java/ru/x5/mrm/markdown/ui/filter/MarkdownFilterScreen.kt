/*
 * Shows a full-screen filter for markdown product categories and hands the chosen filter back to
 * the screen that opened it. On first composition it sends a Load event with the incoming filter.
 * The view model then publishes a state with two category lists, "my" and "other", plus flags for
 * the footer buttons. Every user action becomes a UI event: search text, ticking a category,
 * reset, apply and back. Navigation happens only in HandleRouteEvents. A Back route event pops
 * with no result, and a Result route event pops with a MarkdownFilterScreenResult under a
 * class-name key.
 */
package ru.x5.mrm.markdown.ui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButtonPosition
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.text.WrapTextContent
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.markdown.ui.filter.model.MarkdownFilterRouteEvent
import ru.x5.mrm.markdown.ui.filter.model.MarkdownFilterUIEvent
import ru.x5.mrm.markdown.ui.filter.model.MarkdownFilterUIState
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownFilter
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownProductCategory
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

private const val MIN_ITEM_HEIGHT = 56

private const val CATEGORY_PREFIX = "CATEGORY_"

private const val BUTTON_MAX_LABEL_NUMBER = 99L

/**
 * The optional filter is the starting selection and is parcelled with the screen. The same filter
 * value is later returned through ResultScreen when Apply leads to a Result route event.
 */
@Parcelize
class MarkdownFilterScreen(
    private val filter: UiMarkdownFilter?
) : VMScreen<MarkdownFilterUIEvent, MarkdownFilterUIState, MarkdownFilterRouteEvent>(),
    ResultScreen<MarkdownFilterScreenResult> {

    /**
     * The screen-scoped MarkdownFilterViewModel receives postEvent calls and produces uiState,
     * isLoading, uiMessage and route events.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkdownFilterUIEvent, MarkdownFilterUIState, MarkdownFilterRouteEvent, *> =
        viewModel<MarkdownFilterViewModel>()

    @Composable
    override fun ScreenContent() {
        // A null filter is replaced by a default UiMarkdownFilter(), so the view model always
        // receives a non-null filter to load from.
        InitEffect { postEvent(MarkdownFilterUIEvent.Load(filter ?: UiMarkdownFilter())) }

        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss lets the next message, even an equal one, go
                // through the LaunchedEffect below again.
                val uiMessageState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )
                // The effect restarts whenever uiMessage changes, and nothing is shown while it is
                // null.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageState.show(it) }
                }
                // Each change of the query text posts a Search event. The view model filters the
                // lists, while the rows below read the same query to highlight matches.
                val searchState = rememberAppTopBarSearchState().apply {
                    onSearchQueryChange { postEvent(MarkdownFilterUIEvent.Search(it)) }
                }
                val topBarState = rememberAppTopBarState(searchState = searchState)
                // While isLoading is true the loader covers the scaffold, and the content stays
                // composed underneath.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageState),
                        topBar = {
                            AppTopBar(
                                appTopBarState = topBarState,
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(MarkdownFilterUIEvent.BackClick) }) {
                                        // The cross posts BackClick instead of popping directly,
                                        // so the same view-model path handles this button and the
                                        // system back press in HandleRouteEvents.
                                        Icon(icon = AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
                                    }
                                },
                                title = stringResource(R.string.filter),
                                subtitle = stringResource(R.string.markdowns_gk),
                                actions = {
                                    IconButton(onClick = { searchState.switchToSearch() }) {
                                        // This only turns the top bar into its search field;
                                        // queries come from the listener set above.
                                        Icon(icon = AppTheme.icons.x24.search, tint = AppTheme.colors.iconPrimary)
                                    }
                                },
                                searchPlaceholder = {
                                    Text(
                                        text = stringResource(R.string.find_category),
                                        color = AppTheme.colors.textAdditional,
                                        style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal)
                                    )
                                }
                            )
                        },
                        bottomBar = {
                            AppFooterBar {
                                // Side spacers at both ends and between the buttons give equal
                                // gaps. Both buttons use weight(1f), so they split the width
                                // evenly when Reset is visible.
                                Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                                    Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                    // The spacer after Reset sits inside the condition, so hiding
                                    // Reset leaves no doubled gap before Show.
                                    if (uiState.showResetButton) {
                                        AppSecondaryButton(modifier = Modifier.weight(1f),
                                            text = stringResource(R.string.reset),
                                            contentColor = AppTheme.colors.negative,
                                            onClick = { postEvent(MarkdownFilterUIEvent.Reset) })
                                        Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                    }
                                    val checkedCount = uiState.checkedCount
                                    // The badge text is capped: 7 gives "7", 99 gives "99", 150
                                    // gives "99+".
                                    val checkedCountText = if (checkedCount > 99) "99+" else checkedCount.toString()
                                    // The Show button posts Apply. Whether it is enabled comes
                                    // only from enableApplyButton, not from checkedCount.
                                    AppPrimaryButton(
                                        modifier = Modifier.weight(1f),
                                        enabled = uiState.enableApplyButton,
                                        text = stringResource(R.string.show),
                                        label = if (checkedCount != 0L) ({
                                            AppBadge(
                                                text = checkedCountText,
                                                contentColor = AppTheme.colors.iconWhite,
                                                backgroundColor = AppTheme.colors.accent
                                            )
                                        }) else null,
                                        onClick = { postEvent(MarkdownFilterUIEvent.Apply) })
                                    Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                }
                            }
                        },
                        modifier = Modifier,
                        backgroundColor = AppTheme.colors.background5
                    ) { scaffoldPadding ->
                        Box(Modifier.padding(scaffoldPadding)) {
                            val lazyState = rememberLazyListState()
                            // The list has six parts in this order: header, "my" rows, divider,
                            // header, "other" rows, divider. Headers and dividers are always
                            // emitted as items but render nothing when their list is empty.
                            LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyState) {
                                item {
                                    if (uiState.myCategories.isNotEmpty())
                                        CategoryHeader(text = stringResource(R.string.my_categories))
                                }
                                // Rows are keyed by "CATEGORY_" plus the category id, so a row
                                // keeps its identity while its checked state changes between
                                // states.
                                itemsIndexed(
                                    key = { _, item ->
                                        "CATEGORY_${item.id}"
                                    },
                                    items = uiState.myCategories
                                ) { _, item ->
                                    CategoryItem(
                                        category = item,
                                        searchQuery = searchState.searchQuery
                                    ) {
                                        // The row only reports its id. The new checked state
                                        // arrives later through a fresh uiState from the view
                                        // model.
                                        postEvent(MarkdownFilterUIEvent.CategoryCheck(categoryId = item.id))
                                    }
                                }
                                item {
                                    if (uiState.myCategories.isNotEmpty())
                                        ContentDivider()
                                }
                                item {
                                    if (uiState.otherCategories.isNotEmpty())
                                        CategoryHeader(text = stringResource(R.string.other_categories))
                                }
                                // "Other" rows use the same key scheme and the same click handling
                                // as the "my" rows above.
                                itemsIndexed(
                                    key = { _, item ->
                                        "CATEGORY_${item.id}"
                                    },
                                    items = uiState.otherCategories
                                ) { _, item ->
                                    CategoryItem(
                                        category = item,
                                        searchQuery = searchState.searchQuery
                                    ) {
                                        postEvent(MarkdownFilterUIEvent.CategoryCheck(categoryId = item.id))
                                    }
                                }
                                item {
                                    if (uiState.otherCategories.isNotEmpty())
                                        ContentDivider()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Upper-cases the label and adds dp8 of extra top padding over the side offset, which sets
     * each section apart from the rows above it.
     */
    @Composable
    private fun CategoryHeader(text: String) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.offset.side,
                    top = AppTheme.dimens.offset.side + AppTheme.dimens.offset.dp8,
                    end = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.side
                ),
            text = text.uppercase(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.captionMedium
        )
    }

    /**
     * Draws one category as a full-width checkbox row on the surface colour. Any part of the name
     * that matches searchQuery is coloured with the attention colour.
     */
    @Composable
    fun CategoryItem(
        category: UiMarkdownProductCategory,
        searchQuery: String = "",
        onClick: () -> Unit = {}
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.surface)
        ) {
            // The row is at least 56 dp tall. The button offset is toolbarTitle minus the side
            // offset minus the icon size. The click wrapper is remembered per onClick, so it is
            // rebuilt only when a new callback arrives.
            AppCheckboxButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp),
                checked = category.checked,
                buttonPosition = AppCheckboxButtonPosition.Horizontal.START,
                buttonVerticalAlignment = Alignment.Top,
                buttonOffset = AppTheme.dimens.offset.toolbarTitle - AppTheme.dimens.offset.side - AppTheme.dimens.size.icon,
                paddings = PaddingValues(AppTheme.dimens.offset.side),
                onClick = remember(onClick) {
                    { onClick() }
                }
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f, false) lets the text take at most the remaining width without
                    // being stretched to fill it.
                    val modifier = Modifier.weight(1f, false)
                    val text = category.name.getOrDummy()
                    WrapTextContent(
                        text = buildAnnotatedString {
                            val annotatedStringColor = SpanStyle(color = AppTheme.colors.attention)
                            // Highlight every case-insensitive occurrence of the search query
                            if (searchQuery.isNotEmpty()) {
                                // Escaping makes the query match literally, so "." or "(" are not
                                // regex syntax. Styles are added before the text is appended, but
                                // their ranges still apply to the final string. For example, "aa"
                                // in "aaaa" matches at 0 and 2, giving spans 0..2 and 2..4. Each
                                // span's end is the match start plus the query length.
                                Regex(Regex.escape(searchQuery), RegexOption.IGNORE_CASE)
                                    .findAll(text)
                                    .map(MatchResult::range)
                                    .map(IntRange::first)
                                    .forEach { idx ->
                                        addStyle(
                                            style = annotatedStringColor,
                                            start = idx,
                                            end = idx + searchQuery.length
                                        )
                                    }
                            }
                            // The whole name is appended once at offset 0, so match indices found
                            // in text line up with the spans above.
                            append(text)
                        },
                        modifier = modifier,
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.body1
                    )
                    Spacer(Modifier.width(AppTheme.dimens.offset.side))
                }
            }
        }
    }

    /**
     * Turns the view model's route events into navigation on the current stack navigator. The
     * system back press is routed into the same BackClick event that the cross icon posts.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        BackHandler {
            postEvent(MarkdownFilterUIEvent.BackClick)
        }
        RouteEventsEffect {
            when (it) {
                is MarkdownFilterRouteEvent.Back -> navigator.pop()
                is MarkdownFilterRouteEvent.Result -> {
                    // The view model's filter is wrapped in a parcelable result. The result is
                    // delivered under the class's canonical name, so the receiving screen has to
                    // listen on that same key.
                    val result: MarkdownFilterScreenResult = MarkdownFilterScreenResult(filter = it.filter)
                    pop(
                        navigator = navigator,
                        key = MarkdownFilterScreenResult::class.java.canonicalName as String,
                        result = result
                    )
                }
            }
        }
    }
}

package ru.x5.una.features.processes.personalsales.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.processes.personalsales.presentation.model.PersonalSalesState
import ru.x5.una.features.processes.personalsales.presentation.model.SalesListState
import ru.x5.una.features.processes.personalsales.presentation.model.UiPersonalSale
import ru.x5.una.features.processes.personalSales.presentation.R
import ru.x5.una.features.products.common.ui.ProductCardPlaceholder
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.appBar.UnaTopAppBarScrollBehavior
import ru.x5.una.ui.components.button.UnaFloatingActionButton
import ru.x5.una.ui.components.emptyState.UnaEmptyState
import ru.x5.una.ui.components.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.placeholder.PlaceholderHighlight
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.components.placeholder.shimmer
import ru.x5.una.ui.components.progress.UnaFullScreenLoader
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.modifier.drawLineBottom
import ru.x5.una.ui.utils.preview.PreviewUiModes
import ru.x5.una.ui.utils.shape.onlyBottom
import ru.x5.una.ui.utils.shape.onlyTop

fun personalSalesScreen(): NavigationNode = PersonalSalesScreen()

@Composable
internal fun PersonalSalesScreenContent(
    uiState: State<PersonalSalesState>,
    onSaleDeleteClick: (String) -> Unit,
    onHighlightEnd: () -> Unit,
    onRetryClick: () -> Unit,
    onScanClick: () -> Unit,
    onBackClick: () -> Unit,
) = UnaTheme {
    val state by uiState
    val topAppBarScrollBehavior = UnaTopAppBarDefaults.pinnedScrollBehavior()

    // isLoading is separate from salesListState. The full-screen loader can cover any list state,
    // including Loaded.
    UnaFullScreenLoader(
        show = state.isLoading,
    ) {
        UnaScaffold(
            topBar = { TopBar(topAppBarScrollBehavior, onBackClick) },
            fab = {
                if (state.salesListState is SalesListState.Loaded) {
                    UnaFloatingActionButton(
                        icon = UnaTheme.icons.x24.scanBarcodeRay,
                        onClick = onScanClick,
                    )
                }
            }
        ) { paddingValues ->
            when(val salesListState = state.salesListState) {
                // Placeholder cards stand in for the list while only the list is loading.
                SalesListState.Loading -> SalesPlaceholderList(paddingValues)
                is SalesListState.Error -> LoadingError(salesListState, paddingValues, onRetryClick = onRetryClick)
                is SalesListState.Loaded -> SalesList(
                    state = salesListState,
                    highlightedSaleIdProvider = { state.highlightedSaleId },
                    onSaleDeleteClick = onSaleDeleteClick,
                    paddingValues = paddingValues,
                    scrollBehavior = topAppBarScrollBehavior,
                    onHighlightEnd = onHighlightEnd,
                )
            }
        }
    }
}

@Composable
private fun SalesPlaceholderList(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // Converts the body text line height to dp so the shimmer boxes match the height of a real
    // price line.
    val bodyHeight = with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() }
    LazyColumn(
        modifier = modifier,
        contentPadding = paddingValues,
    ) {
        // The same count is passed as totalCount below, so the first and last placeholders get the
        // rounded outer corners.
        items(SALE_PLACEHOLDERS_COUNT) { index ->

            ProductCardPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UnaTheme.dimens.offset.side)
                    .productCardDecorModifier(
                        index = index,
                        totalCount = SALE_PLACEHOLDERS_COUNT,
                        shape = UnaTheme.shapes.medium,
                        dividerColor = UnaTheme.colors.divider,
                    ),
                priceContent = {
                    Box(
                        modifier = Modifier
                            .size(
                                width = 120.dp,
                                height = bodyHeight,
                            )
                            .placeholder(
                                visible = true,
                                color = UnaTheme.colors.backgroundLevel1,
                                shape = UnaTheme.shapes.small,
                                highlight = PlaceholderHighlight.shimmer(UnaTheme.colors.surface)
                            )
                    )
                }, deleteIconContent = {
                    Box(
                        modifier = Modifier
                            .size(
                                width = 24.dp,
                                height = bodyHeight,
                            )
                            .placeholder(
                                visible = true,
                                color = UnaTheme.colors.backgroundLevel1,
                                shape = UnaTheme.shapes.small,
                                highlight = PlaceholderHighlight.shimmer(UnaTheme.colors.surface)
                            )
                    )
                })
        }
    }
}

@Composable
private fun LoadingError(
    state: SalesListState.Error,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    // Title, subtitle and the error id line are each left out when null. Retry is always offered.
    UnaEmptyState(
        isVisible = true,
        modifier = modifier.padding(paddingValues),
        title = state.error.title?.let(::AnnotatedString),
        subtitle = state.error.description?.let(::AnnotatedString),
        icon = UnaTheme.icons.x24.warningOutlined,
        buttonText = AnnotatedString(stringResource(id = R.string.personsal_sales__repeat)),
        onButtonClick = onRetryClick,
        text = state.error.id?.let { AnnotatedString(it) },
        colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors(),
    )
}

@Composable
private fun SalesList(
    state: SalesListState.Loaded,
    highlightedSaleIdProvider: () -> String?,
    paddingValues: PaddingValues,
    scrollBehavior: UnaTopAppBarScrollBehavior,
    modifier: Modifier = Modifier,
    onSaleDeleteClick: (String) -> Unit,
    onHighlightEnd: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val listState = rememberLazyListState()
        // derivedStateOf makes this recompose only when the highlighted id actually changes. The
        // lambda reads the current state on each evaluation, so the unkeyed remember does not
        // freeze an old value.
        val highlightedSaleId by remember { derivedStateOf { highlightedSaleIdProvider() } }
        // Restarts only when the id changes, and cancels any scroll still running. A null id does
        // nothing. An id missing from the current sales leaves the list where it is, because
        // indexOfFirst returns -1.
        LaunchedEffect(highlightedSaleId) {
            highlightedSaleId?.let { id ->
                val index = state.sales.indexOfFirst { it.id == id }
                // Sale rows come first in the LazyColumn and the spacer comes after them, so a
                // sale's list position equals its item index here.
                if (index != -1) listState.animateScrollToItem(index)
            }
        }
        LazyColumn(
            modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            state = listState,
            contentPadding = paddingValues,
        ) {
            // Keys are sale ids, so rows keep their state across reorders and deletions. Compose
            // throws if two sales share an id.
            itemsIndexed(
                items = state.sales,
                key = { _, item -> item.id },
            ) { index, item ->
                val isLast = index == state.sales.lastIndex
                SalesListItem(
                    index = index,
                    item = item,
                    state = state,
                    isLast = isLast,
                    onHighlightEnd = onHighlightEnd,
                    highlightedSaleId = highlightedSaleId,
                    onSaleDeleteClick = onSaleDeleteClick
                )
            }
            item {
                // Extra room below the last sale so it can scroll clear of the scan button, which
                // is shown in this same Loaded state.
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
        // Drawn over the list in the same Box and visible only when there are no sales. The list
        // behind it then holds only the spacer.
        UnaEmptyState(
            modifier = Modifier.padding(paddingValues),
            isVisible = state.sales.isEmpty(),
            title = AnnotatedString(stringResource(id = R.string.personsal_sales__no_sales_for_today)),
            icon = UnaTheme.icons.x24.documentList,
        )
    }
}

@Composable
private fun TopBar(scrollBehavior: UnaTopAppBarScrollBehavior, onBackClick: () -> Unit) {
    UnaTopAppBar(
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
            ) {
            }
        },
        title = AnnotatedString(stringResource(id = R.string.personsal_sales__title)),
        scrollBehavior = scrollBehavior,
    )
}

private const val SALE_PLACEHOLDERS_COUNT = 3

// Rounds the outer corners of the first and last cards and draws a divider below every card but the last
private fun Modifier.productCardDecorModifier(
    index: Int,
    totalCount: Int,
    shape: CornerBasedShape,
    dividerColor: Color
): Modifier = when {
    // A single card is rounded on all corners and has no divider. For example, with 3 cards, index
    // 0 gets top corners and a divider, index 1 gets only a divider, and index 2 gets bottom
    // corners and no divider.
    totalCount == 1 -> this.clip(shape)
    index == 0 -> this.clip(shape.onlyTop()).drawLineBottom(dividerColor, 1.dp)
    index == totalCount - 1 -> this
        .clip(shape.onlyBottom())
    else -> this.drawLineBottom(dividerColor, 1.dp)
}

@PreviewUiModes
@Composable
private fun PersonalSalesScreenPreview() {
    UnaTheme {
        // Preview with two loaded sales and no highlight, so the list, dividers and scan button
        // all render.
        PersonalSalesScreenContent(
            uiState = remember {
                mutableStateOf(
                    PersonalSalesState(
                        salesListState = SalesListState.Loaded(
                            sales = listOf(
                                UiPersonalSale(
                                    id = "1",
                                    totalPrice = 2000.0,
                                    formattedDate = "Today",
                                    formattedTime = "10:00",
                                    itemsTitle = "2 items",
                                ),
                                UiPersonalSale(
                                    id = "2",
                                    totalPrice = 3000.0,
                                    formattedDate = "Yesterday",
                                    formattedTime = "11:00",
                                    itemsTitle = "4 items",
                                )
                            )
                        )
                    )
                )
            },
            onSaleDeleteClick = {},
            onHighlightEnd = {},
            onScanClick = {},
            onRetryClick = {},
            onBackClick = {},
        )
    }
}

/*
 * Shows the personal sales of the current user as a Compose screen backed by an MVI view model.
 * Barcodes from the hardware scanner and from the scanner screen's returned result both become
 * BarcodeScan events. Effects either pop this screen or push the scanner screen. The content
 * switches between shimmering placeholder cards, an error state with a retry button and the loaded
 * list. In the loaded list the highlighted sale is scrolled into view and tinted for a moment
 * before HighlightEnd is posted. One decoration modifier rounds the outer corners and draws
 * dividers for both the placeholder cards and the real cards.
 */
package ru.x5.una.features.processes.personalsales.presentation

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import coil3.compose.AsyncImage
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import ru.x5.una.features.products.common.domain.model.ProductUnit
import ru.x5.una.features.products.common.ui.string
import ru.x5.una.ui.theme.icon.Icon
import android.os.Parcel
import android.os.Parcelable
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.processes.personalSales.presentation.R
import ru.x5.una.features.processes.personalsales.presentation.model.PersonalSalesEffect
import ru.x5.una.features.processes.personalsales.presentation.model.PersonalSalesEvent
import ru.x5.una.features.processes.personalsales.presentation.model.PersonalSalesState
import ru.x5.una.features.processes.personalsales.presentation.model.SalesListState
import ru.x5.una.features.processes.personalsales.presentation.model.UiPersonalSale
import ru.x5.una.features.products.common.ui.ProductCardPlaceholder
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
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

/**
 * Navigation node with no fields of its own. All screen state lives in the view model, so
 * parcelling only needs a marker int.
 */
class PersonalSalesScreen: ScreenMVI<PersonalSalesState, PersonalSalesEvent, PersonalSalesEffect>() {

    /**
     * Resolves PersonalSalesViewModel through Koin and returns it under the base MVI type that
     * ScreenMVI works with.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PersonalSalesState, PersonalSalesEvent, PersonalSalesEffect> =
        koinViewModel<PersonalSalesViewModel>()

    /**
     * Connects input sources, the navigation result, effects and the stateless content to the view
     * model's events.
     */
    @Composable
    override fun Content(uiState: State<PersonalSalesState>) {
        // Captured here so the effect handler below can pop or push without reading composition
        // locals inside its callback.
        val navigator = LocalStackNavigator.currentOrThrow
        // Used only to read the scanner title string. That read happens in an effect callback,
        // where the composable stringResource cannot be called.
        val activity = LocalContext.current.getActivity()

        // Asks the view model to start its work for this screen.
        InitEffect { postUiEvent(PersonalSalesEvent.Init) }

        // Stays enabled for as long as this content is composed. A detected barcode goes through
        // the same BarcodeScan event as one returned by the camera scanner, so the view model
        // handles both in one way.
        HardwareBarcodeScanner(
            onDetectedBarcode = { barcode ->
                postUiEvent(PersonalSalesEvent.BarcodeScan(barcode))
            },
            onError = ::postError,
            enabled = true,
        )

        // Barcode returned by the default scanner screen
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Reads the result stored under the result class's canonical name. The safe cast yields
        // null when nothing is stored or when the stored value has another type.
        val result = resultManager.getResult(DefaultScannerScreenResult::class.java.canonicalName!!) as? DefaultScannerScreenResult
        // Keyed on the result object, so it runs again when a new result arrives. Only the first
        // barcode of the list is posted.
        LaunchedEffect(result ) {
            result?.barcodes?.firstOrNull()?.let {
                postUiEvent(PersonalSalesEvent.BarcodeScan(it))
            }
            // Clears the result even when it held no barcode, so the stored value is consumed once
            // and not posted again on a later read.
            resultManager.clearResult( DefaultScannerScreenResult::class.java.canonicalName!! )
        }

        // Translates one-shot effects into navigation. Back removes this screen; Scan opens the
        // scanner screen sliding up from the bottom.
        UiEffect { effect ->
            when (effect) {
                PersonalSalesEffect.Back -> navigator.pop()

                PersonalSalesEffect.Scan -> {
                    navigator.push(
                        screenDefaultScanner(
                            DefaultScannerScreenData(
                                topAreaTitle = activity.getString(R.string.personsal_sales__scan_product_or_price_tag)
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }

        // Each UI callback maps to exactly one event. The delete callback carries the id of the
        // sale to delete.
        PersonalSalesScreenContent(
            uiState = uiState,
            onSaleDeleteClick = { id -> postUiEvent(PersonalSalesEvent.SaleDeleteClick(id)) },
            onHighlightEnd = { postUiEvent(PersonalSalesEvent.HighlightEnd) },
            onRetryClick = { postUiEvent(PersonalSalesEvent.RetryClick) },
            onScanClick = { postUiEvent(PersonalSalesEvent.ScanClick) },
            onBackClick = { postUiEvent(PersonalSalesEvent.BackClick) },
        )
    }

    /**
     * The screen has nothing to parcel beyond the constant written below.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a single marker value. createFromParcel must read exactly one int to stay aligned
        // with this.
        dest.writeInt(1)
    }
    companion object CREATOR : Parcelable.Creator<PersonalSalesScreen>  {
        /**
         * Reads and discards the marker, then returns a fresh instance. Nothing else is restored,
         * because the screen holds no state.
         */
        override fun createFromParcel(parcel: Parcel): PersonalSalesScreen {
            parcel.readInt()
            return PersonalSalesScreen()
        }

        /**
         * Size 0 gives an empty array; any other size gives an array of nulls of that length.
         */
        override fun newArray(size: Int): Array<out PersonalSalesScreen?>? {
            return when (size) {
                0 -> emptyArray()
                else -> arrayOfNulls(size)
            }
        }
    }
}

/**
 * Entry point for pushing this screen onto a stack navigator.
 */
fun personalSalesScreen(): NavigationNode = PersonalSalesScreen()

/**
 * Stateless content. It renders the given state and reports actions only through the callbacks,
 * which lets the preview drive it with a fixed state.
 */
@Composable
internal fun PersonalSalesScreenContent(
    uiState: State<PersonalSalesState>,
    onSaleDeleteClick: (String) -> Unit,
    onHighlightEnd: () -> Unit,
    onRetryClick: () -> Unit,
    onScanClick: () -> Unit,
    onBackClick: () -> Unit,
) = UnaTheme {
    // Reading through the delegate inside this scope makes every state change recompose the
    // content.
    val state by uiState
    // One pinned behaviour is shared by the top bar and the loaded list's nested scroll, so both
    // react to the same scroll.
    val topAppBarScrollBehavior = UnaTopAppBarDefaults.pinnedScrollBehavior()

    // The full-screen loader depends only on isLoading, not on salesListState. A loaded list can
    // therefore sit under the loader while an action is in progress.
    UnaFullScreenLoader(
        visible = state.isLoading,
    ) {
        UnaScaffold(
            topBar = { TopBar(topAppBarScrollBehavior, onBackClick) },
            floatingActionButton = {
                if (state.salesListState is SalesListState.Loaded) {
                    // Shown only for the Loaded state, including an empty list. Scanning is not
                    // offered while loading or after an error.
                    UnaFloatingActionButton(
                        icon = UnaTheme.icons.x24.scanBarcodeRay,
                        onClick = onScanClick,
                    )
                }
            }
        ) { paddingValues ->
            when(val salesListState = state.salesListState) {
                // Each list state has its own body. The Loaded branch passes the highlighted id as
                // a lambda, so the list reads it inside its own derived state.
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
    // Converts one line height of bodyMedium from sp to dp. The shimmer bars are then as tall as
    // the text rows they stand in for.
    val bodyHeight = with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() }
    LazyColumn(
        modifier = modifier,
        contentPadding = paddingValues,
    ) {
        // Draws SALE_PLACEHOLDERS_COUNT cards with the same decoration as real cards. With three
        // cards, the first is rounded on top, the middle one only gets a divider and the last is
        // rounded at the bottom.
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
                bottomPlaceholder = {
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
                }, actionPlaceholder = {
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

/**
 * Shows the failure as an error-coloured empty state with a retry button.
 */
@Composable
private fun LoadingError(
    state: SalesListState.Error,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    // Title, description and id of the error are each optional, and a null one is simply not
    // passed. The id appears as additional text.
    UnaEmptyState(
        visible = true,
        modifier = modifier.padding(paddingValues),
        title = state.error.title?.let(::AnnotatedString),
        description = state.error.description?.let(::AnnotatedString),
        icon = UnaTheme.icons.x24.warningOutlined,
        buttonText = AnnotatedString(stringResource(id = R.string.personsal_sales__repeat)),
        onButtonClick = onRetryClick,
        additionalText = state.error.id?.let { AnnotatedString(it) },
        colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors(),
    )
}

/**
 * Loaded list of sales with scroll-to-highlight, plus an empty-state message when there are no
 * sales.
 */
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
    // The list and the empty state are stacked in one box. The empty state is visible only when
    // sales is empty, and then the list holds only the trailing spacer.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val listState = rememberLazyListState()
        // The derived state recomposes this scope only when the id value itself changes. The first
        // provider is kept by remember without keys. That still works because the provider reads
        // the live state rather than a captured value.
        val highlightedSaleId by remember { derivedStateOf { highlightedSaleIdProvider() } }
        // Runs when the highlighted id changes to a non-null value and animates the list to that
        // sale. For example, id "2" in a list with ids "1" and "2" scrolls to index 1. An id that
        // is not in the list gives -1 and no scroll.
        LaunchedEffect(highlightedSaleId) {
            highlightedSaleId?.let { id ->
                val index = state.sales.indexOfFirst { it.id == id }
                if (index != -1) listState.animateScrollToItem(index)
            }
        }
        LazyColumn(
            modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            state = listState,
            contentPadding = paddingValues,
        ) {
            // Keying by sale id keeps each row's effect and colour animation attached to its sale
            // when rows are added or removed. LazyColumn throws on duplicate keys, so ids must be
            // unique within the list.
            itemsIndexed(
                items = state.sales,
                key = { _, item -> item.id },
            ) { index, item ->
                val isLast = index == state.sales.lastIndex
                // Every row receives the whole loaded state only to know the list size for its
                // corner and divider decoration.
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
            // Leaves 80 dp of empty space after the last card, the area where the floating scan
            // button sits.
            item {
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
        UnaEmptyState(
            modifier = Modifier.padding(paddingValues),
            visible = state.sales.isEmpty(),
            title = AnnotatedString(stringResource(id = R.string.personsal_sales__no_sales_for_today)),
            icon = UnaTheme.icons.x24.documentList,
        )
    }
}

/**
 * App bar with a back button and the screen title. It collapses according to the shared scroll
 * behaviour.
 */
@Composable
private fun TopBar(scrollBehavior: UnaTopAppBarScrollBehavior, onBackClick: () -> Unit) {
    UnaTopAppBar(
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
            ) {
                // The icon has no content description of its own.
                UnaTheme.icons.x24.arrowBack.Icon(contentDescription = null)
            }
        },
        title = AnnotatedString(stringResource(id = R.string.personsal_sales__title)),
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Number of cards shown while the list is loading.
 */
private const val SALE_PLACEHOLDERS_COUNT = 3

// Rounds the outer corners of the first and last cards and draws a divider below every card but the last
private fun Modifier.productCardDecorModifier(
    index: Int,
    totalCount: Int,
    shape: CornerBasedShape,
    dividerColor: Color
): Modifier = when {
    // With a single card, all corners are rounded and no divider is drawn. With four cards, index
    // 0 is rounded on top with a divider, indexes 1 and 2 get only a divider, and index 3 is
    // rounded at the bottom with no divider.
    totalCount == 1 -> this.clip(shape)
    index == 0 -> this.clip(shape.onlyTop()).drawLineBottom(dividerColor, 1.dp)
    index == totalCount - 1 -> this
        .clip(shape.onlyBottom())
    else -> this.drawLineBottom(dividerColor, 1.dp)
}

/**
 * Preview with one sale counted in pieces and one weighed sale, so both count formats appear.
 */
@PreviewUiModes
@Composable
private fun PersonalSalesScreenPreview() {
    UnaTheme {
        PersonalSalesScreenContent(
            uiState = remember {
                mutableStateOf(
                    PersonalSalesState(
                        salesListState = SalesListState.Loaded(
                            sales = listOf(
                                UiPersonalSale(
                                    id = "1",
                                    plu = "3456789",
                                    unit = ProductUnit.ST,
                                    productName = "Milk",
                                    count = 2f,
                                    photoThumbnail = null,
                                    createdAt = LocalDateTime.parse("2026-12-15T10:00:00"),
                                ),
                                UiPersonalSale(
                                    id = "2",
                                    plu = "1234567",
                                    unit = ProductUnit.KG,
                                    productName = "Apples",
                                    count = 1.5f,
                                    photoThumbnail = null,
                                    createdAt = LocalDateTime.parse("2026-12-15T11:00:00"),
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

/** How long a sale just added stays highlighted in the list. */
private const val SALE_HIGHLIGHT_MILLIS = 1_500L

/**
 * A sale of the list: the product's photo, name, PLU and the count in its unit, the time of the sale and the delete
 * icon; the sale just added is highlighted for a moment, then [onHighlightEnd] is reported.
 */
@Composable
private fun SalesListItem(
    index: Int,
    item: UiPersonalSale,
    state: SalesListState.Loaded,
    isLast: Boolean,
    onHighlightEnd: () -> Unit,
    highlightedSaleId: String?,
    onSaleDeleteClick: (String) -> Unit,
) {
    // Only the row whose id equals the highlighted id is tinted. The others use the surface
    // colour.
    val isHighlighted = item.id == highlightedSaleId
    if (isHighlighted) {
        // Started only while this row is highlighted and keyed on its id. If the highlight moves
        // to another sale before 1.5 s pass, this effect leaves composition and is cancelled, so
        // it never reports an end for the old sale.
        LaunchedEffect(item.id) {
            delay(SALE_HIGHLIGHT_MILLIS)
            onHighlightEnd()
        }
    }
    // The colour animates toward its target, so the highlight fades in and fades out instead of
    // switching instantly.
    val background by animateColorAsState(
        targetValue = if (isHighlighted) UnaTheme.colors.backgroundLevel1 else UnaTheme.colors.surface,
        label = "saleHighlight",
    )
    // Side padding sits outside the decoration, so the rounded clip and the divider span only the
    // card. The background follows the clip, so it takes the rounded shape. The extra 1 dp bottom
    // padding on every card but the last matches the 1 dp divider drawn by the decoration.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side)
            .productCardDecorModifier(
                index = index,
                totalCount = state.sales.size,
                shape = UnaTheme.shapes.medium,
                dividerColor = UnaTheme.colors.divider,
            )
            .background(background)
            .padding(UnaTheme.dimens.offset.side)
            .padding(bottom = if (isLast) 0.dp else 1.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // With a null thumbnail, nothing is loaded and the small rounded backgroundLevel1 square
        // remains as an empty frame.
        AsyncImage(
            model = item.photoThumbnail,
            contentDescription = null,
            modifier = Modifier
                .size(UnaTheme.dimens.size.photoSizeExtraLarge)
                .clip(UnaTheme.shapes.small)
                .background(UnaTheme.colors.backgroundLevel1),
        )
        // Weight 1 gives the texts all the width between the photo and the delete button.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = UnaTheme.dimens.offset.side),
        ) {
            // The name line is left out entirely when the product has no name.
            item.productName?.let {
                Text(text = it, style = UnaTheme.typography.bodyMedium, color = UnaTheme.colors.contentPrimary)
            }
            Text(
                text = stringResource(R.string.personsal_sales__plu_value, item.plu),
                style = UnaTheme.typography.bodyMedium,
                color = UnaTheme.colors.contentSecondary,
            )
            // The count drops trailing zeros, so 2f prints "2" and 1.5f prints "1.5", followed by
            // the unit's text. A sale created at 11:00 shows as "1.5 <unit> · 11:00". A null count
            // leaves only the time.
            Text(
                text = listOfNotNull(
                    item.count?.let { "${it.toBigDecimal().stripTrailingZeros().toPlainString()} ${item.unit.string()}" },
                    item.createdAt.format(SALE_TIME_FORMAT),
                ).joinToString(" · "),
                style = UnaTheme.typography.bodyMedium,
                color = UnaTheme.colors.contentSecondary,
            )
        }
        // Only reports the sale id. Whether and how the sale is removed is up to the view model.
        IconButton(onClick = { onSaleDeleteClick(item.id) }) {
            UnaTheme.icons.x24.trash.Icon(
                contentDescription = stringResource(R.string.personsal_sales__delete),
                tint = UnaTheme.colors.contentSecondary,
            )
        }
    }
}

/**
 * 24-hour hours and minutes only; the date of the sale is not shown.
 */
private val SALE_TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

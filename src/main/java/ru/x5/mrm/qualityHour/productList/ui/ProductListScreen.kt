/*
 * Shows a department's paged product list, driven by the view model's state, and turns every user
 * action into an event posted to that view model. On lifecycle creation it posts Init with the
 * department and optional PLU, or BackClick when there is no department. Hardware barcode scans,
 * the floating button, card clicks and retry buttons also post events. While loading, a loader
 * wraps the scaffold and the scanner is disabled. Error and empty overlays fade in over the list
 * according to the paging event, and a requested product is scrolled to and highlighted once a
 * loaded page contains it.
 */
package ru.x5.mrm.qualityHour.productList.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState as AppListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.pagination.ui.PagingAppendList
import ru.x5.mrm.pagination.ui.model.PagingUiState
import ru.x5.mrm.qualityHour.productList.ui.model.ProductListUIEvent
import ru.x5.mrm.qualityHour.productList.ui.model.ProductListUIState
import ru.x5.mrm.qualityHour.productList.ui.model.UiProduct
import ru.x5.mrm.qualityHour.productList.components.ProductCard
import ru.x5.mrm.qualityHour.productList.components.ProductCardPlaceholder
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.pagination.base.PagingEvent
import ru.x5.mrm.pagination.base.PagingLoadState
import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Prefix for product row keys, joined with the row index and product id inside the LazyColumn.
 */
private const val PRODUCT_ITEM_KEY_PREFIX = "product_"

/**
 * Fixed key for the trailing append-error row; it cannot clash with product keys, which all start
 * with the product prefix.
 */
private const val APPEND_ERROR_ITEM_KEY = "append_error_item"

@Composable
internal fun ProductListScreen(
    departmentId: Int?,
    productPlu: String?,
    viewModel: BaseScreenViewModelInterface<ProductListUIEvent, ProductListUIState>
) {
    // Both values are read through delegates, so the screen recomposes whenever the view model
    // replaces its state or toggles loading.
    val uiState by viewModel.uiState
    val isLoading by viewModel.uiLoadingState

    // The host clears the view model's message on dismiss, so the effect below sees null and a
    // later message sets a new key that shows it.
    val uiMessageState = viewModel.uiMessageState
    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = { uiMessageState.value = null }
    )
    // Keyed on the current message, so the effect restarts for each new message; a null message
    // shows nothing.
    LaunchedEffect(uiMessageState.value) {
        uiMessageState.value?.let { uiMessageHostState.show(it) }
    }

    LifecycleEffect {
        onEvent {
            // Only ON_CREATE is handled; all other lifecycle events are ignored here.
            if (it == Lifecycle.Event.ON_CREATE) {
                // Without a department there is nothing to load, so the screen asks to go back
                // instead of initialising.
                if (departmentId == null) {
                    viewModel.postEvent(ProductListUIEvent.BackClick)
                } else {
                    viewModel.postEvent(ProductListUIEvent.Init(departmentId, productPlu))
                }
            }
        }
    }
    // Scans are disabled while loading, so barcodes are not posted in the middle of a load;
    // scanner failures go to the view model's error handling.
    HardwareBarcodeScanner(
        onDetectedBarcode = { viewModel.postEvent(ProductListUIEvent.ScanResult(it)) },
        onError = { viewModel.postError(it) },
        enabled = !isLoading
    )

    // Read once per recomposition and used by the list and the highlight lookup below.
    val productsPagingState = uiState.productsPagingState
    // True only when a refresh succeeded with no items. For example, a successful refresh with 0
    // items gives true, while a pending refresh or a successful append with 0 items gives false.
    // The derived state updates when the view model state changes.
    val isProductListEmpty by remember {
        derivedStateOf {
            uiState.productsPagingState.event.isRefreshSuccess() &&
                    uiState.productsPagingState.items.isEmpty()
        }
    }

    LoaderV2(
        isShowLoading = isLoading
    ) {
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = {
                ProductListTopBar(
                    title = uiState.departmentName.orEmpty(),
                    onBackClick = { viewModel.postEvent(ProductListUIEvent.BackClick) }
                )
            },
            floatingActionButton = {
                if (!isProductListEmpty) {
                    // Hidden when the list is empty, because the empty overlay offers its own scan
                    // button.
                    FloatingActionButton(
                        onClick = { viewModel.postEvent(ProductListUIEvent.ScanClick) },
                        content = { Icon(imageVector = Icons.Default.Search, contentDescription = null) }
                    )
                }
            },
            content = { paddingValues ->
                val lazyListState = rememberLazyListState()
                val scrollToAndHighlightProductId =
                    if (productsPagingState.event.isRefreshSuccess() || productsPagingState.event.isAppendSuccess()) {
                        // A highlight target is used only after a refresh or append succeeds, so
                        // lookup never runs while a page is still loading.
                        uiState.highlightProductId
                    } else {
                        // Null while loading. This restarts the effect below when loading ends,
                        // because its key changes from null back to the id.
                        null
                    }
                var highlightProductId by remember { mutableStateOf<String?>(null) }

                LaunchedEffect(scrollToAndHighlightProductId) {
                    // Nothing to do when no target is set or the target is already highlighted.
                    // For example, after another page loads, the key goes null then "42" again,
                    // and this check prevents scrolling to "42" a second time.
                    if (scrollToAndHighlightProductId == null || scrollToAndHighlightProductId == highlightProductId) return@LaunchedEffect

                    // Items can contain null placeholders; their null id never matches a non-null
                    // target.
                    val index = productsPagingState.items.indexOfFirst { it?.id == scrollToAndHighlightProductId }
                    // Если был запрошен scrollTo для товара, которого ещё нет в списке, то ничего делать не будем
                    if (index == -1) return@LaunchedEffect

                    // The highlight is stored only after the product is found. While the product
                    // is missing, the highlight stays unset, so the lookup runs again after the
                    // next successful page load.
                    highlightProductId = scrollToAndHighlightProductId
                    // Suspends until the scroll animation ends; the scroll is cancelled if the
                    // target id changes first.
                    lazyListState.animateScrollToItem(index)
                }

                PagingAppendList(
                    pagingUiState = productsPagingState,
                    lazyListState = lazyListState,
                    onAppend = remember(viewModel) { { viewModel.postEvent(ProductListUIEvent.ProductsAppend) } },
                    pagingContent = { event, items ->
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                            state = lazyListState,
                            contentPadding = PaddingValues(bottom = AppTheme.dimens.offset.fabSpace)
                        ) {
                            // Keys combine position and id, so duplicate or null ids still give
                            // distinct keys. For example, index 3 with id "42" gives
                            // "product_3_42", and a null product at index 5 gives "product_5_null".
                            // Because the index is part of the key, an item's key changes when it
                            // shifts position.
                            itemsIndexed(
                                items = items,
                                key = { index, product -> "$PRODUCT_ITEM_KEY_PREFIX${index}_${product?.id}" }
                            ) { _, product ->
                                ProductItem(
                                    product = product,
                                    isHighlighted = product?.id == highlightProductId,
                                    viewModel = viewModel
                                )
                            }
                            // On an append failure, a retry row follows the loaded items; its
                            // button posts RefreshClick.
                            if (event.isAppendError()) {
                                // The fixed key keeps this row distinct from every product key.
                                item(key = APPEND_ERROR_ITEM_KEY) {
                                    ListErrorState(
                                        text = stringResource(R.string.products_loading_append_error),
                                        backgroundColor = AppTheme.colors.surface,
                                        onButtonClick = { viewModel.postEvent(ProductListUIEvent.RefreshClick) }
                                    )
                                }
                            }
                        }
                    }
                )

                AnimatedVisibility(
                    visible = uiState.productsPagingState.event.isRefreshError(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Drawn after the list in the same content, so on a refresh error it covers
                    // the list with an opaque background inside the scaffold padding.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .background(color = AppTheme.colors.background5),
                        contentAlignment = Alignment.Center
                    ) {
                        // Retrying here posts the same RefreshClick event as the append-error row.
                        ListErrorState(
                            text = stringResource(R.string.products_loading_error),
                            backgroundColor = AppTheme.colors.background5,
                            onButtonClick = { viewModel.postEvent(ProductListUIEvent.RefreshClick) }
                        )
                    }
                }
                AnimatedVisibility(
                    visible = isProductListEmpty,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Shown only when a refresh succeeded with no items; it covers the list in the
                    // same way as the error overlay.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .background(color = AppTheme.colors.background5),
                        contentAlignment = Alignment.Center
                    ) {
                        // The button posts ScanClick, the same event as the floating button hidden
                        // in this state.
                        ListEmptyState(
                            onButtonClick = { viewModel.postEvent(ProductListUIEvent.ScanClick) }
                        )
                    }
                }
            }
        )
    }
}

/**
 * Empty-list message with a scan button, built on the shared list empty-state component.
 */
@Composable
private fun ListEmptyState(
    onButtonClick: () -> Unit
) {
    AppListEmptyState(
        text = stringResource(R.string.no_products),
        icon = AppTheme.icons.x24.box,
        buttonText = stringResource(R.string.requirement_scan_title),
        onButtonClick = onButtonClick,
        backgroundColor = AppTheme.colors.background5
    )
}

/**
 * Error variant of the shared empty-state component with a negative-coloured cross icon. It serves
 * both the append-error row and the full-screen refresh error, so the caller passes the background
 * colour.
 */
@Composable
private fun ListErrorState(
    text: String,
    backgroundColor: Color,
    onButtonClick: () -> Unit
) {
    AppListEmptyState(
        icon = AppTheme.icons.x24.crossOutlined,
        iconColor = AppTheme.colors.negative,
        backgroundColor = backgroundColor,
        text = text,
        buttonText = stringResource(R.string.try_again),
        onButtonClick = onButtonClick
    )
}

/**
 * Top bar showing the department name as the title, or an empty title while the name is null, with
 * a fixed subtitle and a back arrow that calls the given handler.
 */
@Composable
private fun ProductListTopBar(
    title: String,
    onBackClick: () -> Unit
) {
    AppTopBar(
        title = title,
        subtitle = stringResource(R.string.quality_hour),
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                content = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            )
        }
    )
}

/**
 * One list row. Each card action posts an event carrying the product id, so the view model can
 * find the product without the row's position.
 */
@Composable
private fun ProductItem(
    product: UiProduct?,
    isHighlighted: Boolean,
    viewModel: BaseScreenViewModelInterface<ProductListUIEvent, ProductListUIState>
) {
    // A null item is a loading placeholder of the paged list.
    if (product == null) {
        ProductCardPlaceholder()
    } else {
        // A highlighted row gets a different background; all other rows keep the card's default
        // background.
        ProductCard(
            product = product,
            onClick = { viewModel.postEvent(ProductListUIEvent.ItemClick(product.id)) },
            onSoldOutClick = { viewModel.postEvent(ProductListUIEvent.SoldOutClick(product.id)) },
            onPhotoClick = { viewModel.postEvent(ProductListUIEvent.PhotoClick(product.id)) },
            modifier = if (isHighlighted) Modifier.background(AppTheme.colors.background10) else Modifier
        )
    }
}

/**
 * Preview with a stub view model: a successful refresh with two products, no message, no loading,
 * and event and error methods that do nothing.
 */
@Composable
@Preview
private fun ProductListScreenPreview() {
    AppTheme {
        // Department 1 is non-null, so in a running preview the creation handler would post Init
        // rather than BackClick, and the stub ignores it.
        ProductListScreen(
            departmentId = 1,
            productPlu = "1",
            viewModel = object :
                BaseScreenViewModelInterface<ProductListUIEvent, ProductListUIState> {

                override var uiState: State<ProductListUIState> =
                    derivedStateOf {
                        // A null highlight means the preview never scrolls or highlights a row.
                        ProductListUIState(
                            departmentName = "Молочные продукты",
                            highlightProductId = null,
                            productsPagingState = PagingUiState(
                                event = PagingEvent.Refresh(PagingLoadState.Success(false, false)),
                                items = listOf(
                                    UiProduct(
                                        id = "1",
                                        plu = "1",
                                        name = "Кисломолочный напиток Простоквашино обогащенный 30 суток 1,2%",
                                        unit = ProductUnit.ST,
                                        photoThumbnail = null,
                                        stackCount = 1,
                                        stock = 10f,
                                        minDaysToExpire = 3,
                                        markdownDays = 1,
                                        isChecked = false
                                    ),
                                    UiProduct(
                                        id = "2",
                                        plu = "2",
                                        name = "Кисломолочный напиток Простоквашино обогащенный 30 суток 1,2%",
                                        unit = ProductUnit.ST,
                                        photoThumbnail = null,
                                        stackCount = 1,
                                        stock = 10f,
                                        minDaysToExpire = -1,
                                        markdownDays = 1,
                                        isChecked = false
                                    )
                                ).toMutableStateList()
                            )
                        )
                    }
                // Starts empty, so the preview shows no message.
                override var uiMessageState: MutableState<UiMessage?> = mutableStateOf(null)

                // Always false, so the loader is hidden and the scanner is enabled.
                override var uiLoadingState: State<Boolean> = derivedStateOf { false }

                override fun postEvent(event: ProductListUIEvent) {}

                override fun postError(error: Throwable) {}

                override fun postMessage(message: UiMessage) {}
            }
        )
    }
}

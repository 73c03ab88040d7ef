/*
 * Shows one quality hour product, driven by a view model that takes events and exposes state,
 * loading and message holders. On creation it posts Init with the product id. The tab row switches
 * between a stacks page with a save footer and a movements page, and every click becomes an event.
 * Expiration dates are picked in a full screen selector that opens whenever the state carries a
 * selector state. The result is posted as a new stack, or as a date change for an existing one
 * when that state has a stack id.
 */
package ru.x5.mrm.qualityHour.productDetail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.dialog.rememberFullScreenDialogState
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.movement.MovementCard
import ru.x5.mrm.composeUiComponents.movement.MovementCardPlaceholder
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.stack.AddStackCard
import ru.x5.mrm.composeUiComponents.stack.StackCard
import ru.x5.mrm.composeUiComponents.tab.AppTab
import ru.x5.mrm.composeUiComponents.tab.AppTabRow
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailTab
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailUIEvent
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.selectors.expiration.ExpirationDateSelector

/**
 * Number of placeholder cards drawn while the movements are loading.
 */
private const val MOVEMENT_PLACEHOLDERS = 3

/**
 * A quality hour product: its card, the stacks tab (each stack's date, quantity and state, a new
 * stack, save) and the movements tab (GK's movements, loaded on its first opening).
 */
@Composable
fun ProductDetailScreen(
    productId: String?,
    viewModel: BaseScreenViewModelInterface<ProductDetailUIEvent, ProductDetailUIState>
) {
    // State and the loading flag are read by delegation, so the screen recomposes when either of
    // them changes.
    val uiState by viewModel.uiState
    val isLoading by viewModel.uiLoadingState
    val uiMessageState = viewModel.uiMessageState
    // Dismissing a message sets the view model's message back to null, so a later message, even an
    // equal one, changes the effect's key again.
    val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessageState.value = null })
    // Keyed on the message itself: each new non-null message is shown, and a null one shows
    // nothing.
    LaunchedEffect(uiMessageState.value) {
        uiMessageState.value?.let { uiMessageHostState.show(it) }
    }

    LifecycleEffect {
        onEvent {
            // Init is posted only on ON_CREATE and only with a product id. With a null id, no Init
            // is posted.
            if (it == Lifecycle.Event.ON_CREATE && productId != null) {
                viewModel.postEvent(ProductDetailUIEvent.Init(productId))
            }
        }
    }

    // The selected tab is held locally and seeded once from the state, so later changes to
    // uiState.selectedTab do not move it. A tab click updates it here and also posts TabSelect.
    var selectedTab by remember { mutableStateOf(uiState.selectedTab) }
    val dialogState = rememberFullScreenDialogState()
    val selectorState = uiState.expirationDateSelectorState
    // Each click on a date or on "add" posts a new selector state, which opens the selector.
    LaunchedEffect(selectorState) {
        // A null selector state does not hide the dialog; hiding happens in the selector's result
        // callback.
        if (selectorState != null) dialogState.show()
    }

    // The loading flag goes to LoaderV2, which wraps the whole scaffold including bars and
    // content.
    LoaderV2(isShowLoading = isLoading) {
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = {
                AppTopBar(
                    navigationIcon = {
                        IconButton(onClick = { viewModel.postEvent(ProductDetailUIEvent.BackClick) }) {
                            AppTheme.icons.x24.arrowBack.Icon(tint = AppTheme.colors.iconPrimary)
                        }
                    },
                    titleContent = {
                        Text(
                            text = stringResource(R.string.product_info),
                            style = AppTheme.typography.h6,
                            color = AppTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                )
            },
            bottomBar = {
                if (selectedTab == ProductDetailTab.STACKS) {
                    // The save footer exists only on the stacks tab; the movements tab has no
                    // bottom bar.
                    AppFooterBar({
                        AppPrimaryButton(
                            onClick = { viewModel.postEvent(ProductDetailUIEvent.SaveClick) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(AppTheme.dimens.offset.side),
                            text = stringResource(R.string.save)
                        )
                    })
                }
            }
        ) { paddingValues ->
            Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // The product card is left out until the state holds a product.
                uiState.product?.let { product ->
                    BaseProductCardV2(
                        productPhoto = product.photoThumbnail,
                        productName = product.name,
                        productCategory = product.category,
                        productPlu = product.plu,
                        labelContent = {
                            Text(
                                text = StockString(product.stock, product.unit),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.caption
                            )
                        }
                    )
                }
                // Tabs are drawn in ProductDetailTab.entries order and selected by ordinal, so the
                // index and the drawn order stay in step.
                AppTabRow(selectedTabIndex = selectedTab.ordinal) {
                    // Only STACKS gets the stacks title; any other tab is titled as movements.
                    ProductDetailTab.entries.forEach { tab ->
                        AppTab(
                            title = stringResource(
                                if (tab == ProductDetailTab.STACKS) R.string.problem_stacks else R.string.movements
                            ),
                            selected = tab == selectedTab,
                            onClick = {
                                selectedTab = tab
                                viewModel.postEvent(ProductDetailUIEvent.TabSelect(tab))
                            }
                        )
                    }
                }
                // The page follows the local tab, not the state's tab.
                when (selectedTab) {
                    ProductDetailTab.STACKS -> StacksPage(uiState, viewModel)
                    ProductDetailTab.MOVEMENTS -> MovementsPage(uiState)
                }
            }
        }
    }

    // The selector is composed only while the state holds a selector state. The dialog is hidden
    // first, and then the chosen date and shelf life are posted.
    selectorState?.let { state ->
        ExpirationDateSelector(dialogState, state.params) { date, shelfLife ->
            dialogState.hide()
            // stackId is copied to a local so the null check smart-casts it. Null means the
            // selector was opened from "add" and creates a stack; otherwise it changes that
            // stack's date.
            val stackId = state.stackId
            viewModel.postEvent(
                if (stackId == null) {
                    ProductDetailUIEvent.StackAdd(date, shelfLife)
                } else {
                    ProductDetailUIEvent.StackExpirationDateChange(stackId, date, shelfLife)
                }
            )
        }
    }
}

/**
 * Lists the product's stacks, then an add card. Each card's actions post an event that carries its
 * stack id.
 */
@Composable
private fun StacksPage(
    uiState: ProductDetailUIState,
    viewModel: BaseScreenViewModelInterface<ProductDetailUIEvent, ProductDetailUIState>
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Keys by stack id keep each card's item state with its stack as stacks are added or
        // removed, and LazyColumn throws on duplicate keys. Only the stack whose id equals
        // highlightStackId is highlighted, and it reports back with HighlightEnd.
        items(items = uiState.stacks, key = { it.id }) { stack ->
            StackCard(
                stack = stack,
                onDeleteClick = { viewModel.postEvent(ProductDetailUIEvent.StackDeleteClick(stack.id)) },
                onStateChange = { viewModel.postEvent(ProductDetailUIEvent.StackStateChange(stack.id, it)) },
                onQuantityChange = { viewModel.postEvent(ProductDetailUIEvent.StackQuantityChange(stack.id, it)) },
                onExpirationDateClick = {
                    viewModel.postEvent(ProductDetailUIEvent.StackExpirationDateClick(stack.id))
                },
                isHighlight = stack.id == uiState.highlightStackId,
                onHighlightEnd = { viewModel.postEvent(ProductDetailUIEvent.HighlightEnd) }
            )
        }
        // The add card is always the last item and is shown even when there are no stacks.
        item {
            AddStackCard(onClick = { viewModel.postEvent(ProductDetailUIEvent.StackAddClick) })
        }
    }
}

/**
 * Shows one of four states of the movements page: placeholders, an error, an empty message or the
 * list.
 */
@Composable
private fun MovementsPage(uiState: ProductDetailUIState) {
    val page = uiState.movementsPageState
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The branches are checked in order, so loading wins over an error and an error wins over
        // an empty list. For example, isLoading and hasError both true still show the three
        // placeholders.
        when {
            page.isLoading -> items(MOVEMENT_PLACEHOLDERS) { MovementCardPlaceholder() }
            page.hasError -> item {
                // fillParentMaxWidth makes the message span the LazyColumn's width.
                ListEmptyState(
                    text = stringResource(R.string.movements_load_error_message),
                    modifier = Modifier.fillParentMaxWidth(),
                    icon = AppTheme.icons.x24.crossOutlined,
                    iconColor = AppTheme.colors.negative
                )
            }
            // Reached only when loading is done with no error; an empty list then shows the box
            // icon with its message.
            page.movements.isEmpty() -> item {
                ListEmptyState(
                    text = stringResource(R.string.no_movements_for_this_product),
                    modifier = Modifier.fillParentMaxWidth(),
                    icon = AppTheme.icons.x24.box
                )
            }
            else -> items(page.movements) { MovementCard(it) }
        }
    }
}

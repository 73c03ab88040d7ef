/*
 * Renders a product's movement history, using the plu passed to the screen. On first composition
 * it posts an Init event carrying plu. Later renders read uiState: the product, the movement items
 * and a load-error flag. Back presses and the toolbar arrow both post BackClick, and only a Back
 * route event pops the navigator. A toolbarExpand flag, set from the list's scroll state, drives
 * one transition that swaps the full product card for a one-line product-name subtitle. An error
 * or empty overlay is drawn over the list once the product is known.
 */
package ru.x5.mrm.product.movements.ui.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.product.movements.ui.list.model.MovementListRouteEvent
import ru.x5.mrm.product.movements.ui.list.model.MovementListUIEvent
import ru.x5.mrm.product.movements.ui.list.model.MovementListUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelize builds the Parcelable code from the primary-constructor properties, so plu is saved
 * and restored with the screen and can be sent again in Init.
 */
@Parcelize
class MovementListScreen(private val plu: String) :
    VMScreen<MovementListUIEvent, MovementListUIState, MovementListRouteEvent>() {

    /**
     * Resolves MovementListViewModel through the Compose viewModel() helper and returns it as the
     * base view model type that this screen's event, state and route generics expect.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MovementListUIEvent, MovementListUIState, MovementListRouteEvent, *> =
        viewModel<MovementListViewModel>()

    /**
     * Back navigation goes through the view model rather than popping here, so the hardware back
     * button and the toolbar arrow follow the same event path.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow

        BackHandler {
            postEvent(MovementListUIEvent.BackClick)
        }

        // Back is the only route event handled here, and it pops one screen off the stack
        // navigator taken from the composition.
        RouteEventsEffect { event ->
            when (event) {
                MovementListRouteEvent.Back -> {
                    navigator.pop()
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Sends plu to the view model as the Init event; the loaded product and items then come
        // back through uiState.
        InitEffect { postEvent(MovementListUIEvent.Init(plu)) }

        AppTheme {
            SystemUi {

                // Setting uiMessage to null on dismiss matters because the LaunchedEffect below
                // restarts only when its key changes; without the reset, posting an equal message
                // a second time would not show it again.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })

                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // The same list state is given to the LazyColumn and read by the scroll effect, so
                // the toolbar logic sees the real scroll position.
                val listState = rememberLazyListState()

                // Starts as true, so the product card is shown when the screen opens.
                var toolbarExpand by remember { mutableStateOf(true) }

                // Реакция на скроллинг
                LaunchedEffect(listState.isScrollInProgress) {
                    // This effect restarts only when isScrollInProgress flips, which is at the
                    // start and at the end of a scroll, not on every frame. Branches are checked
                    // in order, and the first match wins.
                    when {
                        // An empty or not-yet-measured list has no visible items, so the card
                        // stays expanded.
                        listState.layoutInfo.visibleItemsInfo.isEmpty() -> {
                            toolbarExpand = true
                        }
                        // When the list sits exactly at its top, index 0 with offset 0, the card
                        // is expanded even if the finger was moving down.
                        listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0 -> {
                            toolbarExpand = true
                        }
                        // Direction is sampled only while a scroll is running. When a scroll ends
                        // away from the top, no branch matches and the flag keeps its value. For
                        // example, after the list is scrolled down to item 5 and released, it
                        // stays collapsed.
                        listState.isScrollInProgress -> {
                            toolbarExpand = listState.isScrollingUp()
                        }
                    }
                }

                // The target state is toolbarExpand. The two AnimatedVisibility blocks read it
                // with opposite predicates, so the card and the subtitle swap within one
                // coordinated animation.
                val transition = updateTransition(toolbarExpand, "ExpandToolbarTransition")

                // The whole scaffold is passed as content to LoaderV2 together with the isLoading
                // flag from the base screen.
                LoaderV2(isLoading) {

                    AppScaffold(
                        modifier = Modifier.fillMaxSize(),
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        topBar = {

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(AppTheme.colors.appbar)
                            ) {
                                // The title slot is a column, so the fixed screen title and the
                                // collapsible product name stack vertically inside the app bar.
                                AppTopBar(
                                    elevation = AppTheme.elevations.small,
                                    titleContent = {
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .padding(end = AppTheme.dimens.offset.side)
                                        ) {

                                            // The screen title is limited to one line and ends
                                            // with an ellipsis when it is too long.
                                            Text(
                                                text = stringResource(R.string.movements_history),
                                                modifier = Modifier.fillMaxWidth(),
                                                color = AppTheme.colors.textPrimary,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                                style = AppTheme.typography.h6
                                            )

                                            // Название товара в заголовке видно, пока карточка товара свёрнута
                                            transition.AnimatedVisibility(
                                                visible = { targetState -> !targetState },
                                                enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
                                                exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
                                            ) {
                                                // Shown only when toolbarExpand is false. Because
                                                // product may still be null, the name is read
                                                // nullably and passed through getOrDummy.
                                                Text(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    text = uiState.product?.name.getOrDummy(),
                                                    color = AppTheme.colors.textSecondary,
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 1,
                                                    style = AppTheme.typography.body2
                                                )
                                            }
                                        }
                                    },
                                    navigationIcon = {
                                        IconButton(onClick = { postEvent(MovementListUIEvent.BackClick) }) {
                                            Icon(
                                                modifier = Modifier.box24,
                                                icon = AppTheme.icons.x24.arrowBack,
                                                tint = AppTheme.colors.textPrimary,
                                                contentDescription = null
                                            )
                                        }
                                    }
                                )

                                // The product card is visible while toolbarExpand is true. It
                                // expands and fades in the opposite way to the subtitle above.
                                transition.AnimatedVisibility(
                                    visible = { targetState -> targetState },
                                    enter = expandVertically() + fadeIn(),
                                    exit = shrinkVertically() + fadeOut()
                                ) {
                                    // Until the product is loaded, the visible block renders
                                    // nothing, so an expanded toolbar shows only the title row.
                                    uiState.product?.let { product ->
                                        Column {
                                            // The card reuses the app-bar background so it reads
                                            // as part of the toolbar. Its bottom line joins the
                                            // balance label with StockString built from the
                                            // product's stock and unit.
                                            BaseProductCardV2(
                                                productName = product.name,
                                                productPlu = product.plu,
                                                backgroundColor = AppTheme.colors.appbar,
                                                bottomContent = {
                                                    Text(
                                                        text = "${stringResource(R.string.balance)} ${StockString(product.stock, product.unit)}",
                                                        color = AppTheme.colors.textSecondary,
                                                        style = AppTheme.typography.caption
                                                    )
                                                })
                                            ContentDivider() // разделитель между карточкой товара и другими элементами
                                        }
                                    }
                                }
                            }
                        },
                        content = { paddingValues ->

                            Box(
                                modifier = Modifier
                                    .padding(paddingValues)
                                    .fillMaxSize()
                            ) {

                                // The list scrolls under the top bar inside the scaffold padding,
                                // and its listState feeds the toolbar collapse logic.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = listState
                                ) {
                                    // Keys are built from the position only, so the row at index 3
                                    // always has key "ITEM_3". After an insert at the head, that
                                    // key shows different data.
                                    itemsIndexed(
                                        items = uiState.items,
                                        key = { index, _ -> "ITEM_${index}" }
                                    ) { index, item ->
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth(),
                                        ) {

                                            // Only the date comes from the item. The top text,
                                            // price details and the unit and quantity row are
                                            // fixed literals, and topDetails pairs a price string
                                            // with a composable that shows a struck-through
                                            // amount.
                                            MovementBaseCard(
                                                date = item.dateTime,
                                                topText = "Продажа кассиру Иванов И.И. Вредный кассир",
                                                topDetails = "13 568 руб." to {
                                                    Text(
                                                        modifier = Modifier,
                                                        text = "17 568 руб.",
                                                        color = AppTheme.colors.textSecondary,
                                                        style = AppTheme.typography.caption,
                                                        textDecoration = TextDecoration.LineThrough
                                                    )
                                                },
                                                bottomText = {
                                                    Row {
                                                        Text(
                                                            modifier = Modifier,
                                                            text = "Шт.",
                                                            color = AppTheme.colors.textSecondary,
                                                            style = AppTheme.typography.caption
                                                        )
                                                        // Puts an 8 dp gap between the unit label and the
                                                        // quantity.
                                                        Spacer(modifier = Modifier.width(8.dp))

                                                        Text(
                                                            modifier = Modifier,
                                                            text = "32",
                                                            color = AppTheme.colors.textSecondary,
                                                            style = AppTheme.typography.caption
                                                        )
                                                    }
                                                }
                                            )
                                            // Draws dividers only between rows. With three items,
                                            // lastIndex is 2, so dividers follow rows 0 and 1
                                            // only.
                                            if (index != uiState.items.lastIndex) {
                                                ContentDivider() // разделитель между карточками
                                            }
                                        }
                                    }
                                }

                                // The overlay is declared after the LazyColumn in the same Box and
                                // fills it, so it draws on top of the list. It is skipped while
                                // product is null, so no empty or error state appears before the
                                // product is known.
                                if (uiState.product != null) {
                                    ErrorOrEmptyState(
                                        modifier = Modifier.fillMaxSize(),
                                        isError = uiState.isLoadMovementsError,
                                        isEmpty = uiState.items.isEmpty()
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * The error state wins over the empty state. If both flags are true, only the error text in
     * the negative color is shown, and if both are false nothing is drawn.
     */
    @Composable
    private fun ErrorOrEmptyState(modifier: Modifier = Modifier, isError: Boolean = false, isEmpty: Boolean = false) {
        if (isError) {
            ListEmptyState(
                modifier = modifier,
                backgroundColor = AppTheme.colors.background5,
                text = stringResource(R.string.failed_to_load_movements),
                textColor = AppTheme.colors.negative,
                icon = AppTheme.icons.x24.box,
                iconColor = AppTheme.colors.negative
            )
        }
        // The !isError check keeps the two empty-state views from stacking when loading failed and
        // the item list is also empty.
        if (isEmpty && !isError) {
            ListEmptyState(
                modifier = modifier,
                backgroundColor = AppTheme.colors.background5,
                text = stringResource(R.string.no_movements_records),
                textColor = AppTheme.colors.textSecondary,
                icon = AppTheme.icons.x24.box,
                iconColor = AppTheme.colors.iconAdditional
            )
        }
    }
}

/*
 * Shows one product of an expiration-date task: its card, its problem stacks and a footer with the
 * actions the current state allows. ScreenContent posts Init with the task and product ids, draws
 * whatever uiState the view model publishes, and turns every click into a UI event through
 * postEvent. The view model answers with route events, which HandleRouteEvents maps to a pop or to
 * pushing the gallery, movements or markdown screens. Results from the markdown detail screen come
 * back through ResultEffect and return to the view model as MarkdownCreated. The list's scroll
 * position drives a collapsing toolbar and a snap-to-top rule for the product card.
 */
package ru.x5.mrm.expirationDate.ui.productInfo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.expirationDate.domain.TaskItemState
import ru.x5.mrm.expirationDate.ui.product.ExpirationDateProductCard
import ru.x5.mrm.expirationDate.ui.product.ProductActions
import ru.x5.mrm.expirationDate.ui.stack.ExpirationDateProductStackCard
import ru.x5.mrm.expirationDate.ui.productInfo.model.ExpirationDateProductInfoRouteEvent
import ru.x5.mrm.expirationDate.ui.productInfo.model.ExpirationDateProductInfoUIEvent
import ru.x5.mrm.expirationDate.ui.productInfo.model.ExpirationDateProductInfoUIState
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.markdown.ui.detail.MarkdownDetailScreen
import ru.x5.mrm.markdown.ui.detail.MarkdownDetailScreenResult
import ru.x5.mrm.markdown.ui.scan.MarkdownPreDetailScanData
import ru.x5.mrm.markdown.ui.scan.preDetail.MarkdownPreDetailScanScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.product.movements.ui.list.MovementListScreen
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * Prefix for stack row keys in the lazy list, followed by the stack id. The list below writes the
 * same literal inline.
 */
private const val STACK_PREFIX = "STACK_"

/**
 * Key of the "problem stacks" header row, which is written inline with the same value below.
 */
private const val HEADER_KEY = "HEADER"

/**
 * Key of the first list item, the product card, which is written inline with the same value below.
 */
private const val PRODUCT_CARD_KEY = "PRODUCT_CARD"

/**
 * Parcelized so the screen can be saved and restored with its two ids. They are its only inputs
 * and reach the view model only through the Init event.
 */
@Parcelize
class ExpirationDateProductInfoScreen(
    private val taskId: String,
    private val productId: String,
) : VMScreen<
        ExpirationDateProductInfoUIEvent,
        ExpirationDateProductInfoUIState,
        ExpirationDateProductInfoRouteEvent>() {

    /**
     * Looks up the view model from the current ViewModelStoreOwner, so one instance outlives
     * recompositions for as long as that owner lives.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            ExpirationDateProductInfoUIEvent,
            ExpirationDateProductInfoUIState,
            ExpirationDateProductInfoRouteEvent, *> = viewModel<ExpirationDateProductInfoViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // Navigator that every route event below either pops or pushes onto.
        val navigator = LocalStackNavigator.currentOrThrow

        // System back is not popped here directly. It goes to the view model as BackClick, the
        // same event as the toolbar's back button, and only a Back route event actually pops.
        BackHandler {
            postEvent(ExpirationDateProductInfoUIEvent.BackClick)
        }

        // When the markdown detail screen returns a MarkdownDetailScreenResult, only its created
        // markdown ids are passed on to the view model.
        ResultEffect<MarkdownDetailScreenResult> {
            postEvent(ExpirationDateProductInfoUIEvent.MarkdownCreated(it.createdMarkdownIds))
        }

        // Gallery and movements slide in from the bottom, while both markdown screens slide in
        // from the right. The markdown pre-detail scan screen gets the typed product wrapped in
        // MarkdownPreDetailScanData.
        RouteEventsEffect {
            when (it) {
                is ExpirationDateProductInfoRouteEvent.Back ->
                    navigator.pop()

                is ExpirationDateProductInfoRouteEvent.Gallery ->
                    navigator.push(GalleryScreen(it.photos, it.position).withTransition(NodeTransition.SlideFromDownToUp))

                is ExpirationDateProductInfoRouteEvent.Movements ->
                    navigator.push(MovementListScreen(plu = it.plu).withTransition(NodeTransition.SlideFromDownToUp))

                is ExpirationDateProductInfoRouteEvent.MarkdownDetail ->
                    navigator.push(
                        MarkdownDetailScreen(
                            markdownTypedProduct = it.markdownTypedProduct,
                        ).withTransition(NodeTransition.SlideFromRightToLeft)
                    )

                is ExpirationDateProductInfoRouteEvent.MarkdownPreDetailScan ->
                    navigator.push(
                        MarkdownPreDetailScanScreen(
                            data = MarkdownPreDetailScanData(
                                product = MarkdownPreDetailScanData.Product(markdownTypedProduct = it.markdownTypedProduct)
                            )
                        ).withTransition(NodeTransition.SlideFromRightToLeft)
                    )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Sends the ids to the view model. Until it answers with a non-default state, the check
        // below keeps the screen body empty.
        InitEffect {
            postEvent(ExpirationDateProductInfoUIEvent.Init(taskId = taskId, productId = productId))
        }

        AppTheme {
            SystemUi {
                // Returning early avoids drawing the card, toolbar and footer from a state that
                // holds no product yet.
                if (uiState.isDefaultState) return@SystemUi
                // Dismissing clears uiMessage, so the effect below does not show the same message
                // again. The effect restarts whenever uiMessage changes and shows nothing when it
                // is null.
                val hostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { hostState.show(it) }
                }

                val listState = rememberLazyListState()
                // derivedStateOf makes readers recompose only when this boolean flips, not on
                // every change of the first visible index. The toolbar counts as expanded while
                // the product card, item 0, is the first visible item.
                val toolbarExpanded by remember {
                    derivedStateOf {
                        listState.firstVisibleItemIndex == 0
                    }
                }
                // Keyed on isScrollInProgress, so the effect restarts both when a scroll starts
                // and when it ends. The helper acts only on the idle pass.
                LaunchedEffect(listState.isScrollInProgress) {
                    listState.scrollToTopOnIdle()
                }
                // A transition on toolbarExpanded drives the product-name subtitle in the title,
                // which animates in when the target becomes false.
                val expandToolbarTransition = updateTransition(
                    targetState = toolbarExpanded,
                    label = "ExpandToolbarTransition",
                )
                // A missing product leaves taskItemState null, and missing done flags count as
                // false.
                val taskItemState = uiState.product?.state
                val isMarkdownDone = uiState.product?.isMarkdownDone ?: false
                val isWriteOffDone = uiState.product?.isWriteOffDone ?: false

                // The loader wraps the whole scaffold and shows its loading state while isLoading
                // is true.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        modifier = Modifier.fillMaxSize(),
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = hostState),
                        topBar = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(color = AppTheme.colors.appbar)
                            ) {
                                // Elevation is zero while expanded, so the bar merges with the
                                // product card, which uses the same appbar background. It gets the
                                // small elevation once the card scrolls away.
                                AppTopBar(
                                    titleContent = {
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .padding(end = AppTheme.dimens.offset.side),
                                        ) {
                                            Text(
                                                text = stringResource(id = R.string.product_info),
                                                modifier = Modifier.fillMaxWidth(),
                                                color = AppTheme.colors.textPrimary,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                                style = AppTheme.typography.h6,
                                            )

                                            // Product name shows in the title once the list is scrolled
                                            expandToolbarTransition.AnimatedVisibility(
                                                visible = { !it },
                                                enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
                                                exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
                                            ) {
                                                Text(
                                                    text = uiState.product?.name.getOrDummy(),
                                                    modifier = Modifier.fillMaxWidth(),
                                                    color = AppTheme.colors.textSecondary,
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 1,
                                                    style = AppTheme.typography.body2,
                                                )
                                            }
                                        }
                                    },
                                    elevation = if (toolbarExpanded) 0.dp else AppTheme.elevations.small,
                                    navigationIcon = {
                                        IconButton(onClick = {
                                            postEvent(ExpirationDateProductInfoUIEvent.BackClick)
                                        }) { Icon(icon = AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary) }
                                    },
                                    actions = {
                                        IconButton(onClick = {
                                            postEvent(ExpirationDateProductInfoUIEvent.MovementsClick)
                                        }) { Icon(icon = AppTheme.icons.x24.boxArrows, tint = AppTheme.colors.iconPrimary) }
                                    },
                                )
                            }
                        },
                        bottomBar = {
                            if (
                                taskItemState == null ||
                                taskItemState == TaskItemState.TO_CHECK ||
                                (taskItemState == TaskItemState.CHECKED && (isMarkdownDone || isWriteOffDone))
                            ) {
                                // The footer shows when the state is null, TO_CHECK, or CHECKED
                                // with a markdown or a write-off done. For example, CHECKED with
                                // both flags false, or any other state, draws no footer, although
                                // bottomBarPeekHeight is still set. ProductActions gets
                                // isWriteOffDone as well as the state.
                                AppFooterBar(
                                    collapsedContent = {
                                        ProductActions(
                                            state = taskItemState,
                                            onNormalClick = {
                                                postEvent(ExpirationDateProductInfoUIEvent.NormalClick)
                                            },
                                            onMarkdownClick = {
                                                postEvent(ExpirationDateProductInfoUIEvent.MarkdownClick)
                                            },
                                            onWriteOffClick = {
                                                postEvent(ExpirationDateProductInfoUIEvent.WriteOffClick)
                                            },
                                            modifier = Modifier
                                                .align(Alignment.Center)
                                                .padding(horizontal = AppTheme.dimens.offset.side),
                                            isWriteOffDone = isWriteOffDone,
                                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                                        )
                                    },
                                    collapsedHeight = AppTheme.dimens.size.footerBarCompactHeight,
                                )
                            }
                        },
                        bottomBarPeekHeight = AppTheme.dimens.size.footerBarCompactHeight,
                        content = { paddings ->
                            Box(
                                modifier = Modifier
                                    .padding(paddings)
                                    .fillMaxSize(),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // Items in order: the product card, then either the header plus
                                // one row per stack, or the empty state, or nothing more when
                                // stacks is null.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = listState,
                                ) {
                                    // This must stay the first item, because toolbarExpanded and
                                    // scrollToTopOnIdle both test index 0.
                                    item(key = "PRODUCT_CARD") {
                                        Column(
                                            modifier = Modifier
                                                .background(color = AppTheme.colors.appbar),
                                        ) {
                                            // Photo and cancel clicks become view-model events.
                                            // The card receives the possibly null product as it
                                            // is.
                                            ExpirationDateProductCard(
                                                product = uiState.product,
                                                onProductPhotoClick = {
                                                    postEvent(ExpirationDateProductInfoUIEvent.ProductPhotoClick)
                                                },
                                                onCancelClick = {
                                                    postEvent(ExpirationDateProductInfoUIEvent.CancelClick)
                                                },
                                            )

                                            ContentDivider()
                                        }
                                    }

                                    // A null stacks list adds nothing below the card, while an
                                    // empty list adds the empty-state item, so "not loaded" and
                                    // "none found" look different.
                                    uiState.stacks?.let { stacks ->
                                        if (stacks.isNotEmpty()) {
                                            item(key = "HEADER") {
                                                // The string resource is uppercased and the count
                                                // appended, e.g. three stacks give the uppercased
                                                // text followed by " 3". The two padding calls
                                                // stack, so the top inset is twice the side offset
                                                // (32dp if side were 16dp) and the other sides get
                                                // one.
                                                Text(
                                                    text = stringResource(id = R.string.problem_stacks).uppercase() + " ${stacks.size}",
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .background(color = AppTheme.colors.background5)
                                                        .padding(top = AppTheme.dimens.offset.side)
                                                        .padding(AppTheme.dimens.offset.side),
                                                    color = AppTheme.colors.textSecondary,
                                                    style = AppTheme.typography.overline,
                                                )
                                            }

                                            // Each row's key is "STACK_" plus the stack id, so
                                            // stack ids must be unique within the list, since a
                                            // LazyColumn rejects duplicate keys. Rows keep their
                                            // state when stacks are reordered.
                                            itemsIndexed(
                                                items = stacks,
                                                key = { _, item -> "STACK_${item.id}" }
                                            ) { _, item ->
                                                ExpirationDateProductStackCard(stack = item)
                                            }
                                        } else {
                                            // Shown as a list item below the product card, filling
                                            // the visible list area.
                                            item(key = "EMPTY_STATE") {
                                                // fillParentMaxSize sizes it to the LazyColumn's
                                                // viewport, not to its leftover space, so it can
                                                // extend below the fold under the card.
                                                ListEmptyState(
                                                    text = stringResource(id = R.string.no_problem_stacks),
                                                    modifier = Modifier.fillParentMaxSize(),
                                                    textColor = AppTheme.colors.textSecondary,
                                                    icon = AppTheme.icons.x24.box,
                                                    iconColor = AppTheme.colors.iconAdditional,
                                                    backgroundColor = AppTheme.colors.background5,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * A scroll that stops inside the product card (the first item) settles at the top, so the toolbar is
 * either fully expanded over the card or collapsed past it.
 */
private suspend fun LazyListState.scrollToTopOnIdle() {
    // The isScrollInProgress check keeps the pass that runs when a scroll starts from interrupting
    // it. For example, a fling that stops at index 0 with a 120px offset animates back to offset
    // 0, while index 0 at offset 0, or any index from 1 up, is left alone.
    if (!isScrollInProgress && firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset > 0) animateScrollToItem(0)
}

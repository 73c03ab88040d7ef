/*
 * Shows a planogram screen with three parts: a pager of planogram segments, a bottom sheet with
 * details of the selected product, and a top bar menu to print or open the planogram's
 * attachments. When the screen opens, ScreenContent posts an Init event built from the itemId and
 * plu in data. After that it draws everything from uiState and turns user actions into UI events
 * for the view model. The view model answers with route events, which HandleRouteEvents turns into
 * navigation: going back, opening a file, opening app settings or pushing the print screen, whose
 * result comes back as another event. One PagerState is shared by the segment selector card and
 * PlanogramView, so the arrows, the counter and the visible page stay in step. The screen is
 * parcelled through its data alone.
 */
package ru.x5.mrm.planogram.placement.ui

import android.Manifest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.permission.PermissionsRequestState
import ru.x5.mrm.composeUiComponents.permission.rememberPermissionRequestState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementRouteEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState
import ru.x5.mrm.print.attachment.ui.PrintAttachmentScreen
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenParameters
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenResult
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * A Parcelable screen node whose only state of its own is data; everything it draws comes from
 * uiState, which the view model produces in answer to the events posted here.
 */
class PlanogramPlacementScreen(
    private val data: PlanogramPlacementScreenData
) : VMScreen<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent>(), Parcelable {

    /**
     * The Compose viewModel() call creates the view model for the current ViewModelStoreOwner on
     * first use and returns the same instance on later recompositions for that owner.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent, *> {
        return viewModel<PlanogramPlacementViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // remember(this) keeps one lambda object per screen instance, so InitEffect is not handed
        // a new lambda on each recomposition; the Init event carries the item id and PLU taken
        // from data.
        InitEffect(remember(this) {
            {
                postEvent(
                    PlanogramPlacementUIEvent.Init(
                        data.itemId,
                        data.plu
                    )
                )
            }
        })

        AppTheme {
            SystemUi {
                // Dismissing a message clears uiMessage, so the same message is not shown again on
                // a later recomposition.
                val onMessageDismiss = { _: UiMessage -> uiMessage = null }
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = onMessageDismiss)
                // Keyed on uiMessage, so each new non-null message restarts the effect and is
                // passed to the host. After the show call returns, uiMessage is set back to null,
                // which restarts the effect with null and does nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let {
                        uiMessageHostState.show(it)
                        uiMessage = null
                    }
                }
                // The loader wraps the whole scaffold and is driven by isLoading.
                LoaderV2(
                    isShowLoading = isLoading
                ) {
                    // The scaffold state is built around the message host created above, so
                    // messages appear inside this scaffold.
                    AppScaffold(
                        topBar = {
                            TopBar()
                        },
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState)
                    ) { paddingValues ->
                        BottomSheetScaffold(
                            sheetPeekHeight = BOTTOM_SHEET_PEEK_HEIGHT,
                            sheetShape = AppTheme.shapes.bottomSheet,
                            sheetShadowElevation = AppTheme.elevations.small,
                            containerColor = AppTheme.colors.background5,
                            sheetContainerColor = AppTheme.colors.surface,
                            sheetContent = {
                                val product = uiState.selectedProduct
                                if (product != null) {
                                    // The sheet content is built only when selectedProduct is
                                    // non-null: the product card followed by a column of balance,
                                    // price, last sale and receipt fields.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // with(product) lets photoThumbnail, name, category and
                                        // plu resolve on the selected product.
                                        with(product) {
                                            BaseProductCardV2(
                                                productPhoto = photoThumbnail,
                                                productName = name,
                                                productCategory = category,
                                                productPlu = plu
                                            )
                                        }
                                        // The side, top and bottom paddings are applied as three
                                        // separate calls and add up on their sides; the spacedBy
                                        // arrangement puts dp24 between the fields.
                                        Column(
                                            modifier = Modifier
                                                .padding(horizontal = AppTheme.dimens.offset.side)
                                                .padding(top = AppTheme.dimens.offset.dp8)
                                                .padding(bottom = AppTheme.dimens.offset.side),
                                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            // The balance is shown as the stock formatted together
                                            // with the product's unit of measure.
                                            HorizontalField(
                                                stringResource(R.string.balance),
                                                StockString(product.stock, product.unit)
                                            )
                                            // When regularPrice is non-null, it is shown struck
                                            // through before the selling price, so the old and the
                                            // current price sit side by side. When it is null,
                                            // only the selling price is shown.
                                            HorizontalField(
                                                title = stringResource(R.string.price),
                                                content = {
                                                    val currentRegularPrice = product.regularPrice
                                                    if (currentRegularPrice != null) {
                                                        Text(
                                                            text = PriceString(currentRegularPrice),
                                                            color = AppTheme.colors.textAdditional,
                                                            textDecoration = TextDecoration.LineThrough,
                                                            style = AppTheme.typography.body1
                                                        )
                                                        // This spacer exists only together with the
                                                        // struck-through price, keeping it apart from the
                                                        // selling price.
                                                        Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                                    }
                                                    val currentPrice = product.sellingPrice
                                                    Text(
                                                        text = PriceString(currentPrice),
                                                        color = AppTheme.colors.textPrimary,
                                                        style = AppTheme.typography.body1
                                                    )
                                                }
                                            )
                                            // The date is formatted as day, short month name,
                                            // year, hours and minutes. ofPattern without a locale
                                            // uses the default locale for the month name. A null
                                            // lastSaleDate yields null, which is then handed to
                                            // getOrDummy.
                                            HorizontalField(
                                                stringResource(R.string.last_sale),
                                                product.lastSaleDate?.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm")).getOrDummy()
                                            )
                                            // The same pattern and the same null handling apply to
                                            // the last incoming date.
                                            HorizontalField(
                                                stringResource(R.string.receipt),
                                                product.lastIncomingDate?.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm")).getOrDummy()
                                            )
                                        }
                                    }
                                }
                            }
                        ) {
                            // The page count lambda reads the segment count of the current
                            // planogram and gives 0 while there is none. The pager reads this
                            // lambda as it works, so selecting another planogram changes the
                            // number of pages.
                            val pagerState = rememberPagerState {
                                uiState.planogram?.segments?.size ?: 0
                            }
                            // The scope is tied to this composition and is cancelled when the
                            // screen leaves it; the arrow clicks launch their animated scrolls in
                            // it.
                            val coroutineScope = rememberCoroutineScope()
                            // The scaffold's paddingValues keep the content below the top bar, and
                            // dp8 of vertical padding is added on top.
                            Column(
                                modifier = Modifier
                                    .padding(paddingValues = paddingValues)
                                    .padding(vertical = AppTheme.dimens.offset.dp8),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                val planogram = uiState.planogram
                                // While planogram is null, none of the selectors, the view or the
                                // scroll effect below are composed.
                                if (planogram != null) {
                                    PlanogramSelector()
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(AppTheme.dimens.offset.dp4)
                                    )
                                    // This receives the same pagerState as PlanogramView, so its
                                    // arrows scroll the pages that PlanogramView shows.
                                    PlanogramSegmentSelector(
                                        pagerState = pagerState,
                                        coroutineScope = coroutineScope
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(AppTheme.dimens.offset.dp14)
                                    )
                                    // weight(1f) gives the view all the height left after the two
                                    // selectors. The bottom padding equals the sheet's peek
                                    // height, so the lowest content can be scrolled above the
                                    // collapsed sheet. Position clicks pass the segment index,
                                    // shelf number and position number unchanged into a
                                    // PositionClick event.
                                    PlanogramView(
                                        modifier = Modifier
                                            .weight(1f),
                                        pagerState = pagerState,
                                        planogram = planogram,
                                        contentPaddings = PaddingValues(bottom = BOTTOM_SHEET_PEEK_HEIGHT),
                                        onPositionClick = { segmentIndex, shelfNumber, positionNumber ->
                                            postEvent(
                                                PlanogramPlacementUIEvent.PositionClick(
                                                    segmentIndex = segmentIndex,
                                                    shelfNumber = shelfNumber,
                                                    positionNumber = positionNumber
                                                )
                                            )
                                        }
                                    )
                                    // Each change of firstSegmentWithPositionIndex scrolls the
                                    // pager to that page with animation; null leaves the page as
                                    // it is. For example, a value of 2 moves to the third page,
                                    // and the counter then shows 3 as the current number. Because
                                    // the effect sits inside the non-null planogram branch, it
                                    // also runs when the planogram first appears.
                                    LaunchedEffect(uiState.firstSegmentWithPositionIndex) {
                                        val firstSegmentWithPositionIndex = uiState.firstSegmentWithPositionIndex
                                        firstSegmentWithPositionIndex?.let {
                                            pagerState.animateScrollToPage(it)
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

    @Composable
    override fun HandleRouteEvents() {
        // The stack navigator pushes the print screen and pops on back. The activity is used for
        // finishing, opening files and opening settings.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow

        // System back is sent to the view model as a BackClick, the same event the top bar arrow
        // posts, so both go through one path.
        BackHandler { postEvent(PlanogramPlacementUIEvent.BackClick) }

        // This receives the result of the PrintAttachmentScreen pushed in the PrintPlanogram
        // branch below. Only its filename and printerName are forwarded.
        ResultEffect<PrintAttachmentScreenResult> { result ->
            // The print screen's result is passed to the view model with the file and printer.
            postEvent(PlanogramPlacementUIEvent.PrintPlanogramPrintResult(result.filename, result.printerName))
        }

        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is PlanogramPlacementRouteEvent.Back -> {
                    // pop returns whether a screen was removed. When it returns false, there is
                    // nothing to go back to in this stack, so the activity is finished instead.
                    val popped = navigator.pop()
                    if (!popped) {
                        activity.finish()
                    }
                }

                is PlanogramPlacementRouteEvent.PlanogramAttachment -> {
                    // The router opens the file at the given path with the given MIME type, using
                    // the activity as the context.
                    router.openFile(
                        activity,
                        ViewFileParameters(routeEvent.path, routeEvent.mimeType)
                    )
                }

                is PlanogramPlacementRouteEvent.SystemAppSettings -> {
                    // Opens this app's page in the system settings through the router.
                    router.openSystemAppSetting(activity)
                }

                is PlanogramPlacementRouteEvent.PrintPlanogram -> {
                    // Pushes the print screen with a bottom-to-top slide. Its parameters come from
                    // the route event's fields, and its result arrives through the ResultEffect
                    // above.
                    navigator.push(
                        PrintAttachmentScreen(
                            PrintAttachmentScreenParameters(
                                routeEvent.attachmentId,
                                routeEvent.fileName,
                                routeEvent.url,
                                routeEvent.url,
                                routeEvent.mimeType,
                                routeEvent.type
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }
    }

    /**
     * Card with the pager arrows, the current segment number and the badges of the other segments
     * that hold the selected product.
     */
    @Composable
    private fun PlanogramSegmentSelector(
        pagerState: PagerState,
        coroutineScope: CoroutineScope
    ) {

        // Wraps the selector content in a surface card with tiny elevation and dp8 side padding.
        Card(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.dp8),
            shape = AppTheme.shapes.medium,
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.surface,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = AppTheme.elevations.tiny,
            ),
        ) {
            // The card content shows the arrows, the segment number and the badges, and covers
            // every page the pager has.
            PlanogramSegmentSelectorCard(
                pagerState = pagerState,
                coroutineScope = coroutineScope
            )
        }
    }

    // Content of the segment selector card: the pager arrows, the segment number and
    // the counts of segments before and after the current page that hold the selected product.
    @Composable
    private fun ColumnScope.PlanogramSegmentSelectorCard(
        pagerState: PagerState,
        coroutineScope: CoroutineScope,
    ) {
        // Arrows that cannot scroll are tinted with the accent colour at 38% opacity.
        val disabledArrowColor = AppTheme.colors.accent.copy(alpha = 0.38f)

        // A Box lets the left row, the centred counter and the right row overlap, each aligned to
        // start, centre or end on its own.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.dp4),
            contentAlignment = Alignment.TopStart
        ) {
            // derivedStateOf recomputes when the snapshot state it reads changes, such as
            // pagerState.currentPage. Through the delegate, this composable is recomposed only
            // when the resulting count changes.
            val inPrevSegmentsCount by remember {
                derivedStateOf {
                    val segmentList = uiState.planogram?.segments.orEmpty()
                    // Counts the segments before the current page that hold at least one position
                    // with the selected product's PLU. For example, with five segments, page 3
                    // current and the product on segments 0, 2 and 4, this gives 2 and the next
                    // count gives 1.
                    segmentList.filterIndexed { index, _ -> index < pagerState.currentPage }
                        .count { segment ->
                            segment.shelves.any { shelf -> shelf.positions.any { it.plu == uiState.selectedProduct?.plu } }
                        }
                }
            }

            val inNextSegmentsCount by remember {
                derivedStateOf {
                    val segmentList = uiState.planogram?.segments.orEmpty()
                    // Same rule as the previous count but for indices after the current page, so
                    // the current segment is never counted on either side.
                    segmentList.filterIndexed { index, _ -> index > pagerState.currentPage }
                        .count { segment ->
                            segment.shelves.any { shelf -> shelf.positions.any { it.plu == uiState.selectedProduct?.plu } }
                        }
                }
            }

            // The arrow boxes get an unbounded ripple with a radius of twice the icon size, so the
            // feedback extends past the small clickable box.
            CompositionLocalProvider(
                LocalIndication provides ripple(
                    bounded = false,
                    radius = AppTheme.dimens.size.icon * 2
                )
            ) {
                Row(
                    modifier = Modifier.align(Alignment.CenterStart),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The back arrow is enabled only while the pager can scroll backward, so on
                    // the first page it neither reacts nor ripples. The click lambda is remembered
                    // on the scope and the pager state.
                    Box(
                        modifier = Modifier
                            .padding(AppTheme.dimens.offset.dp4)
                            .clickable(
                                enabled = pagerState.canScrollBackward,
                                onClick = remember(coroutineScope, pagerState) {
                                    {
                                        coroutineScope.launch {
                                            // currentPage is read at click time, so each tap moves
                                            // exactly one page from wherever the pager is.
                                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                        }
                                    }
                                }
                            )
                    ) {
                        // The tint follows the same canScrollBackward check as the clickable, so
                        // the look always matches the enabled state.
                        Icon(
                            AppTheme.icons.x24.arrowBack,
                            tint = if (pagerState.canScrollBackward) AppTheme.colors.accent else disabledArrowColor
                        )
                    }

                    // The red badge shows, for example, "+2" for two earlier segments holding the
                    // product, and is hidden at zero.
                    if (inPrevSegmentsCount > 0) {
                        AppBadge(
                            text = "+$inPrevSegmentsCount",
                            backgroundColor = AppTheme.colors.negative,
                            contentColor = AppTheme.colors.textWhite
                        )
                    }
                }

                // The counter is one-based: page index 1 of 3 segments is shown with the arguments
                // 2 and 3. With no segments, the arguments are 1 and 0.
                Text(
                    text = stringResource(
                        R.string.segment_number_value_of,
                        pagerState.currentPage + 1,
                        pagerState.pageCount
                    ),
                    modifier = Modifier.align(Alignment.Center),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.caption
                )

                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The badge for later segments comes before the forward arrow and follows the
                    // same rule as the badge for earlier ones.
                    if (inNextSegmentsCount > 0) {
                        AppBadge(
                            text = "+$inNextSegmentsCount",
                            backgroundColor = AppTheme.colors.negative,
                            contentColor = AppTheme.colors.textWhite
                        )
                    }

                    // Enabled only while the pager can scroll forward, so the arrow is inactive on
                    // the last page.
                    Box(
                        modifier = Modifier
                            .padding(AppTheme.dimens.offset.dp4)
                            .clickable(
                                enabled = pagerState.canScrollForward,
                                onClick = remember(coroutineScope, pagerState) {
                                    {
                                        coroutineScope.launch {
                                            // Moves one page forward from the page current at
                                            // click time.
                                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                        }
                                    }
                                }
                            )
                    ) {
                        Icon(
                            AppTheme.icons.x24.arrowForward,
                            tint = if (pagerState.canScrollForward) AppTheme.colors.accent else disabledArrowColor
                        )
                    }
                }
            }
        }
    }

    // Card with the current planogram name and a dropdown listing all planograms.
    @Composable
    private fun PlanogramSelector() {
        // The expanded flag lives in this composable and is passed to planogramSelectorItemClick,
        // so an item click can close the menu.
        val dropDownExpandedState: MutableState<Boolean> = remember { mutableStateOf(false) }
        Box(modifier = Modifier.wrapContentSize()) {
            // A tap anywhere on the card opens the dropdown, not only a tap on the chevron.
            Card(
                onClick = { dropDownExpandedState.value = true },
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.offset.dp8),
                shape = AppTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = AppTheme.colors.surface
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = AppTheme.elevations.tiny),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens.offset.dp4),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // getOrNull turns an out-of-range selectedPlanogramIndex into null instead of
                    // an exception, and that null then goes to getOrDummy.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = AppTheme.dimens.offset.dp4),
                        text = uiState.planograms.getOrNull(uiState.selectedPlanogramIndex).getOrDummy(),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.captionMedium,
                    )
                    // The badge counts the other planograms: an inPlanogramsCount of 3 shows "+2",
                    // and at 1 or less no badge is drawn.
                    if (uiState.inPlanogramsCount > 1) {
                        AppBadge(
                            Modifier,
                            "+${uiState.inPlanogramsCount - 1}",
                            AppTheme.colors.negative,
                            AppTheme.colors.textWhite
                        )
                    }
                    // The chevron is clipped to a circle and also opens the menu. Its icon flips
                    // to point up while the menu is expanded.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .padding(AppTheme.dimens.offset.dp4)
                            .clickable(onClick = {
                                dropDownExpandedState.value = true
                            })
                    ) {
                        Icon(
                            icon = if (dropDownExpandedState.value) {
                                AppTheme.icons.x24.chevronUp
                            } else {
                                AppTheme.icons.x24.chevronDown
                            },
                            tint = AppTheme.colors.accent
                        )
                    }
                }
            }

            // The menu fills the width, uses the modal background and opens dp8 below its anchor.
            // Dismissing it only clears the flag.
            DropdownMenu(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.modal),
                expanded = dropDownExpandedState.value,
                onDismissRequest = { dropDownExpandedState.value = false },
                offset = DpOffset(0.dp, AppTheme.dimens.offset.dp8)
            ) {
                // The header is upper-cased with Locale.ROOT, so the casing rules do not depend on
                // the device locale.
                Text(
                    modifier = Modifier
                        .padding(AppTheme.dimens.offset.dp16),
                    text = stringResource(R.string.planograms_with_selected_product)
                        .uppercase(locale = Locale.ROOT),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.overline,
                )

                // One item is drawn per planogram name in list order. Each item's index is its
                // position in uiState.planograms, the same index that selectedPlanogramIndex uses
                // for the highlight.
                uiState.planograms.forEachIndexed { index, planogramName ->
                    val background =
                        if (index == uiState.selectedPlanogramIndex) AppTheme.colors.background20
                        else AppTheme.colors.transparent
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = planogramName,
                                style = AppTheme.typography.body1,
                                color = AppTheme.colors.textPrimary
                            )
                        },
                        onClick = {
                            planogramSelectorItemClick(index, dropDownExpandedState)
                        },
                        modifier = Modifier.background(background),
                        contentPadding = PaddingValues(
                            horizontal = AppTheme.dimens.offset.dp16,
                            vertical = AppTheme.dimens.offset.dp12
                        )
                    )
                }
            }
        }
    }

    //region SELECTOR
    // Selects the clicked planogram if it differs from the current one and closes the drop-down
    private fun planogramSelectorItemClick(index: Int, isDropDownExpanded: MutableState<Boolean>) {
        if (index != uiState.selectedPlanogramIndex) {
            postEvent(PlanogramPlacementUIEvent.PlanogramSelect(index))
        }
        // The menu closes on every item click, including a click on the planogram that is already
        // selected, which posts nothing.
        isDropDownExpanded.value = false
    }
    //endregion


    //region TOP BAR
    @Composable
    private fun TopBar() {
        // The request state has to be created during composition, so it is remembered here and
        // only launched later from the menu's click handlers.
        val writeExternalStoragePermissionRequestState = rememberPermissionRequestState(
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        )
        val title = stringResource(R.string.planogram)
        // The navigation arrow posts BackClick, the same event as system back, so the view model
        // decides whether to pop or finish.
        val navigationIcon = @Composable {
            IconButton(
                onClick = {
                    postEvent(PlanogramPlacementUIEvent.BackClick)
                },
                content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
            )
        }
        // The menu to print or open the planogram's attachments.
        val actions: @Composable RowScope.() -> Unit = {
            topBarActions(writeExternalStoragePermissionRequestState)
        }
        // The top bar gets the title, the back arrow and the actions menu, which holds the
        // permission request state created above.
        AppTopBar(
            title = title,
            navigationIcon = navigationIcon,
            actions = actions,
        )
    }
    //endregion

    // Top bar actions: a button that opens a menu to print or open the planogram attachments.
    @Composable
    private fun RowScope.topBarActions(writeExternalStoragePermissionRequestState: PermissionsRequestState) {
        // Whether the actions menu is open is kept locally and reset on dismiss and after each
        // item click.
        var isMenuExpanded by remember { mutableStateOf(value = false) }
        Box(contentAlignment = Alignment.TopStart) {
            IconButton(onClick = { isMenuExpanded = true }) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                modifier = Modifier.background(color = AppTheme.colors.modal),
                expanded = isMenuExpanded,
                onDismissRequest = { isMenuExpanded = false }
            ) {
                // Printing is disabled while uiState has no attachments. A click goes through
                // onAttachmentClick, which posts PrintPlanogramClick once permission is granted or
                // not needed, or PermissionsNotGranted with the denied names. The menu closes
                // right away, without waiting for the permission result.
                DropdownMenuItem(
                    text = {
                        DropDownOption(
                            icon = AppTheme.icons.x24.printer,
                            text = stringResource(id = R.string.print_planogram)
                        )
                    },
                    enabled = uiState.hasAttachments,
                    onClick = {
                        onAttachmentClick(
                            writeExternalStoragePermissionRequestState,
                            onNonGranted = { postEvent(PlanogramPlacementUIEvent.PermissionsNotGranted(it)) },
                            onAllGranted = { postEvent(PlanogramPlacementUIEvent.PrintPlanogramClick) })
                        isMenuExpanded = false
                    }
                )
                // Opening follows the same permission flow as printing but ends in
                // OpenPlanogramClick.
                DropdownMenuItem(
                    text = {
                        DropDownOption(
                            icon = AppTheme.icons.x24.document,
                            text = stringResource(id = R.string.open_planogram)
                        )
                    },
                    enabled = uiState.hasAttachments,
                    onClick = {
                        onAttachmentClick(
                            writeExternalStoragePermissionRequestState,
                            onNonGranted = { postEvent(PlanogramPlacementUIEvent.PermissionsNotGranted(it)) },
                            onAllGranted = { postEvent(PlanogramPlacementUIEvent.OpenPlanogramClick) })
                        isMenuExpanded = false
                    }
                )
            }
        }
    }

    /**
     * A menu row with a secondary-tinted icon and one line of text, cut with an ellipsis when too
     * long.
     */
    @Composable
    private fun DropDownOption(
        icon: AppIcon,
        text: String
    ) = Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            icon = icon,
            tint = AppTheme.colors.iconSecondary
        )

        Text(
            text = text,
            style = AppTheme.typography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    // From API 30 on no permissions are requested before attaching.
    private fun onAttachmentClick(
        state: PermissionsRequestState,
        onNonGranted: (notGranted: List<String>) -> Unit,
        onAllGranted: () -> Unit
    ) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // VERSION_CODES.R is API 30. From there on, onAllGranted is called at once and the request
        // state passed in goes unused.
        onAllGranted()
    } else {
        // Below API 30, the write-storage request is launched with two callbacks. The first
        // receives a map from permission name to granted flag and collects the names mapped to
        // false; for example, WRITE_EXTERNAL_STORAGE mapped to false leads to
        // PermissionsNotGranted with that one name. The second callback forwards to onAllGranted.
        state.requestPermissions(
            { result ->
                val notGranted = result.filter { !it.value }.keys.toList()
                // An empty list of denied names means this callback reports nothing.
                if (notGranted.isNotEmpty()) {
                    onNonGranted(notGranted)
                }
            },
            { onAllGranted() })
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // The screen is parcelled as its data only
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing is delegated to data, so the Creator below has to read with
        // PlanogramPlacementScreenData.CREATOR to get the same fields back in the same order.
        data.writeToParcel(dest, flags)
    }

    /**
     * Rebuilds the screen by reading its data from the parcel and wrapping it. Nothing from
     * uiState is restored here; that state belongs to the view model.
     */
    class Creator : Parcelable.Creator<PlanogramPlacementScreen> {
        override fun createFromParcel(parcel: Parcel): PlanogramPlacementScreen {
            return PlanogramPlacementScreen(
                PlanogramPlacementScreenData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PlanogramPlacementScreen?> {
            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanogramPlacementScreen> = Creator()
    }
}

/*
 * Renders the planogram screen with Compose. The component extension turns movement effects into
 * local state and passes the current state, that state and an intent callback to the stateless
 * PlanogramContent. PlanogramContent branches on the state. While a PDF loads it shows a
 * full-screen loader. In Loading it shows a skeleton, with an optional error dialog and schemogram
 * picker sheet on top. In Content it shows a bottom-sheet scaffold that holds a segment pager, a
 * switcher row and dialogs. Most user actions become PlanogramComponent.Intent values sent through
 * onIntent, but paging and opening or closing the planogram chooser are handled in composition
 * only.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.features.planogram.presentation.generated.resources.Res
import evmebex.features.planogram.presentation.generated.resources.features_planogram__plu
import evmebex.features.planogram.presentation.generated.resources.features_products_placement__planogram
import evmebex.features.planogram.presentation.generated.resources.features_products_placement__segment_number_value_of

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold.BottomSheetFooterInfo
import ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold.BottomSheetHeaderInfo
import ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold.ProductBottomSheetScaffold
import ru.dalnetra.x5.taskManager.common.ui.rowSwitcher.ArrowAction
import ru.dalnetra.x5.taskManager.common.ui.rowSwitcher.RowSwitcher
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowRight
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Clock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.dialogs.PlanogramSelectorDialog
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.dialogs.ProductMovementsDialog
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.dialogs.SelectSchemogramBottomSheet
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiMovement

/**
 * Bottom content padding of 92 dp given to PlanogramView through contentPaddings; nothing else in
 * this file reads it.
 */
private val BOTTOM_SHEET_PEEK_HEIGHT = 92.dp

/**
 * Entry point for the component's screen. It keeps the movements dialog data and visibility in
 * remembered local state, because those arrive as one-off effects rather than as part of the
 * state.
 */
@Composable
fun PlanogramComponent.Content() = ScreenMviComponentContent(this) {
    // Holds the list from the last ShowMovementsDialog effect. CloseMovementsDialog only hides the
    // dialog and does not clear this list, so the old list stays until the next show effect
    // replaces it.
    var movements by remember { mutableStateOf(emptyList<UiMovement>()) }
    var showProductMovements by remember { mutableStateOf(false) }

    // The handler is remembered with no keys, so the same lambda instance is passed on every
    // recomposition. Effects other than the two movement ones fall into the else branch and are
    // ignored here.
    UiEffect(
        remember<suspend (PlanogramComponent.Effect) -> Unit> {
            { effect ->
                when (effect) {
                    is PlanogramComponent.Effect.ShowMovementsDialog -> {
                        // The list is set before the flag, so the dialog reads the new movements
                        // in the same recomposition that first shows it.
                        movements = effect.movements
                        showProductMovements = true
                    }

                    PlanogramComponent.Effect.CloseMovementsDialog -> showProductMovements = false
                    else -> Unit
                }
            }
        }
    )

    // uiState.value is read here, so every new state recomposes this call and gets a fresh
    // snapshot.
    PlanogramContent(
        uiState = uiState.value,
        movements = movements,
        showProductMovements = showProductMovements,
        messageHostState = messageHostState,
        onIntent = remember(this@Content) { this@Content::postIntent },
    )
}

/**
 * Stateless screen body. It reads only its parameters plus a few remembered UI flags and a pager
 * state, and it reports actions through onIntent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanogramContent(
    uiState: PlanogramComponent.State,
    movements: List<UiMovement>,
    showProductMovements: Boolean,
    messageHostState: AuraMessageHostState,
    onIntent: (PlanogramComponent.Intent) -> Unit,
) {

    // navigationBarsPadding is applied to the whole scaffold, so the top bar, body and snackbar
    // host all stay clear of the navigation bar. The body gets the scaffold's inner paddings as
    // paddings.
    Scaffold(
        modifier = Modifier
            .navigationBarsPadding(),
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_products_placement__planogram),
                modifier = Modifier.testTag(
                    tag = "${PLANOGRAMS_CONTENT}_TopBar"
                ),
                navigationIcon = {
                    HaloIconButton(
                        onClick = remember(onIntent) {
                            { onIntent(PlanogramComponent.Intent.BackClick) }
                        },
                    ) {
                        HaloIcons.X16.ArrowLeft.Icon()
                    }
                },
            )
        },
        snackbarHost = { AuraMessageHost(hostState = messageHostState) }
    ) { paddings ->

        when {
            // Checked first, so a PDF load replaces the body in both Loading and Content and hides
            // their dialogs and sheets until the flag clears.
            uiState.isPdfLoading -> {
                LoadingForPdf()
            }

            // Skeleton state. The error dialog and the schemogram sheet are drawn after the
            // skeleton, so they appear on top of it, and each appears only when its field is
            // non-null.
            uiState is PlanogramComponent.State.Loading -> {
                LoadingContent(paddingValues = paddings)

                if (uiState.error != null) {
                    ErrorContent(uiState.error)
                }

                if (uiState.showSchemogramInfoBottomSheet != null) {
                    // skipPartiallyExpanded = true means the sheet has no half-open state: it is
                    // either fully expanded or hidden.
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    SelectSchemogramBottomSheet(
                        sheetState = sheetState,
                        onDismiss = remember(onIntent) {
                            {
                                // Dismissing the sheet sends the same BackClick intent as the top
                                // bar's back button.
                                onIntent(PlanogramComponent.Intent.BackClick)
                            }
                        },
                        onCloseClick = remember(onIntent) {
                            {
                                // The close button also sends BackClick, so dismissing and closing
                                // the sheet are handled the same way.
                                onIntent(PlanogramComponent.Intent.BackClick)
                            }
                        },
                        info = uiState.showSchemogramInfoBottomSheet,
                        onItemClick = remember(onIntent) {
                            { id ->
                                onIntent(
                                    PlanogramComponent.Intent.SchemogramBottomSheetItemClick(
                                        id
                                    )
                                )
                            }
                        }
                    )
                }
            }

            // Main state. The error dialog, the product sheet scaffold and the two dialogs can all
            // be present at once, in that drawing order.
            uiState is PlanogramComponent.State.Content -> {
                if (uiState.error != null) {
                    ErrorContent(uiState.error)
                }

                // Captured once per composition of this branch. The non-null check further down
                // then lets the lambdas below use planogram without null handling.
                val planogram = uiState.planogram
                // Local flag for the planogram chooser dialog. It is set by the switcher's box
                // click and cleared by dismissing the dialog or picking a planogram. It is
                // remembered inside this branch, so it starts as false again whenever the state
                // leaves Content and later comes back.
                var showPlanogramsChooser by remember { mutableStateOf(false) }

                // When no product is selected, header and footer text fields fall back to "". The
                // old price is passed as a nullable value and the merch style falls back to "".
                ProductBottomSheetScaffold(
                    withSchemogram = uiState.schemogramsAvailable,
                    bottomSheetHeaderInfo = BottomSheetHeaderInfo(
                        title = uiState.selectedProduct?.name ?: "",
                        productIconUrl = uiState.selectedProduct?.photoThumbnail ?: "",
                        plu = stringResource(
                            Res.string.features_planogram__plu,
                            uiState.selectedProduct?.plu ?: ""
                        ),
                        productCount = uiState.selectedProduct?.stock ?: ""
                    ),
                    bottomSheetFooterInfo = BottomSheetFooterInfo(
                        buttonIcon = HaloIcons.X24.Clock,
                        price = uiState.selectedProduct?.sellingPrice ?: "",
                        oldPrice = uiState.selectedProduct?.regularPrice,
                        merchstyle = uiState.merchStyle ?: ""
                    ),
                    onScannerClick = remember(onIntent) {
                        { onIntent(PlanogramComponent.Intent.ScannerClick) }
                    },
                    onFooterButtonClick = remember(onIntent) {
                        { onIntent(PlanogramComponent.Intent.MovementsClick) }
                    },
                    onPhotoClick = remember(onIntent, uiState) {
                        { onIntent(PlanogramComponent.Intent.PhotoClick(uiState.selectedProduct?.photoFullSize.orEmpty())) }
                    },
                    onSchemogramClick = remember(onIntent) {
                        {
                            // Schemogram click is sent as an intent with no data. withSchemogram
                            // comes from uiState.schemogramsAvailable.
                            onIntent(PlanogramComponent.Intent.SchemogramClick)
                        }
                    },
                ) { _ ->
                    val pagerState = rememberPagerState(
                        pageCount = { uiState.planogram?.segments?.size ?: 0 },
                    )
                    // Coroutine scope tied to this composition. It runs the animated page scrolls
                    // started by the arrow clicks, which cannot run inside a plain click callback.
                    val coroutineScope = rememberCoroutineScope()

                    // The scaffold's paddings are applied inside the background, so the background
                    // colour also fills the padded area.
                    Column(
                        modifier = Modifier
                            .background(HaloTheme.colors.onPrimary)
                            .padding(paddings)
                            .padding(vertical = HaloTheme.spacings.m4),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // With a null planogram, the switcher row and pager are skipped and only
                        // the trailing spacer below is laid out.
                        if (planogram != null) {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(HaloTheme.spacings.m2)
                            )

                            // Recomputed when pagerState.currentPage, the planogram or the selected
                            // plu changes. It is true when any segment before the current page has
                            // a position whose plu equals the selected product's plu. It drives the
                            // left arrow's highlight.
                            // Example: with segments 0..3, current page 2 and the plu only on
                            // segment 0, this is true.
                            val isPluInPrevSegments by remember(planogram, uiState.selectedProduct?.plu) {
                                // pagerState.currentPage is read inside derivedStateOf, so a page
                                // change re-runs the search but triggers a recomposition only when
                                // the boolean result changes.
                                derivedStateOf {
                                    val currentPage = pagerState.currentPage
                                    planogram
                                        .segments
                                        .filterIndexed { index, _ -> index < currentPage }
                                        .any { segment ->
                                            segment
                                                .shelves
                                                .any { shelf ->
                                                    shelf
                                                        .positions
                                                        .any { position ->
                                                            position.plu == uiState.selectedProduct?.plu
                                                        }
                                                }
                                        }
                                }
                            }
                            // Mirrors the previous flag for segments after the current page and
                            // feeds the right badge. The current page is excluded from both
                            // searches, so if the plu appears only on the current segment, both
                            // flags are false. Example: with segments 0..3, current page 1 and the
                            // plu only on segment 3, this is true and the left flag is false.
                            val isPluInNextSegments by remember(planogram, uiState.selectedProduct?.plu) {
                                derivedStateOf {
                                    val currentPage = pagerState.currentPage
                                    planogram
                                        .segments
                                        .filterIndexed { index, _ -> index > currentPage }
                                        .any { segment ->
                                            segment
                                                .shelves
                                                .any { shelf ->
                                                    shelf
                                                        .positions
                                                        .any { position ->
                                                            position.plu == uiState.selectedProduct?.plu
                                                        }
                                                }
                                        }
                                }
                            }

                            // When there is more than one planogram, this is a lambda that opens
                            // the chooser. Otherwise it is null, so RowSwitcher gets no handler
                            // for opening the chooser when there is only one planogram to choose.
                            val planogramsChooser =
                                if (uiState.planograms.size > 1) {
                                    remember { { showPlanogramsChooser = true } }
                                } else {
                                    null
                                }
                            // Title slot for the switcher. The planogram name is kept to one line
                            // with an ellipsis.
                            val planogramSelector: @Composable () -> Unit = {
                                Row(
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start,
                                    modifier = Modifier.testTag(
                                        tag = "${PLANOGRAMS_CONTENT}_PlanogramSelector",
                                    )
                                ) {
                                    Text(
                                        text = planogram.name,
                                        style = HaloTheme.typography.titleMedium,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        softWrap = false,
                                        maxLines = 1
                                    )
                                    // Same size check as planogramsChooser, so the chevron appears
                                    // exactly when the box click can open the chooser.
                                    if (uiState.planograms.size > 1) {
                                        Spacer(
                                            modifier = Modifier
                                                .width(HaloTheme.spacings.m4)
                                        )

                                        // weight(1f) makes the chevron take the row width left
                                        // over after the name and the spacer.
                                        HaloIcons.X16.Chevron1Down.Icon(
                                            modifier = Modifier
                                                .weight(1f),
                                        )
                                    }
                                }
                            }
                            // Description slot. It shows the page number counted from 1 against
                            // the segment count. Example: current page 0 of 5 segments passes 1
                            // and 5 to the format string.
                            val segmentSwitchTextFirstInfo: @Composable () -> Unit = {
                                Text(
                                    text = stringResource(
                                        Res.string.features_products_placement__segment_number_value_of,
                                        pagerState.currentPage + 1,
                                        planogram.segments.size,
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    color = HaloTheme.colors.outlineVariant,
                                    style = HaloTheme.typography.bodyMedium,
                                    textAlign = TextAlign.Center,
                                )
                            }

                            // Each click launches an animated scroll one page forward or back from
                            // the current page. The arrows are hidden at the ends, as computed in
                            // the RowSwitcher call below.
                            val onArrowClick: (ArrowAction) -> Unit = { arrowAction ->
                                when (arrowAction) {
                                    ArrowAction.Next -> coroutineScope.launch {
                                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                    }

                                    ArrowAction.Previous -> coroutineScope.launch {
                                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                    }
                                }
                            }

                            // showLeftArrow needs a page other than the first, and showRightArrow
                            // needs a page other than the last. Both need at least two pages.
                            // Example: with 4 pages, page 0 shows only the right arrow, page 3
                            // only the left arrow, and pages 1 and 2 show both. With 1 page,
                            // neither arrow shows.
                            RowSwitcher(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = HaloTheme.spacings.m8),
                                showLeftBadge = isPluInPrevSegments,
                                showLeftArrow = pagerState.currentPage != 0 && pagerState.pageCount > 1,
                                showRightBadge = isPluInNextSegments,
                                showRightArrow = pagerState.currentPage + 1 != pagerState.pageCount && pagerState.pageCount > 1,
                                title = planogramSelector,
                                onBoxClick = planogramsChooser,
                                description = segmentSwitchTextFirstInfo,
                                onArrowClick = onArrowClick,
                            )

                            // Gap between the switcher row and the pager.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(HaloTheme.spacings.m6)
                            )

                            // weight(1f) lets the view fill the column height left after the
                            // switcher and spacers. It shares pagerState with the switcher, so
                            // arrow clicks and swipes move the same page.
                            PlanogramView(
                                modifier = Modifier
                                    .weight(1f)
                                    .testTag("${PLANOGRAMS_CONTENT}_PlanogramView"),
                                selectedItem = uiState.selectedItemInfo,
                                pagerState = pagerState,
                                planogram = planogram,
                                contentPaddings = PaddingValues(bottom = BOTTOM_SHEET_PEEK_HEIGHT),
                                onPositionClick = remember(onIntent) {
                                    { segmentIndex, levelNumber, positionNumber, faceIndex ->
                                        onIntent(
                                            PlanogramComponent.Intent.PositionClick(
                                                segmentIndex = segmentIndex,
                                                shelf = levelNumber,
                                                position = positionNumber,
                                                actualNumber = positionNumber,
                                                faceIndex = faceIndex,
                                            )
                                        )
                                    }
                                }
                            )

                            // Copied into a local so the effect key and the value it scrolls to
                            // are the same.
                            val firstSegmentWithPositionIndex = uiState.firstSegmentWithPositionIndex
                            // Keyed on the index, so it runs on first composition and again only
                            // when the index value changes. The jump is immediate, not animated. A
                            // null index leaves the current page unchanged.
                            LaunchedEffect(firstSegmentWithPositionIndex) {
                                firstSegmentWithPositionIndex?.let { pagerState.scrollToPage(it) }
                            }
                        }

                        // Always laid out at the bottom of the column, even when the planogram is
                        // null.
                        Spacer(
                            modifier = Modifier.height(HaloTheme.spacings.m12)
                        )
                    }
                }

                // Needs selectedPlanogramIndex to be a valid index into uiState.planograms, since
                // the selected name is read from the list by that index.
                if (showPlanogramsChooser) {
                    PlanogramSelectorDialog(
                        productName = uiState.selectedProduct?.name ?: "",
                        productIcon = uiState.selectedProduct?.photoThumbnail ?: "",
                        planograms = uiState.planograms,
                        selectedPlanogramName = uiState.planograms[uiState.selectedPlanogramIndex],
                        onDismissRequest = remember { { showPlanogramsChooser = false } },
                        onPlanogramClick = remember(onIntent, uiState) {
                            { name ->
                                onIntent(PlanogramComponent.Intent.PlanogramSelect(uiState.planograms.indexOf(name)))
                                // The chooser closes right after the selection intent is sent. The
                                // new index is found by indexOf on the name, so with duplicate
                                // names the first matching index is sent.
                                showPlanogramsChooser = false
                            }
                        },
                        onPhotoClick = remember(onIntent, uiState) {
                            { onIntent(PlanogramComponent.Intent.PhotoClick(uiState.selectedProduct?.photoFullSize.orEmpty())) }
                        },
                    )
                }

                // Needs both the local flag and a selected product. If no product is selected,
                // nothing is shown even when the flag is true, and the dialog is closed only
                // through the MovementsDialogDismiss intent and the CloseMovementsDialog effect
                // that may follow.
                if (showProductMovements) {
                    uiState.selectedProduct?.let { product ->
                        ProductMovementsDialog(
                            product = product,
                            movements = movements,
                            onDismiss = remember(onIntent) {
                                { onIntent(PlanogramComponent.Intent.MovementsDialogDismiss) }
                            },
                            onPhotoClick = remember(onIntent, uiState) {
                                { onIntent(PlanogramComponent.Intent.PhotoClick(product.photoFullSize.orEmpty())) }
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-screen loader shown while a PDF loads.
 */
@Composable
private fun LoadingForPdf() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Alignment.Center) centres the loader even though the box's default alignment is
        // TopStart.
        HaloLoader(
            color = HaloTheme.colors.ext.color5High,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Error dialog built from the state's error. It has at most one button, added only when actionText
 * is non-null, and the description is shown only when present. Both callbacks are remembered with
 * the error as key, so a new error instance gets new callbacks that call its own onActionClick and
 * onDismiss.
 */
@Composable
private fun ErrorContent(error: PlanogramComponent.State.Error) {

    val buttons = buildList {
        error.actionText?.let { text ->
            add(
                HaloDialogState.Button(
                    text = stringResource(text),
                    onClick = remember(error) { { error.onActionClick() } },
                ),
            )
        }
    }
    HaloDialog(
        state = HaloDialogState.error(
            onDismissRequest = remember(error) { { error.onDismiss() } },
            icon = error.icon,
            title = stringResource(error.title),
            description = error.description?.let { stringResource(it) },
            buttons = buttons,
        ),
        modifier = Modifier.testTag("${PLANOGRAMS_CONTENT}_ErrorDialog")
    )
}

/**
 * Skeleton for the Loading state. A header row has an empty 48 dp box, two placeholder bars and an
 * arrow button. Below it are placeholder blocks stacked in a column inside the scaffold paddings.
 */
@Composable
private fun LoadingContent(paddingValues: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .padding(paddingValues)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The empty leading box takes the same 48 dp as the trailing arrow button, which keeps the
        // placeholder bars centred.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier.size(48.dp),
                contentAlignment = Alignment.TopStart,
            ) {}

            // Takes the width between the two 48 dp boxes and holds two bars of height m6: a
            // full-width one and one 88 dp wide, both centred.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .padding(horizontal = HaloTheme.spacings.m4)
                    .clip(HaloTheme.shapes.xSmall)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(HaloTheme.spacings.m6)
                        .align(Alignment.CenterHorizontally)
                        .placeholder(true, shape = HaloTheme.shapes.xSmall),
                )
                Box(
                    modifier = Modifier
                        .width(88.dp)
                        .height(HaloTheme.spacings.m6)
                        .align(Alignment.CenterHorizontally)
                        .placeholder(true, shape = HaloTheme.shapes.xSmall),
                )
            }
            Box(
                modifier = Modifier.size(48.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // 48 dp button shape with the arrow icon centred; it has no click handler.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(HaloTheme.shapes.large)
                        .background(HaloTheme.colors.surfaceContainerLow),
                    contentAlignment = Alignment.TopStart,
                ) {
                    HaloIcons.X16.ArrowRight.Icon(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
        // Six repetitions. Each adds a 78 dp placeholder, an m2 gap, a 32 dp wide bar of height m6
        // centred horizontally, and an m5 gap.
        repeat(6) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(78.dp)
                    .placeholder(true, shape = HaloTheme.shapes.xSmall)
            )

            Spacer(
                modifier = Modifier.height(HaloTheme.spacings.m2)
            )
            Box(
                modifier = Modifier
                    .width(32.dp)
                    .height(HaloTheme.spacings.m6)
                    .align(Alignment.CenterHorizontally)
                    .placeholder(true, shape = HaloTheme.shapes.xSmall),
            )
            Spacer(
                modifier = Modifier.height(HaloTheme.spacings.m5)
            )
        }
    }
}

@Composable
private fun PlanogramContentPreview() {
    HaloTheme {

    }
}

/**
 * Prefix for this screen's test tags. Example: the top bar gets "PlanogramsContent_TopBar".
 */
private const val PLANOGRAMS_CONTENT = "PlanogramsContent"

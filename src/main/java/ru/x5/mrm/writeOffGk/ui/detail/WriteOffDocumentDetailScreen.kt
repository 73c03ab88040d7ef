/*
 * Shows one write-off document: a card with its details, a sorted list of its positions, and empty
 * or error states when loading fails or the list is empty. DocumentDetailScreen turns every user
 * action, scan, child-screen result and the first composition into a UI event for its view model,
 * then renders the state it gets back. Route events flow the other way and open sheets, screens,
 * the scanner or the auth flow, or pop with a WriteOffDocumentDetailScreenResult. The list and
 * EmptyOrErrorStates are shown under complementary conditions, so at most one of them is on
 * screen, and neither appears while positions are still null. A position id in the state triggers
 * a scroll to that row, a short pause, and a Highlighted event that clears the id.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.mrm.writeOffGk.ui.sorting.DocumentPositionsSortingBottomSheetResult
import ru.x5.mrm.writeOffGk.ui.sorting.DocumentPositionsSortingBottomSheet
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenResult
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreen
import ru.x5.mrm.writeOffGk.ui.nameEdit.NameEditBottomSheetResult
import ru.x5.mrm.writeOffGk.ui.nameEdit.NameEditBottomSheet
import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailUIState
import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailUIEvent
import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailRouteEvent
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.WriteOffConfig
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import org.koin.compose.koinInject
import kotlinx.parcelize.Parcelize
import kotlinx.coroutines.delay
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.IconButton
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.button.AppContentButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.card.WriteOffDocumentDetailCard
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentPositionsSorting

private val arrowBackIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary,
    )
}

private val trashIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.trash,
        tint = AppTheme.colors.iconPrimary,
    )
}

private val scanBarcodeIconWhite: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.iconWhite,
    )
}

private val appTextButtonIconFirst: @Composable BoxScope.() -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.accent,
    )
}

private val appTextButtonIconSecond: @Composable BoxScope.() -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.accent,
    )
}

/**
 * Entry for callers that know only the id: typeCode is left null, so Init receives no type.
 */
fun writeOffGkDocumentDetailScreen(id: Long): NavigationNode =
    DocumentDetailScreen(id)

/**
 * Fills the body when the positions list cannot be shown, with one state per case, chosen in this
 * order: document error, positions error, empty list. The visibility condition mirrors the when
 * branches, so a null positions list with no error renders nothing here. The block fades in but
 * disappears at once (ExitTransition.None), so it does not linger over a list that has just
 * appeared.
 */
@Composable
private fun EmptyOrErrorStates(
    loadingDocumentError: Boolean,
    loadingPositionsError: Boolean,
    document: UiWriteOffDocument?,
    positions: SnapshotStateList<UiWriteOffDocumentTypedPosition>?,
    onNameEditClick: () -> Unit,
    onDocumentLoadRetry: () -> Unit,
    onPositionsLoadRetry: () -> Unit,
    isVisibleTotalSum: Boolean,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visible = loadingDocumentError || loadingPositionsError ||
            (positions != null && positions.isEmpty()),
        enter = fadeIn(),
        exit = ExitTransition.None
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Order matters: with both errors set, only the document error and its retry button
            // appear, and no card is drawn.
            when {
                loadingDocumentError -> {
                    // weight(1f) makes the state take all the height left in the Column, below the
                    // card when one is drawn.
                    ListEmptyState(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.write_off_document_loading_error),
                        textColor = AppTheme.colors.negative,
                        icon = AppTheme.icons.x24.crossOutlined,
                        iconColor = AppTheme.colors.negative,
                        buttonText = stringResource(R.string.try_again),
                        onButtonClick = onDocumentLoadRetry,
                        backgroundColor = AppTheme.colors.transparent
                    )
                }
                loadingPositionsError -> {
                    // The card repeats the list's first item here because the LazyColumn is not
                    // composed in these states; a null document just leaves the card out.
                    if (document != null) {
                        WriteOffDocumentDetailCard(
                            data = document,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AppTheme.colors.surface)
                                .borderBottom(AppTheme.colors.divider, 1.dp),
                            isVisibleTotalSum = isVisibleTotalSum,
                            onNameEditClick = onNameEditClick
                        )
                    }
                    ListEmptyState(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.write_off_document_positions_loading_error),
                        textColor = AppTheme.colors.negative,
                        icon = AppTheme.icons.x24.crossOutlined,
                        iconColor = AppTheme.colors.negative,
                        buttonText = stringResource(R.string.try_again),
                        onButtonClick = onPositionsLoadRetry,
                        backgroundColor = AppTheme.colors.transparent
                    )
                }
                positions != null && positions.isEmpty() -> {
                    if (document != null) {
                        WriteOffDocumentDetailCard(
                            data = document,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AppTheme.colors.surface)
                                .borderBottom(AppTheme.colors.divider, 1.dp),
                            isVisibleTotalSum = isVisibleTotalSum,
                            onNameEditClick = onNameEditClick
                        )
                    }
                    // The text joins two strings on separate lines; unlike the error states, this
                    // one has no action button.
                    ListEmptyState(
                        modifier = Modifier.weight(1f),
                        text = buildString {
                            append(stringResource(R.string.write_off_document_positions_empty))
                            append("\n")
                            append(stringResource(R.string.scan_products_for_adding))
                        },
                        textColor = AppTheme.colors.textSecondary,
                        icon = AppTheme.icons.x24.box,
                        iconColor = AppTheme.colors.iconAdditional,
                        backgroundColor = AppTheme.colors.transparent
                    )
                }
            }
        }
    }
}

/**
 * Header row of the list: the upper-cased plural count of positions and a button that shows the
 * current sort type, with an arrow for its direction. Tapping the button only calls onSortClick.
 */
@Composable
internal fun DocumentPositionsHeader(
    positionsCount: Int,
    sorting: UiDocumentPositionsSorting?,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // positionsCount is passed twice, once to pick the plural form and once as the format
    // argument. For example, 3 picks the form for 3, fills in 3, and the result is then
    // upper-cased.
    val pluralPositions = pluralStringResource(
        id = R.plurals.positions_count,
        count = positionsCount,
        positionsCount
    )
        .uppercase()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background5)
            .padding(top = AppTheme.dimens.offset.dp8)
            .height(AppTheme.dimens.size.listItemMinHeight)
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.offset.side,
                    end = AppTheme.dimens.offset.side -
                        AppTheme.dimens.offset.buttonHorizontalSmall,
                    bottom = AppTheme.dimens.offset.dp8
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) pushes the button to the end, and both children align by baseline so
            // texts in different styles line up.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                text = pluralPositions,
                style = AppTheme.typography.overline,
                color = AppTheme.colors.textSecondary
            )
            AppContentButton(
                modifier = Modifier
                    .alignByBaseline()
                    .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmallest),
                onClick = onSortClick,
                text = stringResource(
                    when (sorting?.type) {
                        UiDocumentPositionsSorting.Type.ADDITION -> R.string.addition_sort_type
                        UiDocumentPositionsSorting.Type.WRITE_OFF_QUANTITY ->
                            R.string.write_off_quantity_sort_type
                        UiDocumentPositionsSorting.Type.NAME -> R.string.name_sort_type
                        UiDocumentPositionsSorting.Type.PLU -> R.string.plu_sort_type
                        else -> R.string.unknown
                    }
                ),
                icon = {
                    Icon(
                        AppTheme.icons.x16.sorting,
                        modifier = Modifier.rotate(
                            if (sorting?.isDescending == true)
                                SORT_BUTTON_ICON_DESCENDING_ANGLE
                            else
                                SORT_BUTTON_ICON_ASCENDING_ANGLE
                        ),
                        tint = AppTheme.colors.iconSecondary
                    )
                },
                contentColor = AppTheme.colors.textSecondary,
                textStyle = AppTheme.typography.captionMedium
            )
        }
    }
}

/**
 * Index of the header in the LazyColumn. The card item is always index 0, even with a null
 * document, so the first position is at index 2.
 */
private const val POSITIONS_HEADER_INDEX = 1
/**
 * Prefixes position keys so they cannot collide with the two fixed item keys.
 */
private const val POSITION_PREFIX = "POSITION_"
private const val POSITIONS_HEADER_KEY = "POSITIONS_HEADER"
private const val DOCUMENT_INFO_KEY = "DOCUMENT_INFO"
/**
 * Start inset, in dp, of the divider under each position.
 */
private const val POSITION_DIVIDER_START_PADDING = 96
/**
 * Rotation angles of the sort icon, in degrees.
 */
private const val SORT_BUTTON_ICON_ASCENDING_ANGLE = 180f
private const val SORT_BUTTON_ICON_DESCENDING_ANGLE = 0f
/**
 * Milliseconds between finishing the scroll to a highlighted position and posting Highlighted.
 */
private const val DELAY_HIGHLIGHT = 300L

/**
 * The write-off document's details: its card, its positions (opened, deleted or their photos shown), the
 * scan that adds products, and its release, as WriteOffDocumentDetailViewModel drives them. Opened from the
 * list (by id) and from the creation (with the new document's type).
 */
@Parcelize
class DocumentDetailScreen(
    private val documentId: Long,
    private val typeCode: String? = null,
) : VMScreen<WriteOffDocumentDetailUIEvent, WriteOffDocumentDetailUIState, WriteOffDocumentDetailRouteEvent>(),
    ResultScreen<WriteOffDocumentDetailScreenResult> {

    /**
     * Obtained through viewModel(), so the same instance is returned across recompositions under
     * the same owner.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<WriteOffDocumentDetailUIEvent, WriteOffDocumentDetailUIState, WriteOffDocumentDetailRouteEvent, *> =
        viewModel<WriteOffDocumentDetailViewModel>()

    /**
     * Turns platform callbacks and child-screen results into UI events and carries out the route
     * events the view model emits; it makes no decisions of its own.
     */
    @Composable
    override fun HandleRouteEvents() {
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow
        // Back is not handled here: the press becomes BackClick, and the view model decides
        // whether and how to leave.
        BackHandler { postEvent(WriteOffDocumentDetailUIEvent.BackClick) }

        // Only a successful auth (true) is forwarded; a false result is dropped without an event.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) {
            if (it) postEvent(WriteOffDocumentDetailUIEvent.GkAuthSuccess)
        }
        // A scan that comes back empty is dropped; of several barcodes only the first is handed on.
        val openScan = rememberLauncherForActivityResult(router.contractScan()) { barcodes ->
            if (barcodes.isNullOrEmpty()) return@rememberLauncherForActivityResult
            postEvent(WriteOffDocumentDetailUIEvent.ScanResult(barcodes.first()))
        }

        // Results of the child sheets and of the position screen are forwarded as UI events.
        // Update carries the position to highlight and whether that position was removed.
        ResultEffect<NameEditBottomSheetResult> { result ->
            postEvent(WriteOffDocumentDetailUIEvent.NameEdited(result.name))
        }
        ResultEffect<DocumentPositionsSortingBottomSheetResult> { result ->
            postEvent(WriteOffDocumentDetailUIEvent.SortingSelected(result.sorting))
        }
        ResultEffect<WriteOffDocumentPositionScreenResult> { result ->
            postEvent(WriteOffDocumentDetailUIEvent.Update(result.highlightPositionId, result.positionHasBeenRemoved))
        }

        // Each route event maps to one navigation action or one activity launch.
        RouteEventsEffect { event ->
            when (event) {
                is WriteOffDocumentDetailRouteEvent.Back -> navigator.pop()
                is WriteOffDocumentDetailRouteEvent.Result -> pop(
                    navigator = navigator,
                    key = WriteOffDocumentDetailScreenResult::class.java.canonicalName!!,
                    result = WriteOffDocumentDetailScreenResult(event.documentId, event.action)
                )
                is WriteOffDocumentDetailRouteEvent.NameEdit -> navigator.showBottomSheet(NameEditBottomSheet(event.name))
                is WriteOffDocumentDetailRouteEvent.Sorting ->
                    navigator.showBottomSheet(DocumentPositionsSortingBottomSheet(event.sorting))
                is WriteOffDocumentDetailRouteEvent.OpenPosition -> navigator.push(
                    WriteOffDocumentPositionScreen(event.positionScreenData).withTransition(NodeTransition.SlideFromRightToLeft)
                )
                is WriteOffDocumentDetailRouteEvent.OpenScan -> openScan.launch(DefaultScannerActivityParameters())
                is WriteOffDocumentDetailRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
                is WriteOffDocumentDetailRouteEvent.Gallery -> navigator.push(
                    GalleryScreen(event.photos, event.position).withTransition(NodeTransition.SlideFromDownToUp)
                )
            }
        }
    }

    /**
     * Builds the screen from uiState, isLoading and uiMessage, posting Init once and forwarding
     * every tap as a UI event.
     */
    @Composable
    override fun ScreenContent() {
        // Hands the document id and the optional type to the view model once, when the screen
        // first enters composition.
        InitEffect { postEvent(WriteOffDocumentDetailUIEvent.Init(documentId, typeCode)) }
        val retailConfigProvider = koinInject<RetailConfigProvider>()
        // Read once and remembered, so a later config change is not seen until the screen is
        // composed anew.
        val isVisibleTotalSum = remember {
            retailConfigProvider.getConfig(WriteOffConfig::class).isVisibleTotalSum
        }

        AppTheme {
            SystemUi {
                // uiMessage is the single source of truth. Dismissing in the host clears it, and
                // the effect below shows or dismisses the host whenever it changes.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                LaunchedEffect(uiMessage) {
                    val message = uiMessage
                    if (message != null) uiMessageHostState.show(message) else uiMessageHostState.dismiss()
                }
                // Hardware scans add products while no request runs and no dialog (other than one
                // that allows it) is shown.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(WriteOffDocumentDetailUIEvent.ScanResult(it)) },
                    onError = { postError(it) },
                    enabled = !isLoading && (uiMessage == null || uiState.isScanAvailableOnDialog)
                )
                val listState = rememberLazyListState()
                // A position handed back by its screen is scrolled to (past the card and the
                // header) and then reported as highlighted.
                LaunchedEffect(uiState.highlightPositionId) {
                    // Nothing to do when no highlight is pending.
                    val highlightId = uiState.highlightPositionId ?: return@LaunchedEffect
                    // The index is -1 when positions are null or hold no such id. In that case
                    // there is no scroll and no Highlighted event, so the id stays in state until
                    // another update replaces it.
                    val index = uiState.positions?.indexOfFirst { it.positionId == highlightId } ?: -1
                    if (index != -1) {
                        // The list holds the card, then the header, then the positions. For
                        // example, position index 3 is scrolled to as item 3 + 1 + 1 = 5.
                        listState.animateScrollToItem(index + POSITIONS_HEADER_INDEX + 1)
                        // The pause lets the row be seen highlighted before Highlighted makes the
                        // state manager clear the id.
                        delay(DELAY_HIGHLIGHT)
                        postEvent(WriteOffDocumentDetailUIEvent.Highlighted)
                    }
                }
                // The loader wraps the whole scaffold and shows while isLoading is true.
                LoaderV2(isShowLoading = isLoading) {
                    // The scaffold's message host is the one driven by uiMessage above. The title
                    // is the document number, or a generic title while the document is not loaded.
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            AppTopBar(
                                title = uiState.document?.number ?: stringResource(R.string.write_off_document),
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(WriteOffDocumentDetailUIEvent.BackClick) }) {
                                        Icon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
                                    }
                                },
                                actions = {
                                    if (uiState.document?.canBeDeleted == true) {
                                        // The trash action appears only when a loaded document
                                        // reports canBeDeleted.
                                        IconButton(onClick = { postEvent(WriteOffDocumentDetailUIEvent.DeleteDocumentClick) }) {
                                            Icon(AppTheme.icons.x24.trash, tint = AppTheme.colors.iconPrimary)
                                        }
                                    }
                                }
                            )
                        },
                        bottomBar = {
                            val document = uiState.document
                            if (document != null && (document.canBeUpdated || document.canBeReleased)) {
                                // The footer exists only for a loaded document that can be updated
                                // or released. With both, the two buttons split the width through
                                // weight(1f); a single button fills it.
                                AppFooterBar {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(horizontal = AppTheme.dimens.offset.side),
                                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // This button opens the camera scanner through ScanClick.
                                        // The hardware scanner above is enabled without regard to
                                        // canBeUpdated.
                                        if (document.canBeUpdated) {
                                            AppSecondaryButton(
                                                modifier = Modifier.weight(1f),
                                                text = stringResource(R.string.scan),
                                                onClick = { postEvent(WriteOffDocumentDetailUIEvent.ScanClick) }
                                            )
                                        }
                                        if (document.canBeReleased) {
                                            AppPrimaryButton(
                                                modifier = Modifier.weight(1f),
                                                text = stringResource(R.string.release),
                                                onClick = { postEvent(WriteOffDocumentDetailUIEvent.Release) }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    ) { padding ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(padding)
                                .background(AppTheme.colors.background5)
                        ) {
                            // Both values are read once here, so the list and EmptyOrErrorStates
                            // work from the same state.
                            val document = uiState.document
                            val positions = uiState.positions
                            // The list is composed only when there is no error and at least one
                            // position; every other case is left to EmptyOrErrorStates below.
                            if (!uiState.loadingDocumentError && !uiState.loadingPositionsError && !positions.isNullOrEmpty()) {
                                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                                    // This item is always emitted, even with a null document, so
                                    // the header stays at POSITIONS_HEADER_INDEX and the scroll
                                    // arithmetic above holds.
                                    item(key = DOCUMENT_INFO_KEY) {
                                        if (document != null) {
                                            WriteOffDocumentDetailCard(
                                                data = document,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(AppTheme.colors.surface)
                                                    .borderBottom(AppTheme.colors.divider, 1.dp),
                                                isVisibleTotalSum = isVisibleTotalSum,
                                                onNameEditClick = { postEvent(WriteOffDocumentDetailUIEvent.NameEditClick) }
                                            )
                                        }
                                    }
                                    item(key = POSITIONS_HEADER_KEY) {
                                        DocumentPositionsHeader(
                                            positionsCount = positions.size,
                                            sorting = uiState.sorting,
                                            onSortClick = { postEvent(WriteOffDocumentDetailUIEvent.SortingClick) }
                                        )
                                    }
                                    // Keys derived from position ids let the list keep row
                                    // identity when sorting reorders positions. A row is
                                    // highlighted while its id equals highlightPositionId, until
                                    // Highlighted clears it.
                                    items(positions, key = { POSITION_PREFIX + it.positionId }) { position ->
                                        DocumentPositionRow(
                                            position = position,
                                            highlighted = position.positionId == uiState.highlightPositionId,
                                            onClick = { postEvent(WriteOffDocumentDetailUIEvent.PositionClick(position.positionId!!)) },
                                            onPhotoClick = { postEvent(WriteOffDocumentDetailUIEvent.PositionPhotoClick(position.positionId!!)) },
                                            onDeleteClick = { postEvent(WriteOffDocumentDetailUIEvent.PositionDeleteClick(position.positionId!!)) },
                                        )
                                        // Divider under every row, inset from the start by
                                        // POSITION_DIVIDER_START_PADDING dp.
                                        Box(Modifier.padding(start = POSITION_DIVIDER_START_PADDING.dp)) { ContentDivider() }
                                    }
                                }
                            }
                            // Composed after the list in the same Box, so it draws on top; its own
                            // visibility condition keeps it hidden whenever the list is shown.
                            EmptyOrErrorStates(
                                loadingDocumentError = uiState.loadingDocumentError,
                                loadingPositionsError = uiState.loadingPositionsError,
                                document = document,
                                positions = positions,
                                onNameEditClick = { postEvent(WriteOffDocumentDetailUIEvent.NameEditClick) },
                                onDocumentLoadRetry = { postEvent(WriteOffDocumentDetailUIEvent.DocumentLoadRetry) },
                                onPositionsLoadRetry = { postEvent(WriteOffDocumentDetailUIEvent.PositionsLoadRetry) },
                                isVisibleTotalSum = isVisibleTotalSum,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }
            }
        }
    }
}

// One position of the document: its product card (photo, name, PLU), the counted quantity and the defect,
// with a delete action when the position may be deleted.
@Composable
private fun DocumentPositionRow(
    position: UiWriteOffDocumentTypedPosition,
    highlighted: Boolean,
    onClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // Highlighting only swaps the card's background colour.
    BaseProductCardV2(
        productPhoto = position.product.photoUrl,
        productName = position.product.name,
        productPlu = position.product.plu,
        backgroundColor = if (highlighted) AppTheme.colors.highlight else AppTheme.colors.surface,
        onClick = onClick,
        onPhotoClick = onPhotoClick,
        actionContent = if (position.canBeDeleted) {
            {
                // Offered only when canBeDeleted is true; otherwise actionContent is null and the
                // card has no action slot.
                IconButton(onClick = onDeleteClick) {
                    Icon(AppTheme.icons.x24.trash, tint = AppTheme.colors.iconSecondary)
                }
            }
        } else null,
        bottomContent = {
            Column {
                // The quantity is formatted together with the product's unit by stringByUnit.
                Text(
                    text = stringByUnit(position.countedQuantity, position.product.unit),
                    style = AppTheme.typography.body1Medium,
                    color = AppTheme.colors.textPrimary
                )
                // The defect line appears only when a defect name is set.
                position.defectName?.let {
                    Text(text = it, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
                }
            }
        }
    )
}

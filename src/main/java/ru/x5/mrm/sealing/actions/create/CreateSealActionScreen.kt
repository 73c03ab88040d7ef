/*
 * Builds the screen for creating a seal action. It shows seal chips, an empty-body checkbox for
 * installs only, the employee, a photo strip, a top bar with the sheet number, type and date, and
 * a completion button. Every input is posted as a CreateSealActionUIEvent to
 * CreateSealActionViewModel: taps, hardware scans, and returned scan or photo results. The screen
 * draws only from the view model's uiState. The view model replies with route events, which
 * HandleRouteEvents turns into scanner launches, pushed camera or gallery screens, or leaving with
 * CreateActionScreenResult.
 */
package ru.x5.mrm.sealing.actions.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R
import ru.x5.mrm.sealing.domain.model.SealActionType
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.core.result.ResultScreen.Companion.pop
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.sealing.actions.create.model.CreateSealActionRouteEvent
import ru.x5.mrm.sealing.actions.create.model.CreateSealActionUIEvent
import ru.x5.mrm.sealing.actions.create.model.CreateSealActionUIState
import ru.x5.mrm.takePhoto.ui.TakePhotoScreen
import ru.x5.mrm.takePhoto.ui.TakePhotoScreenResult
import ru.x5.mrm.takePhoto.ui.model.TakePhotoScreenParameters
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Maps each action type to its localised label. The when covers all three constants, so a new
 * constant will not compile until it is added here.
 */
@Composable
internal fun SealActionType.resolveText(): String {
    return when (this) {
        SealActionType.INSTALL -> stringResource(R.string.seal_control_type_install)
        SealActionType.REMOVE -> stringResource(R.string.seal_control_type_remove)
        SealActionType.ISSUE -> stringResource(R.string.seal_control_type_issue)
    }
}

/**
 * Draws a 16-size lock icon: closed and positive-coloured for INSTALL, opened and info-coloured
 * for REMOVE. ISSUE draws nothing, so the label in the top bar then starts with no icon before it.
 */
@Composable
internal fun SealActionType.Icon() {
    when (this) {
        SealActionType.INSTALL -> Icon(
            icon = AppTheme.icons.x16.lockPad,
            tint = AppTheme.colors.positive,
        )
        SealActionType.REMOVE -> Icon(
            icon = AppTheme.icons.x16.lockPadOpened,
            tint = AppTheme.colors.info,
        )
        SealActionType.ISSUE -> {}
    }
}

/**
 * Parcelize keeps params across state saving. The screen also declares CreateActionScreenResult as
 * the result it returns to the previous screen in the stack.
 */
@Parcelize
class CreateSealActionScreen(private val params: CreateActionScreenParams) :
    VMScreen<CreateSealActionUIEvent, CreateSealActionUIState, CreateSealActionRouteEvent>(),
    ResultScreen<CreateActionScreenResult> {

    /**
     * The view model is taken from the Compose viewModel store as CreateSealActionViewModel and
     * exposed through the base screen's generic view-model type.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<CreateSealActionUIEvent, CreateSealActionUIState, CreateSealActionRouteEvent, *> =
        viewModel<CreateSealActionViewModel>()

    @Composable
    override fun ScreenContent() {
        // Sends the launch parameters to the view model as one Init event. The view model then
        // owns the type, sheet number and seal list, and later reads go through uiState.
        InitEffect {
            postEvent(
                CreateSealActionUIEvent.Init(
                    operationType = params.actionType,
                    accompanyingSheetNumber = params.accompanyingSheetNumber,
                    sealNumbers = params.sealNumbers
                )
            )
        }

        // Dismissing a shown message clears the inherited uiMessage, so the same message is not
        // shown again on the next composition.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        // The effect is keyed on uiMessage, so each new message starts a new show. A null value,
        // such as right after dismissal, shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let {
                uiMessageHostState.show(it)
            }
        }

        // A hardware scan yields one barcode, which is wrapped in a one-element list so it arrives
        // through the same SealScanResult event as camera scans. Scanning is switched off while
        // isLoading is true.
        HardwareBarcodeScanner(
            onDetectedBarcode = { barcode ->
                postEvent(CreateSealActionUIEvent.SealScanResult(listOf(barcode)))
            },
            onError = { postError(it) },
            enabled = !isLoading
        )

        AppTheme {
            SystemUi {
                LoaderV2(isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = { TopBar() },
                        bottomBar = { BottomBar() }
                    ) { innerPadding ->
                        Box(
                            modifier = Modifier.verticalScroll(rememberScrollState()),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The inner and top padding come before background, so the surface
                            // colour fills only the area inside the scaffold padding.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(innerPadding)
                                    .padding(top = AppTheme.dimens.offset.side)
                                    .background(AppTheme.colors.surface)
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The title is formatted with the current seal count, for
                                    // example 3 for three chips, and the weight lets it take the
                                    // width not used by the button.
                                    Header(
                                        modifier = Modifier
                                            .weight(1f)
                                            .alignByBaseline(),
                                        title = stringResource(
                                            R.string.seal_count,
                                            uiState.sealNumbers.size,
                                        ),
                                        backgroundColor = AppTheme.colors.surface,
                                    )

                                    // Only asks the view model for a seal scan. Launching the
                                    // scanner happens when a SealScan route event comes back.
                                    AppTextButton(
                                        modifier = Modifier
                                            .alignByBaseline()
                                            .padding(horizontal = AppTheme.dimens.offset.dp8),
                                        onClick = { postEvent(CreateSealActionUIEvent.SealScanClick) },
                                        text = stringResource(R.string.add_seal),
                                        isCompact = true,
                                    )
                                }

                                FlowRow(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = AppTheme.dimens.offset.side,
                                        )
                                        .padding(bottom = AppTheme.dimens.offset.side),
                                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                                ) {
                                    // One chip per seal number, in uiState order. Tapping a chip
                                    // posts DeleteSealClick with that chip's number, so each chip
                                    // stands for its own number.
                                    uiState.sealNumbers.forEach { item ->
                                        AppChip(
                                            text = item,
                                            uncheckedTextColor = AppTheme.colors.textWhite,
                                            uncheckedBackgroundColor = AppTheme.colors.backdropSnackbarBackground,
                                            onClick = {
                                                postEvent(
                                                    CreateSealActionUIEvent.DeleteSealClick(
                                                        item
                                                    )
                                                )
                                            },
                                        )
                                    }
                                }

                                // The empty-body option appears only for INSTALL and is chosen
                                // from the launch params, not from uiState.
                                if (params.actionType == SealActionType.INSTALL) {
                                    // The click posts the opposite of the current uiState value
                                    // and does not toggle locally. The box changes only after the
                                    // view model updates isEmptyBody.
                                    AppCheckboxButton(
                                        checked = uiState.isEmptyBody,
                                        modifier = Modifier.fillMaxWidth(),
                                        buttonVerticalAlignment = Alignment.CenterVertically,
                                        onClick = {
                                            postEvent(
                                                CreateSealActionUIEvent.BodyIsEmptyCheckChange(
                                                    isChecked = !uiState.isEmptyBody,
                                                )
                                            )
                                        },
                                        paddings = PaddingValues(AppTheme.dimens.offset.side)
                                    ) {
                                        Text(text = stringResource(R.string.seal_control_body_is_empty), modifier = Modifier.weight(1F), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body1)
                                    }
                                }

                                Header(
                                    modifier = Modifier.fillMaxWidth(),
                                    title = stringResource(R.string.seal_control_employee),
                                    backgroundColor = AppTheme.colors.surface,
                                )
                                // getOrDummy supplies display text when the employee name is
                                // absent.
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = AppTheme.dimens.offset.side,
                                            end = AppTheme.dimens.offset.side,
                                        )
                                        .padding(bottom = AppTheme.dimens.offset.side),
                                    text = uiState.employeeName.getOrDummy(),
                                    style = AppTheme.typography.body1,
                                    color = AppTheme.colors.textPrimary,
                                )

                                // The whole photo section, header and strip together, is composed
                                // only while uiState.isPhotosAvailable is true.
                                if (uiState.isPhotosAvailable) {
                                    Header(
                                        modifier = Modifier.fillMaxWidth(),
                                        title = stringResource(
                                            R.string.seal_control_photo_count,
                                            uiState.photos.size,
                                        ),
                                        backgroundColor = AppTheme.colors.surface,
                                    )

                                    // Owns the strip's scroll position. The derived flag below
                                    // becomes true once the row has moved off the very start,
                                    // either by index or by pixel offset.
                                    val lazyListState = rememberLazyListState()
                                    val isNeedScrollToFirst by remember {
                                        derivedStateOf {
                                            lazyListState.firstVisibleItemIndex != 0 || lazyListState.firstVisibleItemScrollOffset != 0
                                        }
                                    }
                                    // The effect restarts when the number of photos changes, and
                                    // brings the row back to the start only if it has moved away.
                                    LaunchedEffect(uiState.photos.size) {
                                        if (isNeedScrollToFirst) {
                                            lazyListState.scrollToItem(0)
                                        }
                                    }
                                    LazyRow(
                                        modifier = Modifier.fillMaxWidth(),
                                        state = lazyListState,
                                        contentPadding = PaddingValues(
                                            start = AppTheme.dimens.offset.side,
                                            end = AppTheme.dimens.offset.side,
                                            bottom = AppTheme.dimens.offset.side,
                                        ),
                                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                                    ) {
                                        // Add-photo tile always comes first
                                        item {
                                            // Tapping the tile posts AddPhotoClick. The clip comes
                                            // before clickable so the touch ripple follows the
                                            // rounded shape.
                                            Box(
                                                modifier = Modifier
                                                    .size(size = AppTheme.dimens.size.imageL)
                                                    .clip(AppTheme.shapes.small)
                                                    .clickable {
                                                        postEvent(CreateSealActionUIEvent.AddPhotoClick)
                                                    }
                                                    .background(AppTheme.colors.background5, AppTheme.shapes.small)
                                                    .border(
                                                        width = 1.dp,
                                                        color = AppTheme.colors.border,
                                                        shape = AppTheme.shapes.small,
                                                    ),
                                                contentAlignment = Alignment.Center
                                            ) {
                                                Icon(
                                                    icon = AppTheme.icons.x24.addFilled,
                                                    tint = AppTheme.colors.iconAdditional
                                                )
                                            }
                                        }
                                        // Newest photos are shown first
                                        items(
                                            items = uiState.photos.reversed(),
                                            key = { it }
                                        ) { photo ->
                                            AsyncImage(
                                                model = photo,
                                                contentDescription = null,
                                                contentScale = ContentScale.Crop,
                                                modifier = Modifier
                                                    .size(size = AppTheme.dimens.size.imageL)
                                                    .clip(AppTheme.shapes.small)
                                                    .clickable {
                                                        // The click sends the photo value itself rather than
                                                        // its position, because positions in the reversed
                                                        // row differ from those in uiState.photos.
                                                        postEvent(CreateSealActionUIEvent.PhotoClick(photo))
                                                    }
                                            )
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

    /**
     * Connects the view model's route events to navigation, the scanner and the camera. Back
     * presses and scanner or photo results are turned back into UI events.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        // Later steps use the hosting activity to finish when nothing is left to pop and to read
        // scanner hint strings.
        val activity = context.getActivity()
        val router = LocalRouter.currentOrThrow

        // System back goes through the view model as BackClick, the same as the top-bar arrow, so
        // leaving always passes through the Back route event.
        BackHandler {
            postEvent(CreateSealActionUIEvent.BackClick)
        }

        // One scanner launcher serves two kinds of scan, and this flag tells its callback which
        // kind was launched. It is saveable so it survives recreation while the scanner activity
        // is open, and it must be set before each launch.
        var isAccompanyingSheetScan by rememberSaveable { mutableStateOf(false) }

        // The result is a nullable list of scanned values. For the sheet, the first value is
        // posted, or null when the list is empty or there is no result. For seals, a null or empty
        // result posts nothing.
        val openScan = rememberLauncherForActivityResult(router.contractScan()) {
            if (isAccompanyingSheetScan) {
                postEvent(CreateSealActionUIEvent.AccompanyingSheetScanResult(it?.firstOrNull()))
            } else {
                it?.let {
                    if (it.isNotEmpty()) {
                        postEvent(CreateSealActionUIEvent.SealScanResult(it))
                    }
                }
            }
        }

        // Photos returned by the pushed TakePhotoScreen are forwarded to the view model in a
        // PhotoResult event.
        ResultEffect<TakePhotoScreenResult> { result ->
            postEvent(
                CreateSealActionUIEvent.PhotoResult(
                    photos = result.photos,
                )
            )
        }

        RouteEventsEffect {
            when (it) {
                is CreateSealActionRouteEvent.Back -> {
                    // pop returns false when this screen is the stack's root, and the activity is
                    // closed in that case.
                    if (!navigator.pop()) {
                        activity.finish()
                    }
                }

                is CreateSealActionRouteEvent.AccompanyingSheetScan -> {
                    isAccompanyingSheetScan = true
                    // Sheet scan: one barcode only, in the accompanying-sheet formats, with the
                    // sheet-specific hint, manual-entry title and invalid-barcode message.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            barcodeFormats = ScanUseCase.ACCOMPANYING_SHEET.barcodeFormats,
                            isMultiScan = false,
                            description = activity.getString(R.string.seal_control_scan_accompanying_sheet_hint),
                            manualEnterTitle = activity.getString(R.string.enter_accompanying_sheet_number),
                            invalidBarcodeMessage = activity.getString(R.string.invalid_barcode_accompanying_sheet),
                        )
                    )
                }

                is CreateSealActionRouteEvent.SealScan -> {
                    isAccompanyingSheetScan = false
                    // Seal scan: several barcodes per session, in the seal formats, with the
                    // seal-specific texts.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            barcodeFormats = ScanUseCase.SEAL.barcodeFormats,
                            isMultiScan = true,
                            description = activity.getString(R.string.seal_control_scan_seals_hint),
                            manualEnterTitle = activity.getString(R.string.enter_seal_number),
                            invalidBarcodeMessage = activity.getString(R.string.invalid_barcode_seal),
                        )
                    )
                }

                is CreateSealActionRouteEvent.Camera -> {
                    // Opens the camera in multi-photo mode, sliding up. Its result returns through
                    // the ResultEffect above.
                    navigator.push(
                        TakePhotoScreen(TakePhotoScreenParameters(isMultiPhoto = true))
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is CreateSealActionRouteEvent.Gallery -> {
                    // The gallery opens on the photo list and start position carried by the route
                    // event, not on uiState.
                    navigator.push(
                        GalleryScreen(
                            photoUrls = it.photos,
                            photoIndex = it.position,
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is CreateSealActionRouteEvent.Finish -> {
                    // Pops with CreateActionScreenResult for the previous screen. If there is no
                    // previous screen, the activity is finished instead.
                    if (!pop(navigator, CreateActionScreenResult)) {
                        activity.finish()
                    }
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        Surface(
            color = AppTheme.colors.surface,
            shadowElevation = AppTheme.elevations.small,
        ) {
            Column {
                // The title embeds the accompanying sheet number, and getOrDummy gives display
                // text when it is missing. The bar's own elevation is zero because the Surface
                // above draws the shadow.
                AppTopBar(
                    title = stringResource(
                        R.string.accompanying_sheet_number,
                        uiState.accompanyingSheetNumber.getOrDummy()
                    ),
                    navigationIcon = {
                        IconButton(onClick = { postEvent(CreateSealActionUIEvent.BackClick) }) {
                            // The arrow posts the same BackClick as the system back button.
                            Icon(icon = AppTheme.icons.x24.arrowBack)
                        }
                    },
                    elevation = 0.dp,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .padding(bottom = AppTheme.dimens.offset.side),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The type comes from the launch params, so it stays fixed for the screen's
                    // lifetime even though the Init event also sent it to the view model.
                    params.actionType.Icon()

                    Text(
                        modifier = Modifier.padding(start = AppTheme.dimens.offset.dp4),
                        text = params.actionType.resolveText(),
                    )

                    // The weighted spacer pushes the date to the trailing edge of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // The date is formatted as day, month, two-digit year, hours and minutes. A
                    // null date gives an empty string.
                    Text(
                        text = uiState.date?.format(DateTimePattern.DD_MM_YY_HH_MM).getOrEmpty(),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }
            }
        }
    }

    @Composable
    private fun BottomBar() {
        AppFooterBar {
            Box(Modifier.fillMaxSize().padding(AppTheme.dimens.offset.side)) {
                // Completion is only requested here. The view model decides whether to send
                // Finish, which closes the screen with its result.
                AppPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { postEvent(CreateSealActionUIEvent.AcceptClick) },
                    text = stringResource(R.string.complete)
                )
            }
        }
    }
}

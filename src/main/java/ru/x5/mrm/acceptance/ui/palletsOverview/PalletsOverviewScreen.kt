/*
 * Shows one arrival's acceptance overview: incoming photos, scanned pallets and manually added
 * pallets, with scan, release and complete actions. The screen posts UI events to its view model
 * and handles the route events that come back. Each route event becomes a navigator push or pop, a
 * scanner or authorization activity launch, or a pop that returns a PalletOverviewScreenResult.
 * ScreenContent posts Init once and then renders one of two layouts picked by a retail config
 * flag: a plain scrolling column, or a collapsing top bar over a lazy list built by
 * ScreenContentPallets. A lock flag gates the hardware scanner, the scan and release buttons, and
 * pallet clicks.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.palletDetails.PalletDetailsScreenResult
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewRouteEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.takePhoto.ui.TakePhotoScreenResult
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.koin.compose.koinInject
import ru.x5.mrm.acceptance.ui.palletDetails.PalletDetailsScreen
import ru.x5.mrm.acceptance.ui.searchPallet.SearchPalletScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.AcceptanceConfig
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.takePhoto.ui.TakePhotoScreen
import ru.x5.mrm.takePhoto.ui.model.TakePhotoScreenParameters
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.util.Locale
import ru.x5.mrm.acceptance.ui.components.ConsignmentNote
import ru.x5.mrm.acceptance.ui.components.ElectronicNumber
import ru.x5.mrm.acceptance.ui.components.Pallet
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.palletAcceptance.uiComponents.ConsignmentTitle
import androidx.compose.material.icons.filled.Search
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.acceptance.ui.components.PalletData

/**
 * This is the full alpha for pallet rows of an unlocked arrival.
 */
private const val NO_TRANSPARENT = 1f

/**
 * This alpha applies while isArrivalNotLocked is false, so pallet rows of a locked arrival render
 * at 40% opacity.
 */
private const val SEMI_TRANSPARENT = 0.4f

/**
 * The keys of regular pallet rows in ScreenContentPallets begin with this same text; for example,
 * pallet id 7 gives the key pallet_7.
 */
private const val PALLET_KEY_PREFIX = "pallet_"

/**
 * This prefix differs from the regular one, so the two groups' keys stay distinct in one
 * LazyColumn even when the same id appears in both lists.
 */
private const val MANUALLY_ADDED_PALLET_KEY_PREFIX = "manually_added_pallet_"

/**
 * A Parcelable screen keyed by the arrival it shows; being a data class, two instances with the
 * same arrivalId compare equal. Its view model drives it with UI events going in and route events
 * coming out, and it can hand a PalletOverviewScreenResult back to the screen below it.
 */
@Parcelize
data class PalletsOverviewScreen(
    private val arrivalId: Long,
) : VMScreen<PalletsOverviewUIEvent, PalletsOverviewUIState, PalletsOverviewRouteEvent>(),
    ResultScreen<PalletOverviewScreenResult> {

    /**
     * viewModel() returns the instance held by the current ViewModelStoreOwner and creates it on
     * the first call, so recomposition keeps the same view model and its state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PalletsOverviewUIEvent, PalletsOverviewUIState, PalletsOverviewRouteEvent, *> =
        viewModel<PalletsOverviewViewModel>()

    /**
     * Registers every launcher and effect that turns route events and results from child screens
     * into navigation. Everything is registered here during composition, before any route event
     * arrives, because rememberLauncherForActivityResult is composable and cannot be called from
     * the event handler.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val context = LocalContext.current
        // The activity is captured here so that handleRouteEvent can resolve scanner strings with
        // getString when it launches the scanner.
        val activity = context.getActivity()

        // Only a successful authorization posts GkAuthSuccess; a false result posts nothing.
        val openGkAuthLauncher = rememberLauncherForActivityResult(router.contractGKAuth()) { success ->
            if (success) postEvent(PalletsOverviewUIEvent.GkAuthSuccess)
        }

        // A system back press posts BackClick, the same event the top bar back buttons send,
        // instead of popping directly, so the view model decides which route event follows.
        BackHandler { postEvent(PalletsOverviewUIEvent.BackClick) }

        // The scanner returns a nullable list. Null and empty results post nothing, and when
        // several barcodes come back only the first is used; for example, [A, B] posts
        // ScanResult(A).
        val openScanLauncher =
            rememberLauncherForActivityResult(router.contractScan()) { barcodes ->
                if (!barcodes.isNullOrEmpty()) {
                    postEvent(PalletsOverviewUIEvent.ScanResult(barcodes.first()))
                }
            }

        // Results from pushed screens come back as UI events: the camera's photos arrive as
        // TakePhotoResult, and the pallet details screen reports its sent photo count as
        // PalletPhotosSent.
        ResultEffect<TakePhotoScreenResult> { postEvent(PalletsOverviewUIEvent.TakePhotoResult(it.photos)) }

        ResultEffect<PalletDetailsScreenResult> { postEvent(PalletsOverviewUIEvent.PalletPhotosSent(it.sentPhotosCount)) }

        // Each route event is passed to handleRouteEvent together with the launchers built above
        // and the screen that later performs the result pop.
        RouteEventsEffect { event ->
            handleRouteEvent(navigator, openGkAuthLauncher, openScanLauncher, activity, this, event)
        }
    }



    /**
     * Maps one route event to one navigation action and returns nothing. Screens pushed from here
     * report back through the ResultEffect blocks in HandleRouteEvents. Back and BackWithResult
     * both remove this screen, but only BackWithResult delivers a result.
     */
    private fun handleRouteEvent(
        navigator: StackNavigator,
        openGkAuth: ManagedActivityResultLauncher<Any, Boolean>,
        openScan: ManagedActivityResultLauncher<DefaultScannerActivityParameters, List<UiBarcode>?>,
        activity: Activity,
        screen: PalletsOverviewScreen,
        event: PalletsOverviewRouteEvent
    ) {
        when (event) {
            is PalletsOverviewRouteEvent.Back -> {
                navigator.pop()
            }

            is PalletsOverviewRouteEvent.Login -> {
                // The launcher takes an Any input, so a new Any() is passed; the outcome arrives
                // as the Boolean in the launcher callback.
                openGkAuth.launch(Any())
            }

            is PalletsOverviewRouteEvent.OpenPallet -> {
                // The details screen sends its result back through
                // ResultEffect<PalletDetailsScreenResult>, where it becomes PalletPhotosSent.
                navigator.push(PalletDetailsScreen(event.palletId))
            }

            is PalletsOverviewRouteEvent.OpenScan -> {
                // Opens the camera scanner limited to EAN_GS1_128 and CODE_128 barcodes. The
                // title, the invalid-barcode message and the manual-entry hint are resolved from
                // the activity at launch time, so they follow its resources at that moment.
                openScan.launch(
                    DefaultScannerActivityParameters(
                        title = activity.getString(R.string.scan_pallet_barcode),
                        barcodeFormats = listOf(
                            UiBarcodeFormat.EAN_GS1_128, UiBarcodeFormat.CODE_128
                        ),
                        invalidBarcodeMessage = activity.getString(R.string.invalid_barcode_pallet),
                        manualEnterDescription = activity.getString(R.string.enter_barcode_manually))
                )
            }

            is PalletsOverviewRouteEvent.SearchPallets -> {
                // The search screen opens for the same arrival, using the arrivalId of the screen
                // passed in.
                navigator.push(SearchPalletScreen(arrivalId = screen.arrivalId))
            }

            is PalletsOverviewRouteEvent.Gallery -> {
                // Opens the gallery at event.photoIndex within event.photos, sliding in from the
                // bottom.
                navigator.push(
                    GalleryScreen(
                        event.photos,
                        event.photoIndex,
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                )
            }

            is PalletsOverviewRouteEvent.TakePhoto -> {
                // The camera opens with default parameters, and the photos it takes return through
                // ResultEffect<TakePhotoScreenResult>.
                navigator.push(
                    TakePhotoScreen(TakePhotoScreenParameters()).withTransition(
                        NodeTransition.SlideFromDownToUp
                    )
                )
            }

            is PalletsOverviewRouteEvent.BackWithResult -> {
                // The result is delivered under the canonical name of its class
                screen.pop(
                    navigator,
                    PalletOverviewScreenResult::class.java.canonicalName as String,
                    PalletOverviewScreenResult(event.sentPhotosCount)
                )
            }
        }
    }

    /**
     * Builds the visible screen inside the theme and system UI wrappers. It wires up the message
     * host, starts loading, attaches the hardware scanner when the arrival is unlocked, and places
     * the chosen layout inside the loader.
     */
    @Composable
    override fun ScreenContent() {
        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage back to null. A later message, even one
                // equal to the last, therefore changes the key below and is shown again.
                val materialHostState =
                    rememberUiMessageHostState(onDismiss = { uiMessage = null })
                // The effect restarts on every change of uiMessage, and a null value shows
                // nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { materialHostState.show(it) }
                }
                // This is a local copy of the lock flag, rebuilt from the latest uiState whenever
                // isArrivalNotLocked changes. For example, when the flag turns false, a new state
                // holding false replaces the old one on that recomposition. The MutableState
                // object itself is passed down, so click lambdas read its value at the moment of
                // the click.
                val isNotLockedArrival = remember(uiState.isArrivalNotLocked) {
                    mutableStateOf(uiState.isArrivalNotLocked)
                }

                // The key is a constant, so Init(arrivalId) is posted once when this content
                // enters composition and not on later recompositions. It is posted again only if
                // the content leaves and re-enters composition.
                LaunchedEffect(true) {
                    postEvent(PalletsOverviewUIEvent.Init(arrivalId))
                }

                val retailConfigProvider = koinInject<RetailConfigProvider>()
                // The flag is read from the retail config once and remembered without keys. A
                // config change after the first composition does not switch the layout until this
                // content is recreated.
                val isVisibleOnlyInternal = remember {
                    retailConfigProvider.getConfig(AcceptanceConfig::class).isVisibleOnlyInternal
                }
                // The hardware scanner is mounted only for an unlocked arrival, and enabled is
                // false while isLoading is true. Each detected barcode posts ScanResult, the same
                // event as the camera scanner's first barcode, and errors go to postError.
                if (isNotLockedArrival.value) {
                    HardwareBarcodeScanner(
                        onDetectedBarcode = {
                            postEvent(PalletsOverviewUIEvent.ScanResult(it))
                        }, onError = { throwable ->
                            postError(throwable)
                        },
                        enabled = !isLoading
                    )
                }
                // The exit-until-collapsed behavior drives the collapsing bar's own
                // TopAppBarState: scrolling up first collapses the bar, and it expands again only
                // once the content is back at its top. Only the non-internal layout attaches this
                // behavior through nestedScroll.
                val collapsingAppTopBarState =
                    rememberCollapsingAppTopBarState()
                val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                    state = collapsingAppTopBarState.appTopBarState.topAppBarState
                )
                // Both layouts render inside the loader, which receives isLoading as its loading
                // flag.
                LoaderV2(
                    isShowLoading = isLoading
                ) {
                    loadedScreenContent(
                        isVisibleOnlyInternal,
                        materialHostState,
                        scrollBehavior,
                        screen = this@PalletsOverviewScreen,
                        isNotLockedArrival,
                        collapsingAppTopBarState,
                        this
                    )
                }
            }
        }
    }


    /**
     * Content shown inside the loader: a single scrolling column when only internal data is
     * visible, otherwise a collapsing top bar over a lazy list of pallets.
     */
    @Composable
    private fun loadedScreenContent(
        isVisibleOnlyInternal: Boolean,
        uiMessageHostState: UiMessageHostState,
        topAppBarScrollBehavior: TopAppBarScrollBehavior,
        screen: PalletsOverviewScreen,
        isNotLockedArrival: MutableState<Boolean>,
        collapsingAppTopBarState: CollapsingAppTopBarState,
        loaderScope: BoxScope,
    ) {
        // The two branches share the message host and the footer pattern. Only the first has a
        // Release button, and only the first shows photos without open or delete actions and
        // pallets without a pallet click.
        when {
            isVisibleOnlyInternal -> {
                // The onClick lambdas in this branch are remembered with the screen as their key.
                // Each button therefore receives the same lambda instance across recompositions
                // for as long as the screen instance stays the same.
                AppScaffold(
                    appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                    topBar = {
                        AppTopBar(
                            title = stringResource(R.string.receipt),
                            navigationIcon = {
                                IconButton(
                                    onClick = remember(this@PalletsOverviewScreen) {
                                        { postEvent(PalletsOverviewUIEvent.BackClick) }
                                    },
                                ) {
                                    Icon(
                                        AppTheme.icons.x24.arrowBack,
                                        tint = AppTheme.colors.textPrimary,
                                    )
                                }
                            },
                            actions = when (uiState.isPluSearchVisible) {
                                // When true, the actions slot gets a Row holding the scan-ray
                                // search button.
                                true -> {
                                    {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            IconButton(
                                                onClick = remember(this@PalletsOverviewScreen) {
                                                    { viewModel.postEvent(PalletsOverviewUIEvent.SearchPallet) }
                                                },
                                            ) {
                                                Icon(
                                                    AppTheme.icons.x24.scanBarcodeRay,
                                                    tint = AppTheme.colors.accent,
                                                )
                                            }
                                        }
                                    }
                                }

                                // When false, the actions slot receives null instead of an empty
                                // lambda.
                                false -> null
                            },
                        )
                    },
                    bottomBar = {
                        AppFooterBar {
                            // The buttons share the row with side-offset gaps, and weight(1f)
                            // splits the width left after the scan button equally. When unlocked,
                            // Release and Complete take half each; when locked, Complete takes all
                            // of it.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(AppTheme.dimens.offset.side),
                                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                                verticalAlignment = Alignment.Top,
                            ) {
                                if (isNotLockedArrival.value) {
                                    AppTextButton(
                                        onClick = remember(this@PalletsOverviewScreen) {
                                            { postEvent(PalletsOverviewUIEvent.ScanClick) }
                                        },
                                        modifier = Modifier,
                                        icon = {
                                            Icon(
                                                AppTheme.icons.x24.scanBarcodeRay,
                                                tint = AppTheme.colors.textPrimary,
                                            )
                                        },
                                    )
                                }
                                // Release exists only in this layout, and only while the arrival
                                // is unlocked.
                                if (isNotLockedArrival.value) {
                                    AppSecondaryButton(
                                        text = stringResource(R.string.release),
                                        onClick = remember(this@PalletsOverviewScreen) {
                                            { postEvent(PalletsOverviewUIEvent.ReleaseClick) }
                                        },
                                        modifier = Modifier.weight(1f),
                                    )
                                }
                                AppPrimaryButton(
                                    text = stringResource(R.string.complete),
                                    onClick = remember(this@PalletsOverviewScreen) {
                                        { postEvent(PalletsOverviewUIEvent.CompleteClick) }
                                    },
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }
                    },
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Column {
                            // Either list may be null. Null and empty are treated alike, and the
                            // matching section is skipped.
                            val pallets = uiState.pallets
                            val manualPallets = uiState.manualAddedPallets
                            // A non-null bannerMessage shows a negative-colored banner above
                            // everything else in the column.
                            uiState.bannerMessage?.let {
                                Banner(
                                    message = it,
                                    leftIcon = AppTheme.icons.x24.crossOctagonOutlined,
                                    contentColor = AppTheme.colors.textWhite,
                                    backgroundColor = AppTheme.colors.negative,
                                )
                            }
                            // The consignment note and the electronic number blocks each appear
                            // only when their data is non-null.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(AppTheme.colors.surface),
                            ) {
                                uiState.consignmentNote?.let {
                                    ConsignmentNote(
                                        modifier = Modifier
                                            .padding(top = AppTheme.dimens.offset.dp16)
                                            .padding(horizontal = AppTheme.dimens.offset.side),
                                        data = it,
                                    )
                                }
                                uiState.electronicNumberData?.let {
                                    ElectronicNumber(data = it)
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = AppTheme.dimens.offset.dp8),
                            ) {
                                // With no photos, a single add-photo row is shown. Otherwise the
                                // screen shows a header with the count and a horizontal row of
                                // thumbnails led by an add tile.
                                if (uiState.photos.isEmpty()) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(AppTheme.colors.surface)
                                            .clickable(
                                                onClick = remember(this@PalletsOverviewScreen) {
                                                    { postEvent(PalletsOverviewUIEvent.AddPhotoClick) }
                                                },
                                            )
                                            .padding(AppTheme.dimens.offset.side)
                                            .padding(vertical = AppTheme.dimens.offset.dp4),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.spacedBy(space = AppTheme.dimens.offset.dp32),
                                    ) {
                                        Icon(
                                            AppTheme.icons.x24.cameraAdd,
                                            tint = AppTheme.colors.accent,
                                        )
                                        // Locale.ROOT keeps the uppercase mapping independent of
                                        // the device locale; for example, a Turkish locale would
                                        // otherwise turn i into a dotted capital İ.
                                        Text(
                                            text = stringResource(R.string.add_photo_incoming)
                                                .uppercase(Locale.ROOT),
                                            color = AppTheme.colors.accent,
                                            style = AppTheme.typography.button,
                                        )
                                    }
                                } else {
                                    // The list state belongs to this branch. It is discarded when
                                    // the photo list becomes empty and this branch leaves
                                    // composition.
                                    val photosLazyListState = rememberLazyListState()
                                    // derivedStateOf folds two scroll values into one boolean, so
                                    // readers recompose only when that boolean flips, not on every
                                    // scrolled pixel. It is true whenever the row is away from its
                                    // start; for example, index 0 with offset 12 gives true.
                                    val scrollToFirst by remember {
                                        derivedStateOf {
                                            photosLazyListState.firstVisibleItemIndex != 0 || photosLazyListState.firstVisibleItemScrollOffset != 0
                                        }
                                    }
                                    LaunchedEffect(scrollToFirst) {
                                        if (scrollToFirst) {
                                            photosLazyListState.animateScrollToItem(0)
                                        }
                                    }
                                    Column(
                                        modifier = Modifier.Companion,
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                    ) {
                                        // The title is the resource text, a space, and the photo
                                        // count; for example, 3 photos shows the text followed by
                                        // 3.
                                        Header(
                                            title = "${stringResource(R.string.incoming_photos)} ${uiState.photos.size}",
                                            backgroundColor = AppTheme.colors.surface,
                                            modifier = Modifier.fillMaxWidth(),
                                        )

                                        LazyRow(
                                            modifier = Modifier.fillMaxWidth().background(AppTheme.colors.surface),
                                            state = photosLazyListState,
                                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                                            contentPadding = PaddingValues(
                                                start = AppTheme.dimens.offset.side,
                                                end = AppTheme.dimens.offset.side,
                                                bottom = AppTheme.dimens.offset.side,
                                            ),
                                        ) {
                                            // The add tile is always the first item of the row,
                                            // placed before any photo.
                                            item {
                                                Box(
                                                    modifier = Modifier
                                                        .size(AppTheme.dimens.size.imageL)
                                                        .clip(AppTheme.shapes.small)
                                                        .clickable {
                                                            // The tile posts the same AddPhotoClick event as the
                                                            // empty-state row.
                                                            this@PalletsOverviewScreen.postEvent(PalletsOverviewUIEvent.AddPhotoClick)
                                                        }
                                                        .background(
                                                            color = AppTheme.colors.background5,
                                                            shape = AppTheme.shapes.small,
                                                        )
                                                        .border(
                                                            width = 1.dp,
                                                            color = AppTheme.colors.border,
                                                            shape = AppTheme.shapes.small,
                                                        ),
                                                    contentAlignment = Alignment.Center,
                                                ) {
                                                    Icon(
                                                        AppTheme.icons.x24.addFilled,
                                                        tint = AppTheme.colors.iconAdditional,
                                                    )
                                                }
                                            }
                                            // Each photo string is its own item key, so the list
                                            // must not contain the same string twice; LazyRow
                                            // throws on duplicate keys. Thumbnails here have no
                                            // click or delete action.
                                            items(
                                                items = uiState.photos,
                                                key = { it },
                                            ) { photo ->
                                                AsyncImage(
                                                    model = photo,
                                                    contentDescription = null,
                                                    modifier = Modifier
                                                        .size(AppTheme.dimens.size.imageL)
                                                        .clip(AppTheme.shapes.small),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // The section title is the resource text plus the count in
                            // parentheses, all uppercased; for example, 3 pallets adds (3) after
                            // the text.
                            if (!pallets.isNullOrEmpty()) {
                                Text(
                                    text = stringResource(R.string.pallets)
                                        .plus(" (${pallets.size})")
                                        .uppercase(Locale.ROOT),
                                    modifier = Modifier.padding(
                                        start = AppTheme.dimens.offset.side,
                                        top = AppTheme.dimens.offset.dp24,
                                        bottom = AppTheme.dimens.offset.side,
                                    ),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.overline,
                                )
                                // The whole section is dimmed to SEMI_TRANSPARENT while the
                                // arrival is locked.
                                Column(
                                    modifier = Modifier
                                        .background(AppTheme.colors.surface)
                                        .alpha(if (isNotLockedArrival.value) NO_TRANSPARENT else SEMI_TRANSPARENT),
                                ) {
                                    // onPalletClick is null in this layout, so tapping a pallet
                                    // posts nothing here and only deletion is wired.
                                    pallets.forEachIndexed { index, pallet ->
                                        Pallet(
                                            data = pallet,
                                            onDeleteClick = remember(isNotLockedArrival, this@PalletsOverviewScreen) {
                                                { id: Long ->
                                                    if (isNotLockedArrival.value) {
                                                        // The remember key is the MutableState object, not
                                                        // its value, so the lambda checks the lock flag at
                                                        // click time. A tap on a row of a locked arrival
                                                        // therefore posts nothing.
                                                        postEvent(PalletsOverviewUIEvent.DeleteClick(id))
                                                    }
                                                }
                                            },
                                            onPalletClick = null,
                                        )
                                        // Dividers go only between rows; for 3 pallets, they
                                        // follow indexes 0 and 1 and none follows the last row.
                                        if (index != pallets.size - 1) {
                                            ContentDivider(startIndent = AppTheme.dimens.offset.side)
                                        }
                                    }
                                }
                            }
                            // Manually added pallets get their own section, with the same title
                            // format, dimming and delete gating as the regular pallets.
                            if (!manualPallets.isNullOrEmpty()) {
                                Text(
                                    text = stringResource(R.string.added_manually)
                                        .plus(" (${manualPallets.size})")
                                        .uppercase(Locale.ROOT),
                                    modifier = Modifier.padding(
                                        start = AppTheme.dimens.offset.side,
                                        top = AppTheme.dimens.offset.dp24,
                                        bottom = AppTheme.dimens.offset.side,
                                    ),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.overline,
                                )
                                Column(
                                    modifier = Modifier
                                        .background(AppTheme.colors.surface)
                                        .alpha(if (isNotLockedArrival.value) NO_TRANSPARENT else SEMI_TRANSPARENT),
                                ) {
                                    manualPallets.forEachIndexed { index, pallet ->
                                        Pallet(
                                            data = pallet,
                                            onDeleteClick = remember(isNotLockedArrival, this@PalletsOverviewScreen) {
                                                { id: Long ->
                                                    if (isNotLockedArrival.value) {
                                                        postEvent(PalletsOverviewUIEvent.DeleteClick(id))
                                                    }
                                                }
                                            },
                                            onPalletClick = null,
                                        )
                                        if (index != manualPallets.size - 1) {
                                            ContentDivider(startIndent = AppTheme.dimens.offset.side)
                                        }
                                    }
                                }
                            }
                            // Adds empty space of fabSpace height after the last section of the
                            // scrolling column.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(AppTheme.dimens.offset.fabSpace),
                            )
                        }
                    }
                }
            }

            else -> {
                // In this layout, nestedScroll on the scaffold feeds content scrolling into the
                // shared scroll behavior, which collapses and expands TopBar.
                AppScaffold(
                    modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                    appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                    topBar = {
                        TopBar(
                            state = collapsingAppTopBarState,
                            scrollBehavior = topAppBarScrollBehavior,
                        )
                    },
                    bottomBar = {
                        AppFooterBar {
                            // This is the same footer as the other layout but without Release, so
                            // Complete takes all the width left after the optional scan button.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(AppTheme.dimens.offset.side),
                                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                                verticalAlignment = Alignment.Top,
                            ) {
                                if (isNotLockedArrival.value) {
                                    AppTextButton(
                                        onClick = remember(this@PalletsOverviewScreen) {
                                            { postEvent(PalletsOverviewUIEvent.ScanClick) }
                                        },
                                        modifier = Modifier,
                                        icon = {
                                            Icon(
                                                AppTheme.icons.x24.scanBarcodeRay,
                                                tint = AppTheme.colors.textPrimary,
                                            )
                                        },
                                    )
                                }
                                AppPrimaryButton(
                                    text = stringResource(R.string.complete),
                                    onClick = remember(this@PalletsOverviewScreen) {
                                        { postEvent(PalletsOverviewUIEvent.CompleteClick) }
                                    },
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }
                    },
                ) { paddingValues ->
                    val pallets = uiState.pallets
                    val manualPallets = uiState.manualAddedPallets
                    // The content lambda is remembered with the screen, both lists and the lock
                    // MutableState as keys. It is rebuilt only when one of those keys changes.
                    LazyColumn(
                        modifier = Modifier.padding(paddingValues).fillMaxSize(),
                        contentPadding = PaddingValues(top = AppTheme.dimens.offset.dp8),
                        content = remember(
                            this@PalletsOverviewScreen,
                            pallets,
                            isNotLockedArrival,
                            manualPallets,
                        ) {
                            // An anonymous function with a LazyListScope receiver, so that
                            // LazyColumn receives the same remembered instance between rebuilds.
                            // Null lists are passed on as empty lists.
                            fun LazyListScope.() {
                                ScreenContentPallets(
                                    this,
                                    pallets.orEmpty(),
                                    manualPallets.orEmpty(),
                                    isNotLockedArrival,
                                )
                            }
                        },
                    )
                }
            }
        }
    }



    /**
     * The collapsing bar of the non-internal layout. Its expanded title is the one-line receipt
     * text above the consignment title, its collapsed title is empty, and it uses no elevation. It
     * follows the scroll behavior passed in, and its trailing content lambda repeats the
     * consignment title.
     */
    @Composable
    private fun TopBar(
        state: CollapsingAppTopBarState,
        scrollBehavior: TopAppBarScrollBehavior
    ) {
        CollapsingAppTopBar(
            state = state,
            collapsedTitle = {},
            elevation = AppTheme.elevations.none,
            scrollBehavior = scrollBehavior,
            title = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is limited to one line and ends in an ellipsis when too long.
                    Text(
                        text = stringResource(id = R.string.receipt),
                        style = AppTheme.typography.h6,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    ConsignmentTitle(
                        consignment = uiState.consignment.getOrDummy(),
                        alcoholType = uiState.alcoholType,
                        isConfidential = uiState.isConfidential
                    )
                }
            },
            navigationIcon = {
                val onBackClick = remember(this) {
                    { this.postEvent(PalletsOverviewUIEvent.BackClick); Unit }
                }
                IconButton(
                    onClick = onBackClick,
                    content = { Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null) }
                )
            },
            // The search action is only shown while the PLU search is open
            actions = if (uiState.isPluSearchVisible) {
                {
                    // This lambda is not remembered, so each composition of the actions creates a
                    // new one that posts SearchPallet.
                    IconButton(
                        onClick = { postEvent(PalletsOverviewUIEvent.SearchPallet) }
                    ) {
                        Icon(Icons.Outlined.Search, contentDescription = null)
                    }
                }
            } else {
                {}
            },
        ) {
            ConsignmentTitle(
                consignment = uiState.consignment.getOrDummy(),
                alcoholType = uiState.alcoholType,
                isConfidential = uiState.isConfidential
            )
        }
    }


    // Collapsing top bar: a search action in the actions row and the screen header below it.
    @Composable
    private fun TopBar() {
        CollapsingAppTopBar(
            actions = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The trailing Unit makes the remembered lambda return Unit rather than the
                    // result of postEvent.
                    IconButton(
                        onClick = remember(this@PalletsOverviewScreen) { { postEvent(PalletsOverviewUIEvent.SearchPallet); Unit } }
                    ) {
                        Icon(imageVector = Icons.Default.Search, contentDescription = "")
                    }
                }
            },
            collapsingContent = {
                TopBarHeader()
            }
        )
    }


    // Draws the top bar header: an optional banner, the consignment title,
    // the electronic transport number, the supplier name and the delivery date.
    @Composable
    private fun TopBarHeader() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner gets dp16 bottom padding to separate it from the title block below.
            uiState.bannerMessage?.let { message ->
                Banner(
                    modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp16),
                    message = message,
                    leftIcon = AppTheme.icons.x24.crossOctagonOutlined,
                    contentColor = AppTheme.colors.textWhite,
                    backgroundColor = AppTheme.colors.negative,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.dp16)
                    .padding(bottom = AppTheme.dimens.offset.dp16),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                horizontalAlignment = Alignment.Start,
            ) {
                ConsignmentTitle(
                    consignment = uiState.consignment.getOrDummy(),
                    alcoholType = uiState.alcoholType,
                    isConfidential = uiState.isConfidential,
                )
                // Shows the short label, a space, and the electronic number after getOrDummy is
                // applied.
                Text(
                    text = "${stringResource(R.string.electronicTransportNumberShort)} ${uiState.electronicNumber.getOrDummy()}",
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                )
                // The supplier name takes the width left over by the date (weight 1f) and shows as
                // empty text when null. The date is aligned to the row's bottom, so next to a
                // two-line supplier name it sits beside the second line.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = uiState.supplierName ?: "",
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2,
                    )
                    // The date is formatted once per deliveryDateTime value. A null date skips
                    // format through ?. and reaches getOrDummy as null.
                    Text(
                        text = remember(uiState.deliveryDateTime) {
                            uiState.deliveryDateTime
                                ?.format(DateTimePattern.DD_MM_YY)
                                .getOrDummy()
                        },
                        modifier = Modifier.align(Alignment.Bottom),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2,
                    )
                }
            }
        }
    }
}

// Content of the screen's lazy list: the incoming photos row (or the add-photo block
// when there are no photos), the pallets and the manually added pallets.
fun PalletsOverviewScreen.ScreenContentPallets(
    lazyListScope: LazyListScope,
    pallets: List<PalletData>,
    manualPallets: List<PalletData>,
    isNotLockedArrival: MutableState<Boolean>,
) {
    // Adds items to the given scope in order: one item for the photos block, then, for each
    // non-empty list, one header item plus one item per pallet. This body runs when LazyColumn
    // builds its content, so only the item content lambdas are composable.
    with(lazyListScope) {
        // The whole photos block is a single lazy item, so its nested LazyRow scrolls horizontally
        // inside the vertical list.
        item {
            if (uiState.photos.isEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface)
                        .clickable { postEvent(PalletsOverviewUIEvent.AddPhotoClick) }
                        .padding(AppTheme.dimens.offset.side)
                        .padding(vertical = AppTheme.dimens.offset.dp4),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp32),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        AppTheme.icons.x24.cameraAdd,
                        tint = AppTheme.colors.accent,
                    )
                    Text(
                        text = stringResource(R.string.add_photo_incoming).uppercase(Locale.ROOT),
                        color = AppTheme.colors.accent,
                        style = AppTheme.typography.button,
                    )
                }
            } else {
                val photosLazyListState = rememberLazyListState()
                val scrollToFirst by remember {
                    derivedStateOf {
                        photosLazyListState.firstVisibleItemIndex != 0 || photosLazyListState.firstVisibleItemScrollOffset != 0
                    }
                }
                // The effect restarts when the number of photos changes, and brings the row back
                // to the start only if it has moved away.
                LaunchedEffect(uiState.photos.size) {
                    if (scrollToFirst) {
                        // scrollToItem jumps without animation, unlike the animated scroll in the
                        // scrolling-column layout.
                        photosLazyListState.scrollToItem(0)
                    }
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Header(
                        "${stringResource(R.string.incoming_photos)} ${uiState.photos.size}",
                        Modifier.fillMaxWidth(),
                        AppTheme.colors.surface,
                    )

                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.surface),
                        state = photosLazyListState,
                        contentPadding = PaddingValues(
                            start = AppTheme.dimens.offset.side,
                            end = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.side,
                        ),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                    ) {
                        item {
                            Box(
                                modifier = Modifier
                                    .size(size = AppTheme.dimens.size.imageL)
                                    .clip(AppTheme.shapes.small)
                                    .clickable { postEvent(PalletsOverviewUIEvent.AddPhotoClick) }
                                    .background(
                                        AppTheme.colors.background5,
                                        shape = AppTheme.shapes.small,
                                    )
                                    .border(
                                        1.dp,
                                        AppTheme.colors.border,
                                        AppTheme.shapes.small,
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(
                                    AppTheme.icons.x24.addFilled,
                                    tint = AppTheme.colors.iconAdditional,
                                )
                            }
                        }

                        // Each photo string serves as its own key, so it must be unique in the
                        // list. Each one renders as a PhotoItem that can open or delete it.
                        items(
                            uiState.photos,
                            key = { it },
                        ) { photo ->
                            PhotoItem(photo)
                        }
                    }
                }
            }
        }

        // The emptiness check runs while the list is built, which is why loadedScreenContent keys
        // its remembered content on both lists.
        if (pallets.isNotEmpty()) {
            item {
                // The title joins the text and the count with a space, for example the text
                // followed by 3. The manual section below wraps its count in parentheses instead.
                Header(
                    "${stringResource(R.string.pallets)} ${pallets.size}",
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // Keys add the pallet_ prefix to the id, so ids must be unique within this list; for
            // example, id 42 gives pallet_42, which differs from manually_added_pallet_42. The
            // lock flag's value is read inside each item's content, not when the list is built.
            items(pallets.size, key = { "pallet_${pallets[it].id}" }) { index ->
                PalletItem(pallets[index], isNotLockedArrival.value)
            }
        }

        if (manualPallets.isNotEmpty()) {
            item {
                Header(
                    "${stringResource(R.string.added_manually)} (${manualPallets.size})",
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // Manual pallets use their own prefix, so an id shared with a regular pallet still
            // yields distinct keys in the same LazyColumn.
            items(
                manualPallets.size,
                key = { "manually_added_pallet_${manualPallets[it].id}" },
            ) { index ->
                PalletItem(manualPallets[index], isNotLockedArrival.value)
            }
        }
    }
}

// One photo of the incoming: a click opens it in the gallery, the corner icon deletes it.
@Composable
private fun PalletsOverviewScreen.PhotoItem(photo: String) {
    // clip comes before clickable, so the click area and its ripple stay within the small rounded
    // shape.
    Box(
        modifier = Modifier
            .size(AppTheme.dimens.size.imageL)
            .clip(AppTheme.shapes.small)
            .clickable { postEvent(PalletsOverviewUIEvent.PhotoClick(photo)) },
    ) {
        // The image fills the clipped tile, and Coil loads the photo string as its model
        // asynchronously.
        AsyncImage(
            model = photo,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        // Declared after the image in the Box, so the button draws on top of it at the top-end
        // corner.
        IconButton(
            onClick = { postEvent(PalletsOverviewUIEvent.DeletePhotoClick(photo)) },
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            Icon(AppTheme.icons.x24.crossOctagonOutlined, tint = AppTheme.colors.textWhite)
        }
    }
}

// One pallet row with its divider; while the arrival is locked the row is dimmed and its clicks
// post nothing.
@Composable
private fun PalletsOverviewScreen.PalletItem(pallet: PalletData, isNotLockedArrival: Boolean) {
    // Each item draws its own surface background and alpha, so its dimming follows the Boolean
    // passed in when the item is composed.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .alpha(if (isNotLockedArrival) NO_TRANSPARENT else SEMI_TRANSPARENT),
    ) {
        // Unlike the scrolling-column layout, pallet clicks are wired here and post PalletClick.
        // Both handlers test the Boolean captured when this item was composed.
        Pallet(
            data = pallet,
            onDeleteClick = { id -> if (isNotLockedArrival) postEvent(PalletsOverviewUIEvent.DeleteClick(id)) },
            onPalletClick = { id -> if (isNotLockedArrival) postEvent(PalletsOverviewUIEvent.PalletClick(id)) },
        )
        // Every row ends in a divider, the last row included.
        ContentDivider(startIndent = AppTheme.dimens.offset.side)
    }
}

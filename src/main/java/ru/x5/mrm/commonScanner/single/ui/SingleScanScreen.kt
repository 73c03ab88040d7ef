/*
 * Shows the result of scanning one product: a collapsing top bar with the product card, a list of
 * the product's movements, and a footer with print and save actions, while a hardware scanner
 * keeps listening. User actions and scans go to SingleScanViewModel as UI events through
 * postEvent. The view model answers with uiState, which drives what is drawn, and with route
 * events, which HandleRouteEvents turns into stack pushes, activity launches or leaving the
 * screen. Two permissions are read once per composition and decide which bar controls exist. The
 * screen is Parcelable and carries only its barcode, so the navigation stack can rebuild it.
 */
package ru.x5.mrm.commonScanner.single.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.commonScanner.single.ui.component.ProductInfoCard
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanRouteEvent
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanUIEvent
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanUIState
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanUiProduct
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.composeUiComponents.movement.MovementCard
import ru.x5.mrm.composeUiComponents.movement.UiMovement
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.movement.MovementCardPlaceholder
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.WriteOffDetailsData
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.markdown.ui.detail.MarkdownDetailScreen
import ru.x5.mrm.markdown.ui.detail.MarkdownDetailScreenResult
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.planogram.placement.ui.PlanogramPlacementScreen
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenResult
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenV2
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListScreenParameters
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutTarget
import ru.x5.mrm.resources.R
import ru.x5.mrm.userPermission.permissions.migration.AuraMigrationPermissionType
import ru.x5.mrm.userPermission.permissions.productPlacement.ProductPlacementPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

/**
 * Number of skeleton cards drawn in place of the movements list while loading.
 */
private const val MOVEMENT_PLACEHOLDER_COUNT = 5

/**
 * Builds the screen for a value typed by hand by wrapping it as a manually entered barcode; the
 * returned node is a plain SingleScanScreen.
 */
internal fun singleScanScreen(barcodeValue: String): NavigationNode = SingleScanScreen(
    barcode = UiManuallyEnteredBarcode(value = barcodeValue)
)

/**
 * The barcode is the only state this screen holds itself. It reaches the view model in the Init
 * event, and it is the only field writeToParcel writes and CREATOR reads, so both must change
 * together.
 */
class SingleScanScreen(
    private val barcode: UiBarcode?,
) : VMScreen<SingleScanUIEvent, SingleScanUIState, SingleScanRouteEvent>() {

    // The view model is obtained with the standard Compose viewModel helper, so it comes from the
    // ViewModelStoreOwner found in composition rather than being built by this class.
    @Composable
    override fun getViewModel(): BaseScreenViewModel<SingleScanUIEvent, SingleScanUIState, SingleScanRouteEvent, *> =
        viewModel<SingleScanViewModel>()

    @Composable
    override fun ScreenContent() {
        // Passes the barcode the screen was created with to the view model; the Init event carries
        // null when no barcode was given.
        InitEffect {
            postEvent(SingleScanUIEvent.Init(barcode))
        }

        // When the host closes a message, uiMessage is cleared. This reruns the effect below, so
        // the stored message and the host stay in step.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        val collapsingAppTopBarState = rememberCollapsingAppTopBarState()
        // The bar collapses as the content scrolls up and expands again only when the content is
        // back at its start. The scroll state is the one held by collapsingAppTopBarState, so
        // TopBar can read collapsedFraction from it.
        val topAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
            state = collapsingAppTopBarState.appTopBarState.topAppBarState,
        )

        // Restarts each time uiMessage changes: a non-null message is shown, and null dismisses
        // whatever the host is showing.
        LaunchedEffect(uiMessage) {
            // Copied to a local because uiMessage is a mutable property and cannot be smart-cast
            // after the null check.
            val message = uiMessage
            if (message != null) {
                uiMessageHostState.show(message)
            } else {
                uiMessageHostState.dismiss()
            }
        }

        // Both permission checks are wrapped in remember, so they run once when the screen enters
        // composition and are not repeated on recomposition.
        val userPermissionProvider: UserPermissionProvider = koinInject()
        val isPlacementAvailable = remember {
            userPermissionProvider.isUserPermissionGranted(ProductPlacementPermissionType.ITEM_PLANOGRAM_VIEW)
        }
        // When this permission is granted, the top-bar overflow menu and the bottom bar's layout
        // and print buttons are all hidden, leaving only the primary button.
        val isSingleScanAuraMigrationPermissionAvailable = remember {
            userPermissionProvider.isUserPermissionGranted(AuraMigrationPermissionType.AURA_SCANNER_GET_PRICE_CHECK_TO_GET_ITEM_FIVE)
        }

        // Hardware scans reach the view model as ScanResult, the same event the camera scanner
        // result produces, and scanner errors go to postError. Scanning is switched off while
        // isLoading is true. remember(this) keeps both callbacks stable across recompositions and
        // rebuilds them only for a different screen instance.
        HardwareBarcodeScanner(
            onDetectedBarcode = remember(this) { { postEvent(SingleScanUIEvent.ScanResult(it)) } },
            onError = remember(this) { { postError(it) } },
            enabled = !isLoading,
        )

        LoaderV2(isShowLoading = isLoading) {
            // The scaffold state is built around uiMessageHostState, which is how messages shown
            // by the effect above appear on this screen.
            AppScaffold(
                modifier = Modifier.fillMaxSize(),
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = {
                    TopBar(
                        state = collapsingAppTopBarState,
                        scrollBehavior = topAppBarScrollBehavior,
                        product = uiState.product,
                        isPlacementAvailable = isPlacementAvailable,
                        isAdditionalMenuAvailable = !isSingleScanAuraMigrationPermissionAvailable
                    )
                },
                bottomBar = {
                    BottomBar(
                        mobilePrinterSettings = uiState.mobilePrinterSettings,
                        isBottomBarExtraButtonsEnabled = !isSingleScanAuraMigrationPermissionAvailable,
                        onLayoutSettingsClick = { postEvent(SingleScanUIEvent.LayoutListSettingsClick) },
                        onAddPrintQueueClick = { postEvent(SingleScanUIEvent.AddPrintQueueClick) },
                        onPrintAirClick = { postEvent(SingleScanUIEvent.PrintAirClick) },
                        onSaveClick = { postEvent(SingleScanUIEvent.SaveClick) },
                    )
                },
            ) { contentPadding ->
                AnimatedContent(
                    targetState = isLoading,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                        .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                    transitionSpec = {
                        fadeIn(animationSpec = tween(300)) togetherWith
                                fadeOut(animationSpec = tween(300))
                    },
                    label = "contentAnimation"
                ) { isLoadingState ->
                    when {
                        // The branches check isLoadingState, the state AnimatedContent hands to
                        // each piece of content, not isLoading. This way the content that is
                        // fading out keeps drawing the branch it had. Loading is checked before
                        // the error flag, so an error page only appears once loading is over.
                        isLoadingState -> {
                            Column(Modifier.fillMaxSize()) {
                                // MOVEMENT_PLACEHOLDER_COUNT skeleton cards, five, stacked in a
                                // plain column.
                                repeat(MOVEMENT_PLACEHOLDER_COUNT) {
                                    MovementCardPlaceholder()
                                }
                            }
                        }

                        // Retry only posts RetryLoadMovementsClick; what reloads and how is left
                        // to the view model.
                        uiState.movementsState.isError -> {
                            ErrorPage(
                                errorText = stringResource(R.string.movements_load_error_message),
                                modifier = Modifier.fillMaxSize(),
                                onRetryClick = { postEvent(SingleScanUIEvent.RetryLoadMovementsClick) }
                            )
                        }

                        else -> {
                            LazyColumn(modifier = Modifier.fillMaxSize()) {
                                // An empty list shows one full-width empty-state item and no
                                // header. Otherwise the header comes first and one card follows
                                // for each movement.
                                if (uiState.movementsState.movements.isEmpty()) {
                                    item { SingleScanEmptySearchPlaceholder() }
                                } else {
                                    item { SingleScanSearchPlaceholder() }

                                    // Each card is padded at start, top and end but not at the
                                    // bottom, so the gap between cards comes from each next card's
                                    // top padding.
                                    items(uiState.movementsState.movements) { movement ->
                                        SingleScanMovementsItem(
                                            movement = movement,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(
                                                    start = AppTheme.dimens.offset.side,
                                                    top = AppTheme.dimens.offset.side,
                                                    end = AppTheme.dimens.offset.side,
                                                )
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

    // Turns route events into navigation: pushes on the stack navigator, launches of other
    // activities through the router's contracts, or leaving the screen. The launchers are
    // registered here, in composition, because rememberLauncherForActivityResult must be called
    // during composition before launch can be used.
    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow fails when no navigator or router is provided, so this screen only works
        // inside hosts that provide both, as SingleScanActivity's StackNavigationHost does for the
        // navigator.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity
        val router = LocalRouter.currentOrThrow

        // The results of the write-off and markdown application activities are not used; the empty
        // callbacks only satisfy the launcher API.
        val writeOffDetailsActivityLauncher =
            rememberLauncherForActivityResult(contract = router.contractWriteOffDetails()) {}

        val markdownApplicationActivityLauncher =
            rememberLauncherForActivityResult(contract = router.contractMarkdownIndigoCreateApplication()) {}

        // The external scanner is launched in single-scan mode, and only the first returned
        // barcode is used; any others are dropped.
        val scanActivityLauncher =
            rememberLauncherForActivityResult(contract = router.contractScan()) { barcodes: List<UiBarcode>? ->
                // Without a scanned barcode the screen is left
                barcodes?.firstOrNull()?.let { postEvent(SingleScanUIEvent.ScanResult(it)) } ?: if (navigator.canPop) {
                    // A null or empty result pops this screen when something is beneath it on the
                    // stack, and finishes the activity when this screen is the root.
                    navigator.pop()
                } else {
                    activity.finish()
                }
            }

        // System back is routed to the view model as BackClick, the same event the top bar arrow
        // posts, so back is decided there instead of popping here.
        BackHandler {
            postEvent(SingleScanUIEvent.BackClick)
        }

        // A layout chosen on LayoutListScreenV2 comes back here and is passed to the view model as
        // the selected layout.
        ResultEffect<LayoutListScreenResult> { result ->
            postEvent(SingleScanUIEvent.SelectedLayout(result.layout))
        }

        // A markdown screen result is reported only if it created at least one id; an empty list
        // posts nothing.
        ResultEffect<MarkdownDetailScreenResult> { result ->
            if (result.createdMarkdownIds.isNotEmpty()) postEvent(SingleScanUIEvent.MarkdownCreated)
        }

        // Scan opens the camera scanner limited to product or price-tag formats, with manual entry
        // allowed and titled for a barcode or PLU. OpenLayoutList opens the price-tag layout list
        // with the current selection marked. The markdown and gallery pushes set their own
        // transitions instead of the host default. ExpirationDateSelector is accepted but does
        // nothing here.
        RouteEventsEffect { event ->
            when (event) {
                is SingleScanRouteEvent.Back -> {
                    // pop() returns false when there is nothing left to pop, and the whole
                    // activity is then closed.
                    if (!navigator.pop()) activity.finish()
                }

                is SingleScanRouteEvent.Scan -> scanActivityLauncher.launch(
                    DefaultScannerActivityParameters(
                        isMultiScan = false,
                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        isAvailableManualEnter = true,
                        manualEnterTitle = activity.getString(R.string.enter_barcode_or_plu),
                        description = activity.getString(R.string.hardware_scan_instruction),
                    )
                )

                is SingleScanRouteEvent.PlanogramPlacement -> navigator.push(PlanogramPlacementScreen(event.itemId, event.plu))
                is SingleScanRouteEvent.Markdown -> navigator.push(
                    MarkdownDetailScreen(event.markdownBasketProductId)
                        .withTransition(NodeTransition.SlideFromRightToLeft)
                )

                is SingleScanRouteEvent.WriteOff -> writeOffDetailsActivityLauncher.launch(
                    WriteOffDetailsData(
                        plu = event.plu,
                    )
                )

                is SingleScanRouteEvent.MarkdownApplication -> markdownApplicationActivityLauncher.launch(event.parameters)
                is SingleScanRouteEvent.Gallery -> navigator.push(
                    GalleryScreen(listOf(event.photo))
                        .withTransition(NodeTransition.SlideFromDownToUp)
                )

                is SingleScanRouteEvent.OpenPrintPriceTagSettings -> router.openPrintPriceTagSettings(activity)
                is SingleScanRouteEvent.OpenLayoutList ->
                    navigator.push(
                        LayoutListScreenV2(
                            LayoutListScreenParameters(
                                target = LayoutTarget.PriceTag,
                                selectedLayout = event.selectedLayout,
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )

                is SingleScanRouteEvent.ExpirationDateSelector ->{}
            }
        }
    }

    // The title shows the product name and PLU, each passed through getOrDummy so a text is drawn
    // while product is still null. The collapsing area, with the product card and placement
    // button, is built only once a product is present.
    @Composable
    private fun TopBar(
        state: CollapsingAppTopBarState,
        scrollBehavior: TopAppBarScrollBehavior,
        product: SingleScanUiProduct?,
        isPlacementAvailable: Boolean,
        isAdditionalMenuAvailable: Boolean
    ) {
        CollapsingAppTopBar(
            state = state,
            navigationIcon = {
                IconButton(
                    onClick = { postEvent(SingleScanUIEvent.BackClick) }
                ) {
                    AppTheme.icons.x24.arrowBack.Icon()
                }
            },
            title = {
                Column {
                    // Limited to one ellipsized line so a long product name cannot wrap and push
                    // the PLU line down.
                    Text(
                        text = product?.item?.name.getOrDummy(),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h6,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = stringResource(
                            R.string.plu,
                            product?.item?.plu.getOrDummy()
                        ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }
            },
            actions = {
                if (isAdditionalMenuAvailable) {
                    TopBarPopupMenu()
                }
            },
            scrollBehavior = scrollBehavior,
            collapsingContent = {
                if (product != null) {
                    // Fades out as the bar collapses: alpha is 1 minus collapsedFraction. At 0.25
                    // collapsed the card is drawn at 0.75, and at full collapse it is invisible.
                    Column(
                        modifier = Modifier
                            .background(AppTheme.colors.appbar)
                            .borderBottom(AppTheme.colors.divider)
                            .alpha(1f - state.collapsedFraction)
                    ) {
                        // Tapping the photo only posts PhotoClick; whether the gallery opens is
                        // decided by the route event that comes back.
                        ProductInfoCard(
                            product = product,
                            onPhotoClick = { postEvent(SingleScanUIEvent.PhotoClick) },
                            modifier = Modifier.fillMaxWidth(),
                        )

                        // Present only when the planogram view permission read in ScreenContent is
                        // granted. The button is aligned to the end of the column.
                        if (isPlacementAvailable) {
                            AppTextButton(
                                onClick = {
                                    postEvent(SingleScanUIEvent.ProductPlacementClick)
                                },
                                modifier = Modifier
                                    .padding(horizontal = AppTheme.dimens.offset.dp8)
                                    .padding(bottom = AppTheme.dimens.offset.dp8)
                                    .align(Alignment.End),
                                text = stringResource(R.string.product_placement),
                                label = { Icon(icon = AppTheme.icons.x16.location, tint = AppTheme.colors.accent) },
                            )
                        }
                    }
                }
            },
        )
    }


    // Overflow menu whose open flag lives in remembered local state. Each item posts its event and
    // then closes the menu, and a dismiss request closes it without posting anything.
    @Composable
    private fun TopBarPopupMenu() {
        var showMenu by remember { mutableStateOf(false) }

        Box {
            IconButton(
                onClick = { showMenu = true }
            ) {
                AppTheme.icons.x24.moreVertical.Icon()
            }

            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = { showMenu = false },
                modifier = Modifier.background(AppTheme.colors.modal)
            ) {
                DropdownMenuItem(
                    text = {
                        DropDownOption(
                            AppTheme.icons.x24.percentPolygonOutlined,
                            stringResource(R.string.to_markdown)
                        )
                    },
                    onClick = {
                        postEvent(SingleScanUIEvent.MarkdownClick)
                        showMenu = false
                    }
                )
                DropdownMenuItem(
                    text = {
                        DropDownOption(
                            AppTheme.icons.x24.boxCross,
                            stringResource(R.string.to_write_off)
                        )
                    },
                    onClick = {
                        postEvent(SingleScanUIEvent.WriteOffClick)
                        showMenu = false
                    }
                )
                DropdownMenuItem(
                    text = {
                        DropDownOption(
                            AppTheme.icons.x24.priceTagDown,
                            stringResource(R.string.application_markdown)
                        )
                    },
                    onClick = {
                        postEvent(SingleScanUIEvent.MarkdownApplicationClick)
                        showMenu = false
                    }
                )
            }
        }
    }

    // The layout-settings and print buttons exist only when isBottomBarExtraButtonsEnabled is
    // true. The primary button has weight 1, so it fills whatever width the optional buttons
    // leave, or the whole row when they are hidden.
    @Composable
    private fun BottomBar(
        mobilePrinterSettings: PrinterSettings?,
        isBottomBarExtraButtonsEnabled: Boolean,
        onLayoutSettingsClick: () -> Unit,
        onAddPrintQueueClick: () -> Unit,
        onPrintAirClick: () -> Unit,
        onSaveClick: () -> Unit
    ) {
        AppFooterBar {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isBottomBarExtraButtonsEnabled) {
                    AppTextButton(
                        onClick = { onLayoutSettingsClick() },
                        icon = { Icon(icon = AppTheme.icons.x24.priceTag, tint = AppTheme.colors.accent) }
                    )

                    // With no printer settings the button posts AddPrintQueueClick; with settings
                    // present it shows a different icon and posts PrintAirClick instead.
                    if (mobilePrinterSettings == null) {
                        AppTextButton(
                            onClick = { onAddPrintQueueClick() },
                            icon = { Icon(icon = AppTheme.icons.x24.printerAddToQueue, tint = AppTheme.colors.accent) }
                        )
                    } else {
                        AppTextButton(
                            onClick = { onPrintAirClick() },
                            icon = { Icon(icon = AppTheme.icons.x24.printerAir, tint = AppTheme.colors.accent) }
                        )
                    }
                }

                AppPrimaryButton(
                    text = stringResource(R.string.ready_state),
                    onClick = { onSaveClick() },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }

    // Content of one menu row: a secondary-tinted icon and a single ellipsized line of text,
    // spaced by the side offset.
    @Composable
    private fun DropDownOption(icon: AppIcon, text: String) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side)
        ) {
            icon.Icon(
                tint = AppTheme.colors.iconSecondary
            )
            Text(
                text = text,
                style = AppTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    companion object {
        /**
         * Rebuilds the screen from a parcel by reading back the one value writeToParcel wrote, the
         * barcode. A null barcode comes back as null. The suppression covers the deprecated
         * readParcelable overload that takes only a class loader.
         */
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SingleScanScreen> {
            override fun createFromParcel(parcel: Parcel): SingleScanScreen {
                return SingleScanScreen(
                    parcel.readParcelable<Parcelable>(SingleScanScreen::class.java.classLoader) as UiBarcode?
                )
            }

            override fun newArray(size: Int): Array<SingleScanScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The parcel contents are reported as holding no special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Writes only the barcode; a non-null barcode that does not implement Parcelable makes this
    // cast throw.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(barcode as Parcelable?, flags)
    }
}

/** The movements list's empty state, as wide as the list. */
@Composable
private fun LazyItemScope.SingleScanEmptySearchPlaceholder() = ListEmptyState(
    text = stringResource(R.string.no_movements_for_this_product),
    modifier = Modifier.fillParentMaxWidth(),
    icon = AppTheme.icons.x24.box
)

/** The movements list's header. */
@Composable
private fun SingleScanSearchPlaceholder() = Header(
    title = stringResource(R.string.movements),
    modifier = Modifier.fillMaxWidth()
)

/**
 * Draws one movement as a MovementCard and passes the modifier through unchanged.
 */
@Composable
private fun SingleScanMovementsItem(movement: UiMovement, modifier: Modifier = Modifier) =
    MovementCard(movement = movement, modifier = modifier)

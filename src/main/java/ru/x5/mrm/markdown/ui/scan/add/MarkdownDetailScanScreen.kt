/*
 * Scanning screen for adding products to a markdown. It is built from MarkdownDetailScanData,
 * posts Init with that data to its view model, and then shows either the hardware scanner or the
 * camera scanner, depending on the device. Barcodes, button taps and back presses are turned into
 * MarkdownDetailScanUIEvent values posted to the view model. The view model answers with route
 * events that HandleRouteEvents turns into navigation: bottom sheets, the alcohol stamp restore
 * screen, the auth launcher, or popping with a result. Child screens send results back through
 * ResultEffect. The footer, top and bottom areas are chosen by the subtype of uiState.product, and
 * scanning stays off while loading or while a message is shown.
 */
package ru.x5.mrm.markdown.ui.scan.add

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiAlcoholProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiAlcoholSetProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiPieceProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiPieceWithCisProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiWeightProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiWeightWithCisProduct
import ru.x5.mrm.markdown.ui.noCis.NoCisBottomSheetResult
import ru.x5.mrm.markdown.ui.noCis.NoCisBottomSheetWithExpirationDate
import ru.x5.mrm.markdown.ui.noExpirationDateBottomSheet.NoExpirationDateBottomSheet
import ru.x5.mrm.markdown.ui.noExpirationDateBottomSheet.NoExpirationDateBottomSheetResult
import ru.x5.mrm.markdown.ui.restore.RestoreAlcoholStampScreen
import ru.x5.mrm.markdown.ui.restore.RestoreAlcoholStampScreenResult
import ru.x5.mrm.markdown.ui.restore.model.UiRestoreAlcoholStampData
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheet
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult
import ru.x5.una.utils.device.MobileDevice

/**
 * Parcelize generates the parcel code for the screen, so the data passed to the constructor
 * travels with the screen when it is saved and restored.
 */
@Parcelize
class MarkdownDetailScanScreen(
    private val data: MarkdownDetailScanData
) : VMScreen<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent>(),
    ResultScreen<MarkdownDetailScanScreenResult> {
    /**
     * Zero is the Parcelable convention for a parcel that holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Delegates to ResultScreen's implementation, named explicitly through super<ResultScreen>.
     * HandleRouteEvents calls this when the view model emits a Result route event.
     */
    override fun pop(navigator: StackNavigator, key: String, result: MarkdownDetailScanScreenResult): Boolean {
        return super<ResultScreen>.pop(navigator, key, result)
    }

    /**
     * viewModel() returns the instance held by the current ViewModelStoreOwner, so recompositions
     * and configuration changes reuse the same view model instead of creating a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent, *> {
        return viewModel<MarkdownDetailScanViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        // Each currentOrThrow lookup throws if the composition does not provide that local, so
        // this screen must be shown inside a stack navigator and a router.
        val navigator = LocalStackNavigator.currentOrThrow
        // The activity is needed later for string lookups in route handling and for opening the
        // system app settings.
        val activity = LocalContext.current.activity
        val router = LocalRouter.currentOrThrow

        // A system back press is not handled here directly. It becomes BackClick, so the view
        // model decides, and navigation happens only when it answers with a Back route event.
        BackHandler { postEvent(MarkdownDetailScanUIEvent.BackClick) }

        // The contract's result is a Boolean. Only a true result posts GkAuthSuccess; a false or
        // cancelled result is ignored and the view model is not told.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) {
            if (it) {
                postEvent(MarkdownDetailScanUIEvent.GkAuthSuccess)
            }
        }

        // Each ResultEffect listens for one result type sent back by a child screen or bottom
        // sheet. It forwards the result to a matching handler together with the navigator.
        ResultEffect<RestoreAlcoholStampScreenResult> { result ->
            handleAlcoholStampResult(result, navigator, null, activity)
        }

        // Result of the manual PLU entry sheet opened by OpenEnterManuallyBottomSheet.
        ResultEffect<ManualEnterBottomSheetResult> { result ->
            handleManualEnterResult(result, navigator, null)
        }

        // Result of the no-CIS sheet opened by OpenNoCisBottomSheet.
        ResultEffect<NoCisBottomSheetResult> { result ->
            handleNoCisResult(result, navigator, null)
        }

        // Result of the no-expiration-date sheet. That sheet is built from the cis and
        // typedProduct carried by the route event.
        ResultEffect<NoExpirationDateBottomSheetResult> { result ->
            handleNoExpirationDateResult(result, navigator, null)
        }

        // Maps every route event from the view model to one navigation action. The when covers
        // each subtype handled below, including GkAuthScreen, which launches the auth contract
        // with a placeholder Any() input.
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is MarkdownDetailScanRouteEvent.Back -> navigator.pop()
                is MarkdownDetailScanRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
                is MarkdownDetailScanRouteEvent.OpenNoCisBottomSheet -> {
                    // This sheet is built without arguments, so anything it needs must come from
                    // its own state or be sent back through NoCisBottomSheetResult.
                    navigator.showBottomSheet(
                        NoCisBottomSheetWithExpirationDate()
                    )
                }

                is MarkdownDetailScanRouteEvent.OpenNoExpirationDateBottomSheet -> {
                    // The sheet gets the cis and typed product straight from the route event, not
                    // from uiState, so it reflects the product as it was when the view model
                    // emitted the event.
                    navigator.showBottomSheet(
                        NoExpirationDateBottomSheet(
                            cis = routeEvent.cis,
                            typedProduct = routeEvent.typedProduct
                        )
                    )
                }

                is MarkdownDetailScanRouteEvent.OpenEnterManuallyBottomSheet -> {
                    // Unlike the other sheets, this one goes through showBottomSheetM3. Its title
                    // is read from resources through the activity at the moment the event is
                    // handled.
                    navigator.showBottomSheetM3(
                        ManualEnterBottomSheet(
                            title = activity.getString(R.string.enter_plu)
                        )
                    )
                }

                is MarkdownDetailScanRouteEvent.OpenAppSettings -> { router.openSystemAppSetting(activity) }
                is MarkdownDetailScanRouteEvent.RestoreAlcoholStamp -> {
                    // The restore screen receives only the plu, name, category name and photo URL
                    // from the event. It is pushed with a slide from bottom to top, and its
                    // outcome comes back through the RestoreAlcoholStampScreenResult effect above.
                    navigator.push(
                        RestoreAlcoholStampScreen(
                            UiRestoreAlcoholStampData(
                                plu = routeEvent.plu,
                                name = routeEvent.name,
                                categoryName = routeEvent.categoryName,
                                photoUrl = routeEvent.photoUrl
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )

                }

                is MarkdownDetailScanRouteEvent.Result -> pop(
                    navigator,
                    MarkdownDetailScanScreenResult::class.java.canonicalName as String,
                    MarkdownDetailScanScreenResult(routeEvent.markdownDetailScanData)
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // InitEffect posts Init with the constructor data; this is the only place the view model
        // learns which markdown data the screen works on.
        InitEffect { viewModel.postEvent(MarkdownDetailScanUIEvent.Init(data)) }
        AppTheme(true) {
            // System bars are given a transparent colour, so the scanner content can draw behind
            // them. The scanner views then use systemBarsPadding.
            SystemUi(AppTheme.colors.transparent) {

                // Dismissing a message sets uiMessage to null. That re-enables both scanners,
                // whose enabled flags need uiMessage == null, and changes the key of the
                // LaunchedEffect below.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })

                // Keyed on the message itself, so this reruns each time a different message is
                // set.
                LaunchedEffect(uiMessage) { showUiMessage(uiMessageHostState) }

                // remember keeps the device check from running again on every recomposition; it is
                // evaluated once while this composable stays in the composition.
                val isPortableTerminal: Boolean =
                    remember { MobileDevice.defineDevice().isPortableTerminal() }

                // The top bar's cross icon posts the same BackClick as the system back press, so
                // both exits take the same path through the view model.
                val navigationIcon: @Composable () -> Unit = {
                    IconButton(
                        onClick = { postEvent(MarkdownDetailScanUIEvent.BackClick) },
                        content = { Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconWhite) })
                }

                // Set only when the current product is an alcohol set.
                val topBarTitle: String = uiState.product?.takeIf { product ->
                    product is UiMarkdownTypedProduct.UiAlcoholSetProduct
                }?.let {
                    // stringResource is called inside let, so the resource lookup happens only for
                    // an alcohol set. A null product, or any other type, falls through to orEmpty
                    // and gives "".
                    stringResource(R.string.alcohol_set)
                }.orEmpty()

                // Full-screen box with the background5 colour. The loader and the scanner views
                // are drawn inside it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5),
                    contentAlignment = Alignment.TopStart
                ) {
                    // LoaderV2 is driven by isLoading; its content lambda's BoxScope receiver is
                    // handed on to loaderContent as loaderScope.
                    LoaderV2(isShowLoading = isLoading) {
                        loaderContent(isPortableTerminal, topBarTitle, navigationIcon, uiMessageHostState, this)
                    }
                }
            }
        }
    }

    // Content shown inside the loader: the hardware scanner on portable terminals,
    // the camera scanner otherwise, with their areas and callbacks wired up.
    @Composable
    private fun loaderContent(
        isPortableTerminal: Boolean,
        topBarTitle: String,
        navigationIcon: @Composable () -> Unit,
        uiMessageHostState: UiMessageHostState,
        loaderScope: BoxScope,
    ) {
        // The footer callbacks are remembered with the screen instance as key, so the lambdas stay
        // the same objects across recompositions unless the screen object changes. Each callback
        // only posts a UI event.
        val footerContent: @Composable BoxScope.() -> Unit = {
            FooterBar(
                uiMessageHostState = uiMessageHostState,
                uiMarkdownTypedProduct = uiState.product,
                onEnterManually = remember(this@MarkdownDetailScanScreen) {
                    { postEvent(MarkdownDetailScanUIEvent.EnterManually) }
                },
                onComplete = remember(this@MarkdownDetailScanScreen) {
                    { postEvent(MarkdownDetailScanUIEvent.Complete) }
                },
                onCisNotScanned = remember(this@MarkdownDetailScanScreen) {
                    { postEvent(MarkdownDetailScanUIEvent.CisNotScanned) }
                },
                onRestoreAlcoholStamp = remember(this@MarkdownDetailScanScreen) {
                    { postEvent(MarkdownDetailScanUIEvent.RestoreAlcoholStamp) }
                }
            )
        }
        // The top and bottom area lambdas read uiState.product when they are invoked, so the areas
        // follow the product as the view model updates it.
        val topAreaContent: @Composable BoxScope.() -> Unit = {
            TopAreaContent(
                isPortableTerminal = isPortableTerminal,
                uiMarkdownTypedProduct = uiState.product
            )
        }
        val bottomAreaContent: @Composable BoxScope.() -> Unit = {
            BottomAreaContent(
                uiMarkdownTypedProduct = uiState.product,
                isPortableTerminal = isPortableTerminal
            )
        }
        // Inside this member function, this is the screen itself, so remember(this) uses the same
        // key as the footer callbacks.
        val onBarcode: (UiDetectedBarcode) -> Unit = remember(this) {
            { barcode: UiDetectedBarcode ->
                postEvent(MarkdownDetailScanUIEvent.NewBarcode(barcode))
            }
        }
        // Scanner errors are handed to postError, not turned into a UI event.
        val onError: (Throwable) -> Unit = remember(this) {
            { error: Throwable -> postError(error) }
        }
        val onBack: () -> Unit = remember(this) {
            { postEvent(MarkdownDetailScanUIEvent.BackClick) }
        }

        // The device check picks the input source. Portable terminals get the hardware scanner,
        // which delivers one barcode at a time; other devices get the camera scanner, which
        // delivers a list.
        if (isPortableTerminal) {
            // The hardware scanner is padded away from the system bars here; the camera view gets
            // no such padding. Scanning is on only when nothing is loading and no message is
            // shown, so a barcode cannot arrive while a message waits for dismissal.
            HardwareScannerView(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                footerBar = footerContent,
                topArea = topAreaContent,
                bottomArea = bottomAreaContent,
                onNewBarcode = onBarcode,
                onError = onError,
                onNavigationButtonClick = onBack,
                topBarTitle = topBarTitle,
                navigationIcon = navigationIcon,
                enabled = !isLoading && uiMessage == null
            )
        } else {
            // The CIS and alcohol product types switch the camera to square capture. Plain piece
            // and weight products, and a null product, keep the default capture.
            val isSquareCapture = when (uiState.product) {
                is UiMarkdownTypedProduct.UiWeightWithCisProduct,
                is UiMarkdownTypedProduct.UiPieceWithCisProduct,
                is UiMarkdownTypedProduct.UiAlcoholProduct,
                is UiMarkdownTypedProduct.UiAlcoholSetProduct -> true
                else -> false
            }
            // Only the first barcode of each detected batch is posted. first() throws
            // NoSuchElementException on an empty list, so the camera view must never deliver one.
            // Settings clicks become SettingsClick, and scannerEnabled uses the same
            // loading-and-message rule as the hardware scanner.
            CameraScannerView(
                modifier = Modifier.fillMaxSize(),
                footerBar = footerContent,
                topArea = topAreaContent,
                bottomArea = bottomAreaContent,
                onNewBarcodes = remember(this) {
                    { barcodes: List<UiBarcode> ->
                        postEvent(MarkdownDetailScanUIEvent.NewBarcode(barcodes.first()))
                    }
                },
                onError = onError,
                onNavigationButtonClick = onBack,
                onSystemSettingsClick = remember(this) {
                    { postEvent(MarkdownDetailScanUIEvent.SettingsClick) }
                },
                topBarTitle = topBarTitle,
                navigationIcon = navigationIcon,
                isSquareCapture = isSquareCapture,
                scannerEnabled = !isLoading && uiMessage == null
            )
        }
    }

    // Bottom bar: the message host and the action buttons for the product's type.
    @Composable
    private fun BoxScope.FooterBar(
        uiMessageHostState: UiMessageHostState,
        uiMarkdownTypedProduct: UiMarkdownTypedProduct?,
        onEnterManually: () -> Unit,
        onComplete: () -> Unit,
        onCisNotScanned: () -> Unit,
        onRestoreAlcoholStamp: () -> Unit,
    ) {
        // The column is pinned to the bottom centre of the scanner box and kept clear of the
        // system bars. The message host sits directly above the button bar.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The message host gets its own AppTheme wrapper, apart from the AppTheme(true) that
            // encloses the whole screen.
            AppTheme {
                UiMessageHost(uiMessageHostState = uiMessageHostState)
            }

            // The footer bar has a transparent background and no elevation, so the scanner stays
            // visible behind the buttons.
            AppFooterBar(
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = AppTheme.dimens.offset.dp8),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The buttons depend on the product subtype. A null product falls into
                        // else, which leaves the bar empty.
                        when (uiMarkdownTypedProduct) {
                            is UiPieceProduct -> {
                                // Кнопка "Ввести вручную"
                                AppTextButton(
                                    modifier = Modifier,
                                    onClick = onEnterManually,
                                    text = stringResource(R.string.manual_enter),
                                    contentColor = AppTheme.colors.textPrimary,
                                )
                                // The weighted spacer takes the free width, pushing Complete to
                                // the end of the row and leaving the text button at the start.
                                Spacer(modifier = Modifier.weight(1F))
                                // Кнопка "Завершить"
                                AppPrimaryButton(
                                    modifier = Modifier,
                                    text = stringResource(R.string.complete),
                                    onClick = onComplete,
                                )
                                // Trailing 8dp gap after Complete. The piece-with-CIS and alcohol
                                // branches repeat the same pattern.
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                            }

                            is UiWeightProduct -> {
                                // Кнопка "Ввести вручную"
                                AppTextButton(
                                    modifier = Modifier,
                                    onClick = onEnterManually,
                                    text = stringResource(R.string.manual_enter),
                                    contentColor = AppTheme.colors.textPrimary,
                                )
                            }

                            is UiPieceWithCisProduct -> {
                                // Not scanned is offered only when the CIS is not required. The
                                // spacer after it still pushes Complete to the end when the button
                                // is hidden.
                                if (!uiMarkdownTypedProduct.isCisRequired) {
                                    // Кнопка "Не отсканирован"
                                    AppTextButton(
                                        modifier = Modifier,
                                        onClick = onCisNotScanned,
                                        text = stringResource(R.string.not_scanned),
                                        contentColor = AppTheme.colors.textPrimary,
                                    )
                                }
                                Spacer(modifier = Modifier.weight(1F))
                                // Кнопка "Завершить"
                                AppPrimaryButton(
                                    modifier = Modifier,
                                    text = stringResource(R.string.complete),
                                    onClick = onComplete,
                                )
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                            }

                            is UiWeightWithCisProduct -> {
                                // This branch has no Complete button. When the CIS is required,
                                // the Not scanned button is hidden too and the bar shows no
                                // buttons at all.
                                if (!uiMarkdownTypedProduct.isCisRequired) {
                                    // Кнопка "Не отсканирован"
                                    AppTextButton(
                                        modifier = Modifier,
                                        onClick = onCisNotScanned,
                                        text = stringResource(R.string.not_scanned),
                                        contentColor = AppTheme.colors.textPrimary,
                                    )
                                }
                            }

                            is UiAlcoholProduct,
                            is UiAlcoholSetProduct,
                            -> {
                                // Кнопка "Восстановить маркировку алкоголя"
                                AppTextButton(
                                    modifier = Modifier,
                                    onClick = onRestoreAlcoholStamp,
                                    text = stringResource(R.string.to_restore_alcohol_stamp),
                                    contentColor = AppTheme.colors.textPrimary,
                                )
                                // Alcohol and alcohol-set products share one layout: restore the
                                // alcohol stamp at the start, Complete at the end.
                                Spacer(modifier = Modifier.weight(1F))
                                // Кнопка "Завершить"
                                AppPrimaryButton(
                                    modifier = Modifier,
                                    text = stringResource(R.string.complete),
                                    onClick = onComplete,
                                )
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                            }

                            else -> {}
                        }
                    }
                },
                backgroundColor = AppTheme.colors.transparent,
                elevation = 0.dp,
            )
        }
    }

    // Top area of the screen: what to scan for the product's type, then the product's name with PLU.
    @Composable
    private fun BoxScope.TopAreaContent(isPortableTerminal: Boolean, uiMarkdownTypedProduct: UiMarkdownTypedProduct?) {
        // With no product yet, nothing is drawn in the top area.
        uiMarkdownTypedProduct?.let { typedProduct ->

            val descripTionID = when (typedProduct) {
                is UiMarkdownTypedProduct.UiPieceProduct -> R.string.scan_product_barcodes
                is UiMarkdownTypedProduct.UiWeightProduct -> R.string.scan_product_barcode
                is UiMarkdownTypedProduct.UiPieceWithCisProduct -> R.string.scan_product_cises
                is UiMarkdownTypedProduct.UiWeightWithCisProduct -> R.string.scan_product_cis
                is UiMarkdownTypedProduct.UiAlcoholProduct -> R.string.scan_product_alcohol_stamps
                is UiMarkdownTypedProduct.UiAlcoholSetProduct -> R.string.scan_alcohol_stamps_from_alcohol_set
            }
            // Each product subtype has its own instruction string. The when lists all six subtypes
            // and has no else branch.
            val description = stringResource(descripTionID)
            // Two lines: the name, then the PLU. A product named "Milk" with PLU 123 gives
            // "Milk\nPLU 123".
            val title = "${typedProduct.uiProduct.name}\nPLU ${typedProduct.uiProduct.plu}"

            // The text column is centred in the top area and stretched across its width with side
            // padding; each text is centred inside it.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The instruction uses the attention colour on portable terminals and the primary
                // text colour on other devices.
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    style = AppTheme.typography.body1,
                    color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                )
                // 4dp gap between the instruction and the name/PLU line.
                Spacer(Modifier.height(AppTheme.dimens.offset.dp4))
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    style = AppTheme.typography.body1Medium,
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    // Draws the scanned quantity, or for an alcohol set the current set progress
    // and the number of completed sets, at the bottom end of the box.
    @Composable
    private fun BoxScope.BottomAreaContent(
        uiMarkdownTypedProduct: UiMarkdownTypedProduct?,
        isPortableTerminal: Boolean,
    ) {
        // Piece, piece-with-CIS and alcohol products show one counter. An alcohol set shows set
        // progress. A null product and both weight types draw nothing.
        when (uiMarkdownTypedProduct) {
            null -> {}
            is UiMarkdownTypedProduct.UiPieceProduct,
            is UiMarkdownTypedProduct.UiPieceWithCisProduct,
            is UiMarkdownTypedProduct.UiAlcoholProduct -> {
                // The else branch exists only to make this when exhaustive; the outer branch lets
                // through just the three types listed.
                val numberForMarkdown = when (uiMarkdownTypedProduct) {
                    is UiMarkdownTypedProduct.UiPieceProduct -> {
                        (uiMarkdownTypedProduct.quantity ?: 0).toString()
                    }

                    is UiMarkdownTypedProduct.UiPieceWithCisProduct -> {
                        // The CIS type shows how many CIS codes have been scanned, not a quantity.
                        uiMarkdownTypedProduct.scannedCis.toString()
                    }

                    is UiMarkdownTypedProduct.UiAlcoholProduct -> {
                        // The alcohol type shows how many alcohol stamps have been scanned.
                        uiMarkdownTypedProduct.scannedAlcoholStamps.toString()
                    }

                    else -> {
                        "0"
                    }
                }

                // The bottom gap depends on the device. Portable terminals get the dp40 offset,
                // tablets dp32, and other devices the standard side offset. The alcohol-set branch
                // uses the same rule.
                val bottomPadding = if (isPortableTerminal) {
                    AppTheme.dimens.offset.dp40
                } else if (AppTheme.dimens.isTablet) {
                    AppTheme.dimens.offset.dp32
                } else {
                    AppTheme.dimens.offset.side
                }

                // The counter sits in the bottom-end corner, with the number above its label and
                // both right-aligned.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = AppTheme.dimens.offset.side,
                            bottom = bottomPadding,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        text = numberForMarkdown,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h4,
                        textAlign = TextAlign.End,
                    )

                    // The label is the same for all three types, even for CIS and stamp counts.
                    val quantityText = stringResource(R.string.quantity)
                    Text(
                        text = quantityText,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                        textAlign = TextAlign.End,
                    )
                }
            }

            is UiMarkdownTypedProduct.UiAlcoholSetProduct -> {

                val bottomPadding = if (isPortableTerminal) {
                    AppTheme.dimens.offset.dp40
                } else if (AppTheme.dimens.isTablet) {
                    AppTheme.dimens.offset.dp32
                } else {
                    AppTheme.dimens.offset.side
                }

                // IntrinsicSize.Max gives the column the width of its widest row. Both
                // fillMaxWidth rows then share that width, and their values line up at the right
                // edge.
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = AppTheme.dimens.offset.side,
                            end = AppTheme.dimens.offset.side,
                            bottom = bottomPadding,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each row puts its label at the start; the weighted spacer pushes the
                        // value to the end.
                        val currentSetText = stringResource(R.string.current_set)
                        Text(
                            text = currentSetText,
                            modifier = Modifier
                                .padding(end = AppTheme.dimens.offset.side)
                                .alignByBaseline(),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1,
                            textAlign = TextAlign.Start,
                        )

                        Spacer(modifier = Modifier.weight(1f))

                        // Progress inside the current set. With 2 stamps scanned in a set of 6,
                        // this shows "2 / 6".
                        val currentAlcoholSetText =
                            "${uiMarkdownTypedProduct.currentAlcoholStampsInSet} / ${uiMarkdownTypedProduct.alcoholSetSize}"
                        // alignByBaseline lines up the body1 label with the larger h5 value along
                        // their text baselines.
                        Text(
                            text = currentAlcoholSetText,
                            modifier = Modifier.alignByBaseline(),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.h5,
                            textAlign = TextAlign.End,
                        )
                    }

                    // 8dp gap between the current-set row and the completed-sets row.
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        val quantitySetsText = stringResource(R.string.quantity_sets)
                        Text(
                            text = quantitySetsText,
                            modifier = Modifier
                                .padding(end = AppTheme.dimens.offset.side)
                                .alignByBaseline(),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1,
                            textAlign = TextAlign.Start,
                        )

                        Spacer(modifier = Modifier.weight(1f))

                        // Number of finished sets, shown in h5 like the current-set progress
                        // above.
                        val completedSetsText = uiMarkdownTypedProduct.completedAlcoholSets.toString()
                        Text(
                            text = completedSetsText,
                            modifier = Modifier.alignByBaseline(),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.h5,
                            textAlign = TextAlign.End,
                        )
                    }
                }
            }

            is UiMarkdownTypedProduct.UiWeightProduct,
            is UiMarkdownTypedProduct.UiWeightWithCisProduct -> {}
        }
    }
}

/*
 * Shows a barcode scanning screen for one marked product, with its name, PLU and a
 * scanned-versus-required counter, and turns scans, taps and back presses into UI events for its
 * view model. The screen class builds the view model, posts an Init event carrying its data, and
 * passes remembered callbacks to a private content composable. That composable picks a hardware
 * scanner view on portable terminals and a camera scanner view otherwise. Route events coming back
 * from the view model are mapped to navigation, system settings, an activity-result login launcher
 * or a production date bottom sheet, whose result is read and posted back as an event.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.acceptance.AcceptanceScreen
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheet
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetResult
import ru.x5.mrm.acceptance.ui.markedProduct.MarkedProductScreen
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model.MarkedProductScanControlCisesRouteEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model.MarkedProductScanControlCisesUIEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model.MarkedProductScanControlCisesUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

/**
 * Parcelable screen whose only state is the data passed in, which is sent to the view model on
 * init and also used directly when routing to the acceptance screen.
 */
@Parcelize
internal class MarkedProductScanControlCisesScreen(private val data: MarkedProductScanControlCisesScreenData) : VMScreen<
        MarkedProductScanControlCisesUIEvent,
        MarkedProductScanControlCisesUIState,
        MarkedProductScanControlCisesRouteEvent>() {

    /**
     * Obtains the screen's view model with the Compose viewModel() helper, typed as the base view
     * model with this screen's event, state and route types.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            MarkedProductScanControlCisesUIEvent,
            MarkedProductScanControlCisesUIState,
            MarkedProductScanControlCisesRouteEvent, *> {
        return viewModel<MarkedProductScanControlCisesViewModel>()
    }

    /**
     * Builds the UI: posts the init event, then wraps the content in the app theme and system UI.
     * It hands the view model's state, message and loading holders to the content along with
     * callbacks that only post events or errors.
     */
    @Composable
    override fun ScreenContent() {
        // Keyed on this screen object, so the same lambda instance survives recomposition and
        // InitEffect is given an unchanging callback.
        val init = remember<() -> Unit>(this) {
            {
                postEvent(MarkedProductScanControlCisesUIEvent.Init(data))
            }
        }
        InitEffect(init)

        AppTheme(true) {
            SystemUi(AppTheme.colors.transparent) {

                // These are state holders, not snapshots; the content reads .value itself, so
                // later changes recompose only the readers.
                val state = viewModel.uiState
                val uiMessageState = viewModel.uiMessageState
                val uiLoadingState = viewModel.uiLoadingState

                // Each callback is remembered against this screen so scanner views get stable
                // lambdas; every one of them only forwards to postEvent or postError.
                val newBarcode = remember<(UiBarcode) -> Unit>(this) {
                    { barcode: UiBarcode ->
                        postEvent(MarkedProductScanControlCisesUIEvent.NewBarcode(barcode))
                    }
                }
                // Scanner failures are not sent as a UI event; they go through postError with the
                // throwable unchanged.
                val showErrorWithSound = remember<(Throwable) -> Unit>(this) {
                    { postError(it) }
                }
                val settingsClick = remember<() -> Unit>(this) {
                    {
                        postEvent(MarkedProductScanControlCisesUIEvent.SettingsClick)
                    }
                }
                val onCloseClick = remember<() -> Unit>(this) {
                    {
                        postEvent(MarkedProductScanControlCisesUIEvent.CloseClick)
                    }
                }
                MarkedProductScanControlCisesContent(
                    state,
                    uiMessageState,
                    uiLoadingState,
                    newBarcode,
                    showErrorWithSound,
                    settingsClick,
                    onCloseClick,
                )
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val activity = LocalContext.current.getActivity()
        // Only a successful login result posts GkAuthSuccess; a false result is ignored and
        // nothing is posted.
        val onGkAuthResult = remember(this) {
            { result: Boolean ->
                if (result) postEvent(MarkedProductScanControlCisesUIEvent.GkAuthSuccess)
            }
        }
        // The launcher has to be registered during composition, so it is created here and only
        // launched later, when the GkAuth route event arrives.
        val authGk = rememberLauncherForActivityResult(router.contractGKAuth(), onGkAuthResult)

        val onCloseClick = remember<() -> Unit>(this) {
            {
                postEvent(MarkedProductScanControlCisesUIEvent.CloseClick)
            }
        }
        // A system back press posts the same CloseClick event as the cross icon, so the view model
        // decides the outcome for both.
        BackHandler(onBackPressed = onCloseClick)

        // Result of the production date bottom sheet, stored under the result class name
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // The safe cast yields null when nothing is stored under the key or the stored value has
        // another type, and in both cases no event is posted.
        val productionDateResult = resultManager.getResult(
            EnterProductionDateBottomSheetResult::class.java.canonicalName!!
        ) as? EnterProductionDateBottomSheetResult
        // Keyed on the result object, so the block runs again only when a different result
        // instance is read.
        LaunchedEffect(productionDateResult) {
            // Positional destructuring drops the first component; the second, third and fourth
            // components become scannedCis, scannedEan and productionDate, so reordering the
            // result's properties would mix these values up.
            productionDateResult?.let { (_, cis, ean, productionDate) ->
                postEvent(
                    MarkedProductScanControlCisesUIEvent.EnterProductionDateResult(
                        scannedCis = cis,
                        scannedEan = ean,
                        productionDate = productionDate
                    )
                )
            }
            // Cleared after posting, and also when no result was found, so the same stored value
            // is not read and posted again on a later pass.
            resultManager.clearResult(EnterProductionDateBottomSheetResult::class.java.canonicalName!!)
        }

        // Rebuilt whenever the navigator, router, activity, launcher or screen changes, so the
        // handler never calls a stale navigator or launcher.
        val onRouteEvent: (MarkedProductScanControlCisesRouteEvent) -> Unit = remember(navigator, router, activity, authGk, this) {
            { routeEvent: MarkedProductScanControlCisesRouteEvent ->
                when (routeEvent) {
                    // The login contract is launched with Any() as its input.
                    MarkedProductScanControlCisesRouteEvent.GkAuth -> authGk.launch(Any())
                    MarkedProductScanControlCisesRouteEvent.SettingsClick -> {
                        router.openSystemAppSetting(activity)
                    }

                    // Back pops this screen, while MarkedProduct and Acceptance replace it, so
                    // this screen is not left on the stack after those two routes.
                    MarkedProductScanControlCisesRouteEvent.Back -> navigator.pop()
                    is MarkedProductScanControlCisesRouteEvent.MarkedProduct -> navigator.replace(
                        MarkedProductScreen(routeEvent.positionId, null),
                    )
                    is MarkedProductScanControlCisesRouteEvent.EnterProductionDate -> navigator.showBottomSheet(
                        EnterProductionDateBottomSheet(data = routeEvent.enterProductionDateData)
                    )

                    // This uses the position id from the screen's own data, unlike MarkedProduct,
                    // which takes its id from the route event.
                    MarkedProductScanControlCisesRouteEvent.Acceptance -> navigator.replace(
                        AcceptanceScreen(data.positionId),
                    )
                }
            }
        }
        // Hands the dispatcher to RouteEventsEffect, which delivers the view model's route events
        // to it.
        RouteEventsEffect(onRouteEvent)
    }
}

/**
 * Stateless layout for both scanner modes. It reads state from the holders it is given and reports
 * user actions only through the callbacks, which lets the preview drive it with plain mutable
 * states.
 */
@Composable
private fun MarkedProductScanControlCisesContent(
    screenState: State<MarkedProductScanControlCisesUIState>,
    messageState: MutableState<UiMessage?>,
    loadingState: State<Boolean>,
    onNewBarcode: (UiBarcode) -> Unit,
    onScanError: (Throwable) -> Unit,
    onSettingsClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Dismissing a message clears the shared holder, which turns the scanner content back on,
    // since it is disabled while a message is set.
    val onMessageDismissed = remember(messageState) { { _: UiMessage -> messageState.value = null } }
    val uiMessageHostState = rememberUiMessageHostState(onDismiss = onMessageDismissed)
    // Restarts whenever the message value changes, so a new message is shown once; the reset to
    // null triggers the effect too, but it does nothing.
    LaunchedEffect(messageState.value) {
        if (messageState.value != null) uiMessageHostState.show(messageState.value!!)
    }
    // Device detection runs once and is kept, so the choice between hardware and camera scanner
    // stays fixed for the life of this composable.
    val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }

    val uiState = screenState.value
    val commonContentModifier = Modifier.fillMaxSize()
    // Scanning input is disabled while loading or while a message is pending. For example, loading
    // false with a message set gives false.
    val isContentEnabled = !loadingState.value && messageState.value == null
    val commonNavigationIcon = @Composable {
        IconButton(onClick = onCloseClick) { Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary) }
    }
    val messageHost = @Composable {
        AppTheme {
            UiMessageHost(uiMessageHostState = uiMessageHostState)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background5),
        contentAlignment = Alignment.TopStart,
        content = {
            LoaderV2(
                isShowLoading = loadingState.value,
                content = {
                    if (isPortableTerminal) {
                        // Portable terminal mode uses the hardware scanner with system bar padding
                        // and the attention-coloured hint, and passes no settings callback.
                        HardwareScannerView(
                            {},
                            { TopAreaContent(uiState.productName, uiState.plu, true) },
                            { BottomAreaContent(uiState.scannedQuantity, uiState.requiredQuantity, true) },
                            onNewBarcode,
                            onScanError,
                            onCloseClick,
                            commonContentModifier.systemBarsPadding(),
                            null,
                            messageHost,
                            commonNavigationIcon,
                            isContentEnabled
                        )
                    } else {
                        // Camera mode gets the settings callback and the unpadded modifier. Its
                        // barcode callback receives a list, and only the first barcode of each
                        // list is forwarded to onNewBarcode; the rest are dropped.
                        CameraScannerView(
                            {},
                            { TopAreaContent(uiState.productName, uiState.plu, false) },
                            {
                                BottomAreaContent(
                                    uiState.scannedQuantity,
                                    uiState.requiredQuantity,
                                    isPortableTerminal = false
                                )
                            },
                            remember(onNewBarcode) {
                                { barcodes: List<UiBarcode> -> onNewBarcode(barcodes.first()) }
                            },
                            onScanError,
                            onCloseClick,
                            onSettingsClick,
                            commonContentModifier,
                            null,
                            messageHost,
                            commonNavigationIcon,
                            true,
                            isContentEnabled
                        )
                    }
                }
            )
        }
    )
}

/**
 * Centred header with the DataMatrix scan hint and, below it, the product name with its PLU on a
 * second line. With the preview values the second text reads the product name, a line break, then
 * "PLU 6743654".
 */
@Composable
private fun BoxScope.TopAreaContent(
    productName: String,
    plu: String,
    isPortableTerminal: Boolean
) {
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            // Надпись : подсказка о сканировании DataMatrix
            Text(
                text = stringResource(R.string.scan_product_datamatrix),
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(AppTheme.dimens.offset.dp4))
            // Надпись : название и PLU продукта
            Text(
                text = "$productName\nPLU $plu",
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1Medium,
                textAlign = TextAlign.Center,
            )
        }
    )
}

/**
 * Bottom-right counter showing the scanned and required quantities, with a label under it and
 * bottom padding chosen by device type.
 */
@Composable
private fun BoxScope.BottomAreaContent(
    scannedQuantity: Int,
    requiredQuantity: Int,
    isPortableTerminal: Boolean
) {
    val quantityFormatter = remember { quantityFormatter() }
    // Portable terminals get dp40. Otherwise tablets get dp32 and other devices dp16, so a phone
    // in camera mode uses dp16.
    val bottomPadding = if (isPortableTerminal) {
        AppTheme.dimens.offset.dp40
    } else {
        if (AppTheme.dimens.isTablet) AppTheme.dimens.offset.dp32 else AppTheme.dimens.offset.dp16
    }
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(
                end = AppTheme.dimens.offset.side,
                bottom = bottomPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
        content = {
            Text(
                text = buildAnnotatedString {
                    // The scanned count keeps the primary colour, while the slash and the required
                    // count use the secondary white colour. For example, 3 scanned out of 6
                    // required shows as 3 followed by a dimmer /6, both numbers passed through the
                    // quantity formatter.
                    append(quantityFormatter.format(scannedQuantity))
                    withStyle(style = SpanStyle(color = AppTheme.colors.textWhiteSecondary)) {
                        append("/")
                        append(quantityFormatter.format(requiredQuantity))
                    }
                },
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h4,
                textAlign = TextAlign.End
            )

            Text(
                text = stringResource(R.string.scanned),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
                textAlign = TextAlign.End,
            )
        }
    )
}

/**
 * Preview of the camera layout on a phone profile, with three of six items scanned, no message and
 * loading off, so the controls show as enabled.
 */
@Preview(name = "markedProductScanAdd", device = "id:Samsung a54", showBackground = true, showSystemUi = true)
@Composable
private fun MarkedProductScanAddScreenPreview() {
    AppTheme {
        MarkedProductScanControlCisesContent(
            screenState = remember {
                mutableStateOf(
                    value = MarkedProductScanControlCisesUIState(
                        productName = "Ещё какая-то тушёнка",
                        plu = "6743654",
                        requiredQuantity = 6,
                        scannedQuantity = 3,
                    )
                )
            },
            messageState = remember { mutableStateOf(null) },
            loadingState = remember { mutableStateOf(false) },
            onNewBarcode = {},
            onScanError = {},
            onSettingsClick = {},
            onCloseClick = {}
        )
    }
}

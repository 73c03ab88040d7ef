/*
 * Renders a barcode-scanning screen for a markdown product: the product name and PLU, a scan
 * instruction, an "N / M" counter with a will-be-deleted caption, and a complete button. User
 * actions and scanned codes go to the view model as UI events through postEvent. The view model
 * answers with route events that pop the stack, return a result, or open system settings. On
 * portable terminals the hardware scanner view hosts the shared top, bottom and footer slots;
 * other devices use the camera scanner view. Rendering reads uiState, isLoading and uiMessage, and
 * clears uiMessage itself when the message host is dismissed.
 */
package ru.x5.mrm.markdown.ui.scan.delete

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiAlcoholProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiAlcoholSetProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiPieceWithCisProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiWeightWithCisProduct
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteRouteEvent
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteUIEvent
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteUIEvent.BackClick
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteUIEvent.Complete
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteUIEvent.Init
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteUIEvent.NewBarcode
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteUIEvent.SettingsClick
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

/**
 * Parcelable screen holding the scan data it was opened with; it is typed on its UI event, UI
 * state and route event models and declares the result type it can hand back when popped.
 */
@Parcelize
class MarkdownDetailScanDeleteScreen(
    private val data: MarkdownDetailScanData,
) : VMScreen<MarkdownDetailScanDeleteUIEvent, MarkdownDetailScanDeleteUIState, MarkdownDetailScanDeleteRouteEvent>(),
    ResultScreen<MarkdownDetailScanDeleteScreenResult> {

    /**
     * Obtains the view model through the standard Compose viewModel() call, so its lifetime
     * follows the current ViewModelStoreOwner rather than this composable.
     */
    @Composable
    override fun getViewModel() = viewModel<MarkdownDetailScanDeleteViewModel>()

    /**
     * Collects the navigation helpers once per composition and maps each route event to a
     * navigation action.
     */
    @Composable
    override fun HandleRouteEvents() {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        // The activity is resolved here because opening the app's system settings needs it rather
        // than a plain context.
        val activity = context.getActivity()
        val router = LocalRouter.currentOrThrow

        // System back is always intercepted and sent to the view model as BackClick, the same
        // event as the toolbar arrow, so the view model decides between popping and other
        // handling.
        BackHandler(enabled = true) { postEvent(BackClick) }

        // Every route event variant is handled in this when: plain back pops, Result pops with
        // data, OpenAppSettings leaves the app for its settings page.
        RouteEventsEffect {
            when (it) {
                is MarkdownDetailScanDeleteRouteEvent.Back -> stackNavigator.pop()
                is MarkdownDetailScanDeleteRouteEvent.Result -> {
                    // Wraps the scan data carried by the route event, not the constructor data, so
                    // any changes the view model made are what the caller receives.
                    val result = MarkdownDetailScanDeleteScreenResult(it.markdownDetailScanData)
                    // Pops this screen and passes the result class's canonical name as the key
                    // together with the result.
                    pop(
                        stackNavigator,
                        MarkdownDetailScanDeleteScreenResult::class.java.canonicalName as String,
                        result,
                    )
                }
                is MarkdownDetailScanDeleteRouteEvent.OpenAppSettings -> router.openSystemAppSetting(activity)
            }
        }
    }

    /**
     * Builds the whole scanning layout; uiState, isLoading and uiMessage are read on each
     * recomposition, so state changes redraw the slots below.
     */
    @Composable
    override fun ScreenContent() {
        // Hands the constructor data to the view model as the Init event.
        InitEffect { postEvent(Init(data)) }

        AppTheme(true) {
            SystemUi(AppTheme.colors.transparent) {
                // On dismiss the message is set to null, which also re-enables scanning through
                // isContentVisible below.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                // Keyed on uiMessage, so the effect restarts whenever the message changes and
                // shows only non-null messages.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }
                // Device detection runs once and is remembered across recompositions, so the
                // scanner choice does not flip while the screen is shown.
                val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }

                val topBarTitle = stringResource(R.string.deletion)
                // Shared by both scanner views; the arrow posts the same BackClick as the system
                // back handler.
                val navigationIcon = @Composable {
                    IconButton(onClick = { postEvent(BackClick) }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The three slot lambdas are built once here and passed to whichever scanner
                    // view is chosen, so both variants show identical footer, top and bottom
                    // content.
                    val bottomBarContent: @Composable BoxScope.() -> Unit = {
                        FooterBar(
                            uiMessageHostState = uiMessageHostState,
                            onComplete = { postEvent(Complete) }
                        )
                    }

                    val topAreaContent: @Composable BoxScope.() -> Unit = {
                        TopAreaContent(
                            isPortableTerminal = isPortableTerminal,
                            uiMarkdownTypedProduct = uiState.product
                        )
                    }

                    val bottomAreaContent: @Composable BoxScope.() -> Unit = {
                        BottomAreaContent(
                            uiMarkdownTypedProduct = uiState.product,
                            numberForDeletion = uiState.numberForDeletion,
                            isPortableTerminal = isPortableTerminal
                        )
                    }

                    // The loader wraps the scanner so a spinner replaces interaction while
                    // isLoading is true.
                    LoaderV2(isShowLoading = isLoading) {
                        // Scanning stays off while loading or while a message is pending, so no
                        // new barcode event is posted until the message is dismissed.
                        val isContentVisible = !isLoading && uiMessage == null

                        if (isPortableTerminal) {
                            // The hardware variant gets systemBarsPadding on its whole area, while
                            // the camera variant fills the screen and only the footer column pads
                            // itself.
                            HardwareScannerView(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .systemBarsPadding(),
                                topBarTitle = topBarTitle,
                                navigationIcon = navigationIcon,
                                enabled = isContentVisible,
                                footerBar = bottomBarContent,
                                topArea = topAreaContent,
                                bottomArea = bottomAreaContent,
                                onNewBarcode = { barcode ->
                                    postEvent(NewBarcode(barcode))
                                },
                                onError = { error ->
                                    postError(error)
                                },
                                onNavigationButtonClick = {
                                    postEvent(BackClick)
                                },
                            )
                        } else {
                            // Square capture is used for the two CIS product types and the two
                            // alcohol types; every other product type, or a null product, gets the
                            // default capture shape.
                            val isSquareCapture = when (uiState.product) {
                                is UiWeightWithCisProduct,
                                is UiPieceWithCisProduct,
                                is UiAlcoholProduct,
                                is UiAlcoholSetProduct -> true
                                else -> false
                            }
                            // Only the camera variant has a settings callback, posted as
                            // SettingsClick, which the view model can answer with OpenAppSettings.
                            CameraScannerView(
                                modifier = Modifier.fillMaxSize(),
                                topBarTitle = topBarTitle,
                                navigationIcon = navigationIcon,
                                isSquareCapture = isSquareCapture,
                                scannerEnabled = isContentVisible,
                                footerBar = bottomBarContent,
                                topArea = topAreaContent,
                                bottomArea = bottomAreaContent,
                                onNewBarcodes = { codes ->
                                    postEvent(NewBarcode(codes.first()))
                                },
                                onError = { error ->
                                    postError(error)
                                },
                                onNavigationButtonClick = {
                                    postEvent(BackClick)
                                },
                                onSystemSettingsClick = {
                                    postEvent(SettingsClick)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Footer pinned to the bottom of the box: the message host sits above the complete button, so
     * messages appear just over the footer bar.
     */
    @Composable
    private fun BoxScope.FooterBar(
        uiMessageHostState: UiMessageHostState,
        onComplete: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The message host is wrapped in its own AppTheme call, separate from the outer
            // AppTheme(true) of the screen.
            AppTheme {
                UiMessageHost(uiMessageHostState = uiMessageHostState)
            }

            // Transparent background and zero elevation let the scanner preview show behind the
            // footer bar.
            AppFooterBar(
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The button only relays the tap to the onComplete callback, which posts
                        // Complete; the view model decides what completion does.
                        AppPrimaryButton(
                            onClick = { onComplete() },
                            text = stringResource(R.string.complete)
                        )
                    }
                },
                backgroundColor = AppTheme.colors.transparent,
                elevation = 0.dp
            )
        }
    }

    /**
     * Draws nothing while the product is null, for example before Init has filled the state.
     */
    @Composable
    private fun BoxScope.TopAreaContent(
        isPortableTerminal: Boolean,
        uiMarkdownTypedProduct: UiMarkdownTypedProduct?,
    ) {
        uiMarkdownTypedProduct?.let {
            // UiPieceWithCisProduct, UiAlcoholProduct and UiAlcoholSetProduct each get their own
            // instruction string; UiWeightWithCisProduct and any other type fall to the else
            // branch and get no instruction text.
            val messageText = when (uiMarkdownTypedProduct) {
                is UiPieceWithCisProduct -> stringResource(R.string.to_scan_cis_for_delete)
                is UiAlcoholProduct -> stringResource(R.string.to_scan_alcohol_stamp_for_delete)
                is UiAlcoholSetProduct -> stringResource(R.string.to_scan_alcohol_stamp_from_set_for_delete)
                else -> ""
            }

            val productName = uiMarkdownTypedProduct.uiProduct.name
            val productPlu = uiMarkdownTypedProduct.uiProduct.plu
            // Two lines built from the product's fields: for name "Milk" and PLU 123 the text
            // reads "Milk" then "PLU 123".
            val titleText = "$productName\nPLU $productPlu"

            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = messageText,
                    color = if (isPortableTerminal) {
                        // The instruction uses the attention color on portable terminals and the
                        // primary text color on camera devices.
                        AppTheme.colors.attention
                    } else {
                        AppTheme.colors.textPrimary
                    },
                    style = AppTheme.typography.body1,
                    textAlign = TextAlign.Center
                )

                // A 4-dp gap separates the instruction from the product title.
                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = titleText,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Bottom-end counter showing how many marks are set for deletion against how many the product
     * has.
     */
    @Composable
    private fun BoxScope.BottomAreaContent(
        uiMarkdownTypedProduct: UiMarkdownTypedProduct?,
        numberForDeletion: Int,
        isPortableTerminal: Boolean,
    ) {
        // Branch order matters: a portable terminal takes dp40 even if the theme also reports a
        // tablet; only non-terminals reach the tablet check.
        val bottomOffset = when {
            isPortableTerminal -> AppTheme.dimens.offset.dp40
            AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
            else -> AppTheme.dimens.offset.side
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = AppTheme.dimens.offset.side,
                    bottom = bottomOffset
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Picks the product's own total: scanned CIS for piece products, scanned stamps for
            // alcohol, completed sets for alcohol sets; weight CIS products, other types and null
            // show 0.
            val numberOfProductStickersTxt = when (uiMarkdownTypedProduct) {
                is UiPieceWithCisProduct -> uiMarkdownTypedProduct.scannedCis
                is UiAlcoholProduct -> uiMarkdownTypedProduct.scannedAlcoholStamps
                is UiAlcoholSetProduct -> uiMarkdownTypedProduct.completedAlcoholSets
                else -> 0
            }

            // With numberForDeletion 2 and a piece product with scannedCis 5 this shows "2 / 5".
            Text(
                text = "$numberForDeletion / $numberOfProductStickersTxt",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h4,
                textAlign = TextAlign.End
            )

            // The caption under the counter is a fixed string that does not change with the
            // product type.
            Text(
                text = stringResource(R.string.will_be_deleted),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
                textAlign = TextAlign.End
            )
        }
    }
}

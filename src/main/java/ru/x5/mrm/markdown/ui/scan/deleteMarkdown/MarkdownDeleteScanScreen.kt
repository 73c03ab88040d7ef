/*
 * Shows the scan screen for removing a markdown from one product: the product name and PLU appear
 * on top, and a scanner fills the rest of the screen. The scanner is a hardware view on portable
 * terminals and a camera view otherwise. Each scan, back press or settings tap goes to the view
 * model as an event through postEvent. The view model's loading and message state turns scanning
 * on and off, and its route events are mapped in HandleRouteEvents to pop, pop with a result, app
 * settings or the GK auth activity.
 */
package ru.x5.mrm.markdown.ui.scan.deleteMarkdown

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.markdown.ui.scan.MarkdownDeleteScanData
import ru.x5.mrm.markdown.ui.scan.deleteMarkdown.model.MarkdownDeleteScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.deleteMarkdown.model.MarkdownDeleteScanUIEvent
import ru.x5.mrm.markdown.ui.scan.deleteMarkdown.model.MarkdownDeleteScanUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

/**
 * Parcelize makes the screen Parcelable together with its constructor property, so data must
 * itself be parcelable for the screen to be saved and restored.
 */
@Parcelize
class MarkdownDeleteScanScreen(
    private val data: MarkdownDeleteScanData
) : VMScreen<MarkdownDeleteScanUIEvent, MarkdownDeleteScanUIState, MarkdownDeleteScanRouteEvent>(),
    ResultScreen<MarkdownDeleteScanScreenResult> {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkdownDeleteScanUIEvent, MarkdownDeleteScanUIState, MarkdownDeleteScanRouteEvent, *> {
        // viewModel() returns the instance held by the current ViewModelStoreOwner, so
        // recompositions keep the same view model and its state.
        return viewModel<MarkdownDeleteScanViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        InitEffect {
            // This screen hands the product data to the view model only through this Init event.
            postEvent(MarkdownDeleteScanUIEvent.Init(data))
        }

        AppTheme(true) {
            SystemUi(statusBarColor = AppTheme.colors.transparent) {
                val messageHost = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )

                // The effect restarts on each new message. onDismiss clears uiMessage, which
                // turns scanning back on, because the scanner is enabled only while uiMessage is null.
                LaunchedEffect(uiMessage) {
                    if (uiMessage != null) {
                        // The !! is needed because uiMessage is a mutable property, so Kotlin
                        // cannot smart-cast it after the null check above.
                        messageHost.show(uiMessage!!)
                    }
                }

                // remember has no keys, so the device check runs once when this content enters
                // composition and is not repeated on recomposition.
                val isPortableTerminal = remember {
                    MobileDevice.defineDevice().isPortableTerminal()
                }

                // Both scanner views use this icon, so their back arrows post the same BackClick
                // that the system back button posts in HandleRouteEvents.
                val navigationIcon: @Composable () -> Unit = {
                    IconButton(onClick = {
                        postEvent(MarkdownDeleteScanUIEvent.BackClick)
                    }, content = {
                        Icon(
                            painter = painterResource(ru.x5.mrm.resources.R.drawable.ic_common_arrow_back),
                            contentDescription = "Назад",
                        )
                    })
                }

                Box(
                    Modifier
                        .fillMaxSize()
                        .background(color = AppTheme.colors.background5),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Both scanner branches also read isLoading in their enabled flags, so no scan
                    // is accepted while the loader is visible.
                    LoaderV2(isShowLoading = isLoading) {
                        if (isPortableTerminal) {
                            // The hardware view delivers one barcode per callback and gets
                            // systemBarsPadding here, while the camera branch fills the screen
                            // without it.
                            HardwareScannerView(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .systemBarsPadding(),
                                footerBar = { FooterBar(messageHost) },
                                topArea = {
                                    TopAreaContent(
                                        isPortableTerminal,
                                        productName = data.productName,
                                        productPlu = data.productPlu,
                                    )
                                },
                                bottomArea = {},
                                onNewBarcode = {
                                    postEvent(MarkdownDeleteScanUIEvent.ScanResult(it))
                                },
                                onError = { postError(it) },
                                onNavigationButtonClick = {
                                    postEvent(MarkdownDeleteScanUIEvent.BackClick)
                                },
                                enabled = !isLoading && uiMessage == null,
                                navigationIcon = navigationIcon,
                            )
                        } else {
                            // The camera callback delivers a list and only its first code is
                            // forwarded; if two codes are read in one pass, the second is ignored.
                            // Only this branch offers the system-settings action, which posts
                            // SettingsClick.
                            CameraScannerView(
                                modifier = Modifier.fillMaxSize(),
                                footerBar = { FooterBar(messageHost) },
                                topArea = {
                                    TopAreaContent(
                                        isPortableTerminal,
                                        productName = data.productName,
                                        productPlu = data.productPlu,
                                    )
                                },
                                bottomArea = {},
                                onNewBarcodes = {
                                    postEvent(MarkdownDeleteScanUIEvent.ScanResult(it.first()))
                                },
                                onError = { postError(it) },
                                onNavigationButtonClick = {
                                    postEvent(MarkdownDeleteScanUIEvent.BackClick)
                                },
                                navigationIcon = navigationIcon,
                                onSystemSettingsClick = { postEvent(MarkdownDeleteScanUIEvent.SettingsClick) },
                                scannerEnabled = !isLoading && uiMessage == null,
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun BoxScope.FooterBar(host: UiMessageHostState) {
        // Because this is a BoxScope extension, align places the message column at the bottom of
        // the enclosing box, under the scanner content.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding(),
        ) {
            // This uses AppTheme with its default argument rather than the true passed for the
            // whole screen, so messages follow that theme variant.
            AppTheme {
                UiMessageHost(uiMessageHostState = host)
            }
        }
    }

    @Composable
    private fun BoxScope.TopAreaContent(
        isPortableTerminal: Boolean,
        productName: String,
        productPlu: String,
    ) {
        val label =
            stringResource(R.string.for_remove_markdown_scan_cis)
        // For productName "Milk" and productPlu "123" this builds "Milk\nPLU 123", which is shown
        // as two centered lines.
        val text = "$productName\nPLU $productPlu"
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side),
        ) {
            // The instruction label is drawn in the attention color on portable terminals and in
            // textPrimary on camera devices.
            Text(
                label,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = when (isPortableTerminal) {
                    true -> AppTheme.colors.attention
                    false -> AppTheme.colors.textPrimary
                },
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1,
            )
            // A small fixed gap separates the instruction from the product lines.
            Spacer(Modifier.height(AppTheme.dimens.offset.dp4))
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1Medium,
            )
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow throws if no ancestor provides a navigator or router, so this screen has
        // to be hosted inside both.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity is taken from the composition context because opening the system app
        // settings needs it.
        val activity = LocalContext.current.activity
        // System back does not pop the screen directly; it posts BackClick, and the view model
        // decides whether to answer with a Back route event.
        BackHandler { postEvent(MarkdownDeleteScanUIEvent.BackClick) }
        // The launcher is registered with rememberLauncherForActivityResult during composition,
        // which is why it is built here and not inside the route-event handler.
        val gkAuth = router.contractGKAuth()

        val launcher = rememberLauncherForActivityResult(gkAuth) {
            // Only a true result posts GkAuthSuccess; a false result posts nothing and the screen
            // stays as it was.
            if (it) postEvent(MarkdownDeleteScanUIEvent.GkAuthSuccess)
        }

        // Each route event maps to one navigation action. Success pops with
        // MarkdownDeleteScanScreenResult, keyed by that type's canonical name, so the receiving
        // screen has to listen under the same key. The cast is needed because Class.canonicalName
        // is nullable in Kotlin.
        RouteEventsEffect {
            when (it) {
                is MarkdownDeleteScanRouteEvent.Back -> navigator.pop()
                is MarkdownDeleteScanRouteEvent.Success -> pop(
                    navigator = navigator,
                    key = MarkdownDeleteScanScreenResult::class.java.canonicalName as String,
                    result = MarkdownDeleteScanScreenResult,
                )
                is MarkdownDeleteScanRouteEvent.OpenAppSettings ->
                    router.openSystemAppSetting(activity)
                is MarkdownDeleteScanRouteEvent.GkAuthScreen -> launcher.launch(Any())
            }
        }
    }
}

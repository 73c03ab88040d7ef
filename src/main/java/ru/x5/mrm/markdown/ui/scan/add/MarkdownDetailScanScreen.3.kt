/*
 * Builds a scan screen that gives its route data to the view model in one Init event and then
 * draws everything from the uiState and isLoading values held by the VMScreen base. Only on
 * devices that are not portable terminals does it show a camera scanner and a scan form: scanned
 * values go to the view model as OnScanSuccess events, and form events are passed on unchanged.
 * The top bar title comes from the route kind, with a second line only for alcohol-set products.
 * When detailLoadError holds a CompositeUiMessage, an error view is added, and its button sends
 * that message back as a ShowSnackerBar event.
 */
package ru.x5.mrm.markdown.ui.scan.add

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.utils.device.MobileDevice

// Screen for scanning a product into a markdown: sends the init event, shows the top bar with
// a back button and draws the loader over the scan content.
class MarkdownDetailScanScreen(
    data: MarkdownDetailScanData,
) : VMScreen<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent>(),
    ResultScreen<MarkdownDetailScanScreenResult> {

    /**
     * The constructor argument is kept as a property so that ScreenContent can read
     * routeParams.kind for the title on every recomposition and pass the whole object to Init.
     */
    private val data: MarkdownDetailScanData = data

    @Composable
    override fun ScreenContent() {
        // The whole data object travels with Init, while everything else on the screen reads state
        // back from the view model rather than from data.
        InitEffect { viewModel.postEvent(MarkdownDetailScanUIEvent.Init(data)) }
        AppTheme(true) {
            SystemUi(AppTheme.colors.transparent) {

                // consumeMessage sets the screen's uiMessage back to null once the host is done
                // with it, so a message that stays in state is handed to the host only once.
                val uiMessageHostState = rememberUiMessageHostState(
                    consumeMessage = { setUiMessage(null) }
                )

                // The effect is keyed on uiMessage, so it restarts whenever a different message
                // value is set; a null value does nothing because of the ?.let.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessage ->
                        (uiMessage as? SimpleUiMessage)?.let {
                            // A SimpleUiMessage is cleared from screen state before it is sent,
                            // while other message types stay set until the host calls
                            // consumeMessage. The local uiMessage still holds the reference, so
                            // the send below uses it after the clear.
                            setUiMessage(null)
                        }
                        sendUiMessage(
                            message = uiMessage,
                            uiMessageState = uiMessageHostState
                        )
                    }
                }

                // The result is remembered, so device detection runs once when this composable
                // enters composition and not on each recomposition. When it is true, neither the
                // scanner nor the form is composed.
                val isPortableTerminal: Boolean =
                    remember { MobileDevice.defineDevice().isPortableTerminal() }

                // The back tap is sent as BackClick through postEvent, not through
                // viewModel.postEvent directly.
                val navigationIcon: @Composable () -> Unit = {
                    IconButton(
                        onClick = { postEvent(MarkdownDetailScanUIEvent.BackClick) },
                        content = {})
                }

                // The second title line exists only for alcohol-set products. For example, a
                // UiAlcoholSetProduct yields the alcohol_set string, while any other product, or a
                // null product, leaves topBarTitle null so the second line is skipped.
                val topBarTitle: String? = uiState.product?.takeIf { product ->
                    product is UiMarkdownTypedProduct.UiAlcoholSetProduct
                }?.let {
                    stringResource(R.string.alcohol_set)
                }

                // The box fills the screen with background5, which is the color that shows through
                // the transparent system bars and top bar wherever nothing else is drawn.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Everything below is passed as content to LoaderV2, together with the
                    // isLoading flag from the base screen.
                    LoaderV2(isLoading) {
                        // This is a nested ScreenContent overload that takes a content lambda with
                        // PaddingValues; it is not a recursive call of the no-argument override it
                        // sits in.
                        ScreenContent { paddingValues: PaddingValues ->
                            // scanner if not portable terminal
                            if (!isPortableTerminal) {
                                // The scanner reads uiState.scannerState. A successful scan value
                                // becomes an OnScanSuccess event, while a scan error is only
                                // logged and causes no change on screen.
                                MarkdownDetailScanner(
                                    state = uiState.scannerState,
                                    modifier = Modifier.fillMaxSize(),
                                    onScanSuccess = { value ->
                                        viewModel.postEvent(
                                            MarkdownDetailScanUIEvent.OnScanSuccess(value)
                                        )
                                    },
                                    onScanError = { throwable ->
                                        Logger.exception(throwable)
                                    }
                                )
                            }

                            // Both topBarColor and backgroundColor are transparent, and the bar is
                            // 96 dp tall to fit up to two text lines. The trailing lambda holds
                            // the screen body under the bar.
                            TopBarLayout(
                                navigationIcon = navigationIcon,
                                horizontalAlignment = Alignment.CenterStart,
                                topBarColor = Color.Transparent,
                                title = {
                                    Column {
                                        // The first title line is the route kind's title with line
                                        // breaks removed and capped at one line, so a multi-line
                                        // title still fits a single row.
                                        LayoutText(
                                            modifier = Modifier.weight(1f).fillMaxHeight(),
                                            horizontalAlignment = Alignment.Start,
                                            verticalArrangement = Arrangement.Top,
                                            text = data.routeParams.kind
                                                .title()
                                                .removeLineBreaks(),
                                            style = LayoutTextStyle.Base14.copy(
                                                textAlign = TextAlign.Start
                                            ),
                                            maxLines = 1
                                        )
                                        // The second line is drawn only when topBarTitle is
                                        // non-null and passes hasContent, and a 4 dp spacer
                                        // separates it from the first line.
                                        topBarTitle?.takeIf { it.hasContent() }?.let {
                                            Spacer(modifier = Modifier.height(4.dp))
                                            LayoutText(
                                                modifier = Modifier
                                                    .padding(horizontal = 4.dp)
                                                    .fillMaxWidth()
                                                    .wrapContentHeight(),
                                                horizontalAlignment = Alignment.Start,
                                                verticalArrangement = Arrangement.Top,
                                                text = it.removeLineBreaks(),
                                                style = LayoutTextStyle.Title20.copy(
                                                    textAlign = TextAlign.Start
                                                ),
                                                maxLines = 1
                                            )
                                        }
                                    }
                                },
                                backgroundColor = Color.Transparent,
                                height = 96.dp
                            ) {
                                // The form gets the full uiState and forwards each of its events
                                // unchanged to the view model. Like the scanner, it is left out on
                                // portable terminals.
                                if (!isPortableTerminal) {
                                    MarkdownDetailScanForm(
                                        uiState = uiState,
                                        modifier = Modifier.padding(vertical = 16.dp),
                                        onEvent = { event -> viewModel.postEvent(event) }
                                    )
                                }

                                // The error view appears only when detailLoadError is a
                                // CompositeUiMessage; any other value shows nothing here. The
                                // icon, title and button text come from that message's resource
                                // ids, and the subtitle uses its messageShort text.
                                uiState.detailLoadError.let { uiMessage ->
                                    (uiMessage as? CompositeUiMessage)?.let {
                                        ErrorView(
                                            modifier = Modifier.padding(16.dp),
                                            icon = {
                                                Image(
                                                    modifier = Modifier.size(32.dp),
                                                    painter = painterResource(id = it.iconId),
                                                    contentDescription = null
                                                )
                                            },
                                            title = {
                                                LayoutText(
                                                    text = stringResource(id = it.titleId),
                                                    style = LayoutTextStyle.Base16,
                                                    color = AppTheme.colors.textPrimary
                                                )
                                            },
                                            subTitle = {
                                                LayoutText(
                                                    modifier = Modifier
                                                        .padding(top = 8.dp)
                                                        .fillMaxWidth(),
                                                    text = it.messageShort,
                                                    style = LayoutTextStyle.Base14,
                                                    horizontalAlignment = Alignment.CenterHorizontally,
                                                    verticalArrangement = Arrangement.Center,
                                                    color = AppTheme.colors.textSecondary
                                                )
                                            },
                                            button1 = { Modifier ->
                                                LayoutActionButton(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    style = LayoutButtonStyle(
                                                        padding = PaddingValues(horizontal = 16.dp)
                                                    ),
                                                    enabled = true,
                                                    showProgress = false,
                                                    theme = LayoutButtonTheme.Normal,
                                                    text = stringResource(id = it.text1Id),
                                                    leftIcon = null,
                                                    rightIcon = null,
                                                    onClick = {
                                                        (uiMessage as? CompositeUiMessage)?.let {
                                                            // The button sends the same CompositeUiMessage back
                                                            // through handleUiEvent as a ShowSnackerBar event,
                                                            // instead of going through postEvent like the other
                                                            // events on this screen.
                                                            viewModel.handleUiEvent(
                                                                MarkdownDetailScanUIEvent.ShowSnackerBar(
                                                                    it
                                                                )
                                                            )
                                                        }
                                                    }
                                                )
                                            }
                                        )
                                    }
                                }

                                // A 16 dp spacer closes the body after the form and any error
                                // view.
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

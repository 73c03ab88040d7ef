/*
 * Shows a list of printers to choose from, with system printers first, then mobile printers, and a
 * divider between them only when both groups have entries. On first composition the screen posts
 * an Init event carrying its screenData to the view model, which fills uiState with the two lists.
 * Tapping a row or the back arrow posts a UI event to the view model. The view model replies with
 * route events that HandleRouteEvents turns into navigation: a Result pops the screen and returns
 * a PrinterListResult to the caller, and Back pops with no result.
 */
package ru.x5.mrm.acceptance.ui.printList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.printList.model.PrinterListRouteEvent
import ru.x5.mrm.acceptance.ui.printList.model.PrinterListScreenData
import ru.x5.mrm.acceptance.ui.printList.model.PrinterListUIEvent
import ru.x5.mrm.acceptance.ui.printList.model.PrinterListUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * The screen holds only screenData, which reaches the view model through the Init event. As a
 * ResultScreen it hands a PrinterListResult back to the screen below it when it is popped.
 */
@Parcelize
class PrinterListScreen(
    private val screenData: PrinterListScreenData
) : VMScreen<
        PrinterListUIEvent,
        PrinterListUIState,
        PrinterListRouteEvent>(),
    ResultScreen<PrinterListResult> {

    /**
     * The view model comes from the viewModel() factory for the current ViewModelStoreOwner, so
     * recompositions reuse the same instance instead of creating a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            PrinterListUIEvent,
            PrinterListUIState,
            PrinterListRouteEvent,
            *> = viewModel<PrinterListViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow

        // The handler is remembered per navigator and screen instance, so a new lambda is built
        // only when one of them changes. A Result event passes the printer and type from the event
        // into PrinterListResult, and the result is keyed by that class's canonical name.
        val routeHandler: (PrinterListRouteEvent) -> Unit = remember(navigator, this) {
            { event: PrinterListRouteEvent ->
                when (event) {
                    is PrinterListRouteEvent.Result -> pop(
                        navigator,
                        PrinterListResult::class.java.canonicalName,
                        PrinterListResult(
                            event.printer,
                            event.type
                        )
                    )

                    is PrinterListRouteEvent.Back -> navigator.pop()
                }
            }
        }

        // Route events from the view model reach the handler above only through this call, so
        // removing it would leave every Result and Back event without navigation.
        RouteEventsEffect(routeHandler)
    }

    @Composable
    override fun ScreenContent() {

        // The remember calls keep the same state holders across recompositions, and reading .value
        // inside the content subscribes it to changes.
        val uiState = remember { viewModel.uiState }
        val messageState = remember { viewModel.uiMessageState }

        // Setting the message to null on dismiss also changes the key of the LaunchedEffect below,
        // so that effect restarts with nothing to show.
        val messageHostState = rememberUiMessageHostState(
            onDismiss = {
                messageState.value = null
            }
        )

        // Keyed on the current message, so each message set is shown once; onDismiss clears it
        // to null.
        LaunchedEffect(key1 = messageState.value) {
            messageState.value?.let { messageHostState.show(it) }
        }
        // Обработка действий при первой загрузке экрана
        LaunchedEffect(key1 = true) {
            // A constant key runs this effect once each time the screen enters composition. If the
            // screen leaves composition and comes back, Init is posted again.
            postEvent(PrinterListUIEvent.Init(screenData))
        }

        AppScaffold(
            modifier = Modifier,
            appScaffoldState = rememberAppScaffoldState(
                uiMessageHostState = messageHostState
            ),
            topBar = {
                AppTopBar(
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                postEvent(PrinterListUIEvent.Back)
                            }
                        ) {
                            Icon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
                        }
                    },
                    title = stringResource(R.string.select_printer)
                )
            },
            backgroundColor = AppTheme.colors.background5,
            content = {
                val systemPrinterList = uiState.value.systemPrinterList
                val mobilePrinterList = uiState.value.mobilePrinterList
                val listState = rememberLazyListState()
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.surface),
                ) {

                    // Padding is applied before clickable, so the click and ripple area is the
                    // inset content and not the padded margin. Each tap sends the printer together
                    // with its own type.
                    items(systemPrinterList) { printer ->
                        PrinterItem(
                            modifier = Modifier
                                .padding(
                                    horizontal = AppTheme.dimens.offset.side,
                                    vertical = AppTheme.dimens.offset.dp8
                                )
                                .clickable {
                                    postEvent(
                                        PrinterListUIEvent.OnPrinterNameClicked(
                                            printer,
                                            printer.type
                                        )
                                    )
                                },
                            printerName = printer.name,
                            type = printer.type
                        )
                    }

                    // The divider appears only when both lists have entries. For example, two
                    // system printers and no mobile printers give two rows and no divider.
                    if (systemPrinterList.isNotEmpty() && mobilePrinterList.isNotEmpty()) {
                        item {
                            ContentDivider()
                        }
                    }

                    // The mobile rows match the system rows above. No item key is given, so rows
                    // are identified by their position in the list.
                    items(mobilePrinterList) { printer ->
                        PrinterItem(
                            modifier = Modifier
                                .padding(
                                    horizontal = AppTheme.dimens.offset.side,
                                    vertical = AppTheme.dimens.offset.dp8
                                )
                                .clickable {
                                    postEvent(
                                        PrinterListUIEvent.OnPrinterNameClicked(
                                            printer,
                                            printer.type
                                        )
                                    )
                                },
                            printerName = printer.name,
                            type = printer.type
                        )
                    }
                }
            }
        )
    }

    @Composable
    fun PrinterItem(modifier: Modifier, printerName: String, type: PrinterType) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top // Выравнивание текстов по верхней границе
        ) {
            // The when is used as an expression, so it must cover every PrinterType value, and
            // adding a new type will not compile until it gets an icon here.
            val typeIcon = when (type) {
                PrinterType.SYSTEM -> AppTheme.icons.x24.printer
                PrinterType.MOBILE -> AppTheme.icons.x24.printerAir
            }
            Icon(
                icon = typeIcon,
                tint = AppTheme.colors.iconSecondary
            )

            // The start gap is toolbarTitle − icon − side. The caller already pads the row by side
            // and the icon takes icon width, so the text starts exactly toolbarTitle from the row
            // edge, in line with the top-bar title. For example, if toolbarTitle is 72, icon is 24
            // and side is 16, the gap is 32 and the text starts at 16 + 24 + 32 = 72.
            Text(
                text = printerName,
                style = AppTheme.typography.body1,
                modifier = Modifier.padding(start = AppTheme.dimens.offset.toolbarTitle - AppTheme.dimens.size.icon - AppTheme.dimens.offset.side)
            )
        }
    }

}

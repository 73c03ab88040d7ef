/*
 * Shows a screen for picking a printer and choosing which incoming-document reports to print, and
 * handles its navigation. The content is drawn from the view model's uiState, and each user action
 * is posted as a PrintReportsUIEvent. The view model answers with PrintReportsRouteEvent values,
 * which HandleRouteEvents turns into stack pushes, pops, an activity launch or a returned result.
 * A printer picked on PrinterListScreen comes back through ResultEffect as SelectedPrinter, and a
 * successful GkAuth activity result comes back as GkAuthSuccess. Init carrying incomingId is
 * posted from InitEffect when the content composes.
 */
package ru.x5.mrm.acceptance.ui.printReports

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.directSupplierList.DSListScreen
import ru.x5.mrm.acceptance.ui.printList.PrinterListResult
import ru.x5.mrm.acceptance.ui.printList.PrinterListScreen
import ru.x5.mrm.acceptance.ui.printList.model.PrinterListScreenData
import ru.x5.mrm.acceptance.ui.printList.model.mapper.UiPrinterMapper
import ru.x5.mrm.acceptance.ui.printReports.model.PrintReportsRouteEvent
import ru.x5.mrm.acceptance.ui.printReports.model.PrintReportsUIEvent
import ru.x5.mrm.acceptance.ui.printReports.model.PrintReportsUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.banner.ContentBanner
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.checkbox.CheckboxList
import ru.x5.mrm.composeUiComponents.choice.ChoiceCell
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelable so the screen, with the incomingId it was opened for, can be stored in the navigation
 * stack; as a ResultScreen it can hand a PrintReportsScreenResult back to an earlier screen.
 */
@Parcelize
class PrintReportsScreen(
    val incomingId: Long
) : VMScreen<PrintReportsUIEvent, PrintReportsUIState, PrintReportsRouteEvent>(),
    ResultScreen<PrintReportsScreenResult> {

    /**
     * Obtains PrintReportsViewModel through the Compose viewModel helper, so the instance belongs
     * to the current ViewModelStoreOwner and lives across recompositions.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PrintReportsUIEvent, PrintReportsUIState, PrintReportsRouteEvent, *> =
        viewModel<PrintReportsViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // Both lookups throw if no router or stack navigator is provided above this composable.
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // The launcher must be registered during composition, before any GkAuth route event
        // arrives; only the GkAuth branch below launches it.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { isSuccess ->
                if (isSuccess) {
                    // A failed or cancelled authorization posts nothing, so the view model
                    // receives no event in that case.
                    postEvent(PrintReportsUIEvent.GkAuthSuccess)
                }
            }
        )
        // Receives the printer chosen on PrinterListScreen; the result is destructured into code
        // and type and passed on unchanged.
        ResultEffect<PrinterListResult> { result ->
            val (printerCode, printerType) = result
            postEvent(PrintReportsUIEvent.SelectedPrinter(printerCode, printerType))
        }

        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is PrintReportsRouteEvent.Back -> {
                    // Returns to the supplier list when it is on the stack; if popUntil reports
                    // false, only this screen is removed.
                    if (!navigator.popUntil { it is DSListScreen }) {
                        navigator.pop()
                    }
                }

                is PrintReportsRouteEvent.ChoicePrinter -> {
                    val printerType = routeEvent.printerType
                    // Each printer from the route event is converted with UiPrinterMapper before
                    // being handed to the list screen, together with the printer type the list is
                    // for.
                    val data = PrinterListScreenData(
                        printerListType = printerType,
                        printerList = routeEvent.printerList.map {
                            UiPrinterMapper(it)
                        }
                    )
                    // The list screen slides up from the bottom; its choice returns through the
                    // ResultEffect above.
                    navigator.push(
                        PrinterListScreen(data)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is PrintReportsRouteEvent.Result -> {
                    // The result is returned only when the supplier list is two entries back
                    val twoScreensAgo = navigator.entries.getOrNull(navigator.entries.lastIndex - 2)?.node
                    // With entries [DSListScreen, X, PrintReportsScreen], lastIndex is 2 and index
                    // 0 is checked. With fewer than three entries the index is negative, getOrNull
                    // yields null and the else branch runs.
                    if (twoScreensAgo is DSListScreen) {
                        // Removes this screen first, so the following pop delivers the result from
                        // the intermediate screen back to the supplier list.
                        navigator.pop()
                        // The result is keyed by the canonical class name of
                        // PrintReportsScreenResult, so the receiving screen must listen under that
                        // same key; it carries the printer name from the route event.
                        pop(
                            navigator = navigator,
                            key = PrintReportsScreenResult::class.java.canonicalName as String,
                            result = PrintReportsScreenResult(printerName = routeEvent.printerName)
                        )
                    } else {
                        navigator.pop()
                    }
                }

                is PrintReportsRouteEvent.GkAuth -> {
                    // The contract ignores its input here, so a plain Any() is passed as the
                    // launch argument.
                    openGkAuth.launch(Any())
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Hands incomingId to the view model so it can load the reports and printer data for this
        // document.
        InitEffect { postEvent(PrintReportsUIEvent.Init(incomingId)) }
        // Dismissing the message clears uiMessage, so the same message is not shown again when the
        // effect below restarts.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        // Keyed on uiMessage: each new non-null message restarts the effect and is shown, and a
        // null value shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let {
                uiMessageHostState.show(it)
            }
        }

        // While isLoading is true, LoaderV2 covers the whole scaffold.
        LoaderV2(isLoading) {
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = {
                    AppTopBar(
                        navigationIcon = {
                            IconButton(
                                onClick = { postEvent(PrintReportsUIEvent.Back) },
                                content = { Icon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary) }
                            )
                        },
                        title = stringResource(R.string.print_reports),
                        contentColor = AppTheme.colors.textPrimary,
                        backgroundColor = AppTheme.colors.appbar,
                        elevation = AppTheme.elevations.none
                    )
                },
                bottomBar = {
                    AppFooterBar(
                        collapsedContent = {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(AppTheme.dimens.offset.side),
                                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The print button and the info banner both depend on
                                // isAvailablePrint, so they always appear together.
                                AppPrimaryButton(
                                    text = stringResource(R.string.send_to_print),
                                    enabled = uiState.isAvailablePrint,
                                    modifier = Modifier.weight(1f),
                                    onClick = { postEvent(PrintReportsUIEvent.SendToPrint) }
                                )
                            }
                        }
                    )
                },
                content = { paddingValues ->
                    var elementHeight by remember { mutableIntStateOf(0) }
                    Box(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                    ) {
                        // The banner's measured pixel height is stored in elementHeight and used
                        // as the list's bottom padding.
                        if (uiState.isAvailablePrint) {
                            ContentBanner(
                                title = null,
                                text = stringResource(R.string.selected_documents_printed_in_two_copies),
                                leftIcon = AppTheme.icons.x24.info,
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .onGloballyPositioned { layoutCoordinates ->
                                        elementHeight = layoutCoordinates.size.height
                                    },
                            )
                        } else {
                            // Resets the padding once the banner is gone; otherwise the last
                            // measured height would keep an empty gap.
                            elementHeight = 0
                        }
                        // Bottom padding keeps the list above the banner
                        Column(
                            modifier = Modifier
                                .padding(bottom = with(LocalDensity.current) { elementHeight.toDp() })
                                .fillMaxSize()
                        ) {
                            // Shows the current printer name; tapping it asks the view model to
                            // choose a printer, which leads to the ChoicePrinter route event.
                            ChoiceCell(
                                stringResource(R.string.printer_settings_title),
                                uiState.currentPrinterName,
                                { postEvent(PrintReportsUIEvent.ChoicePrinter) },
                                Modifier
                                    .background(AppTheme.colors.surface)
                                    .padding(horizontal = AppTheme.dimens.offset.side)
                                    .padding(vertical = AppTheme.dimens.offset.dp12)
                            )
                            // For example, a banner 144 px tall at density 3 gives the Column
                            // above 48 dp of bottom padding.
                            Header(stringResource(R.string.what_print))
                            // Keyed on uiState.incomingReports, so the state is recreated whenever
                            // the view model publishes a new report list.
                            val incomingReports by remember(uiState.incomingReports) {
                                mutableStateOf(uiState.incomingReports)
                            }
                            // The surface background is applied only to the checkbox block, not to
                            // the header above it.
                            Column(
                                modifier = Modifier.background(AppTheme.colors.surface)
                            ) {
                                // The checked flag passed to onCheckChange is ignored; only the
                                // report id is sent, and the view model decides the new selection.
                                CheckboxList(
                                    incomingReports,
                                    onCheckChange = { id, _ ->
                                        postEvent(PrintReportsUIEvent.CheckedReport(id))
                                    },
                                )
                            }
                        }
                    }
                }
            )
        }
    }
}

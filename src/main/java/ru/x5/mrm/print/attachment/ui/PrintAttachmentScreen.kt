/*
 * Shows a print screen for one attachment: a header with the attachment described by the screen
 * parameters, a list of printers taken from the view model state, and a print button in the
 * footer. On init the screen posts a Load event with the attachment id, and it keeps the chosen
 * printer in local Compose state seeded from uiState.selectedPrinter. Tapping the button sends a
 * Print event with that printer. Route events from the view model either pop the stack or pop with
 * a PrintAttachmentScreenResult carrying the attachment id, file name and printer name. The screen
 * is Parcelable and writes and reads only its parameters.
 */
package ru.x5.mrm.print.attachment.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentRouteEvent
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenParameters
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenResult
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentUIEvent
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * Screen bound to the print-attachment event, state and route types; screenParameters is its only
 * field, so it is everything the screen restores after parceling and everything the attachment
 * header shows.
 */
internal class PrintAttachmentScreen(
    private val screenParameters: PrintAttachmentScreenParameters
) : VMScreen<
        PrintAttachmentUIEvent,
        PrintAttachmentUIState,
        PrintAttachmentRouteEvent>(),
    ResultScreen<PrintAttachmentScreenResult> {

    /**
     * viewModel() returns the instance held by the current ViewModelStoreOwner, so recompositions
     * reuse one PrintAttachmentViewModel instead of creating a new one each time.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            PrintAttachmentUIEvent,
            PrintAttachmentUIState,
            PrintAttachmentRouteEvent,
            *
            > = viewModel<PrintAttachmentViewModel>()

    /**
     * Both the system back gesture and the toolbar arrow only post BackClick, so neither pops the
     * stack directly; the screen leaves only when the view model answers with a Back route event.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow

        BackHandler {
            postEvent(PrintAttachmentUIEvent.BackClick)
        }

        // For Printed, the result is delivered under the canonical name of
        // PrintAttachmentScreenResult, so a receiver must look it up by that same string; its
        // fields are copied one for one from the route event.
        RouteEventsEffect {
            when (it) {
                is PrintAttachmentRouteEvent.Back -> navigator.pop()
                is PrintAttachmentRouteEvent.Printed -> pop(
                    navigator,
                    key = PrintAttachmentScreenResult::class.java.canonicalName as String,
                    result = PrintAttachmentScreenResult(
                        attachmentId = it.attachmentId,
                        filename = it.filename,
                        printerName = it.printerName
                    )
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Load carries only the attachment id; the other parameter fields are used locally for the
        // header and for parceling.
        InitEffect {
            postEvent(PrintAttachmentUIEvent.Load(screenParameters.attachmentId))
        }
        AppTheme {
            SystemUi {
                // onDismiss sets uiMessage back to null, which changes the key of the
                // LaunchedEffect below; that effect then runs with null and shows nothing, so each
                // later non-null message is shown once.
                val messageHostState = rememberUiMessageHostState(
                    onDismiss = {
                        uiMessage = null
                    }
                )

                LaunchedEffect(uiMessage) {
                    uiMessage?.let { messageHostState.show(it) }
                }
                // The local selection is re-created whenever uiState.selectedPrinter changes, and
                // user taps update only this local copy until Print is pressed. For example, if
                // the state selects A and the user taps B, B is highlighted; if the state later
                // changes to C, the local value becomes C and B is dropped.
                var selectedPrinter by remember(uiState.selectedPrinter) {
                    mutableStateOf(uiState.selectedPrinter)
                }

                // While isLoading is true, LoaderV2 wraps the whole scaffold, so the list and the
                // print button sit inside the loading state.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = messageHostState),
                        topBar = {
                            AppTopBar(
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            postEvent(PrintAttachmentUIEvent.BackClick)
                                        }
                                    ) {
                                        Icon(
                                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                            contentDescription = null
                                        )
                                    }
                                },
                                title = stringResource(R.string.print_attachment)
                            )
                        },
                        bottomBar = {
                            AppFooterBar(
                                collapsedContent = {
                                    Row(
                                        modifier = Modifier.fillMaxSize(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The button is enabled only while selectedPrinter is
                                        // non-null, which is what keeps the non-null assertion in
                                        // onClick from throwing when the button is tapped; the
                                        // event goes to the view model through
                                        // viewModel.postEvent.
                                        AppPrimaryButton(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = AppTheme.dimens.offset.side),
                                            onClick = {
                                                viewModel.postEvent(
                                                    PrintAttachmentUIEvent.Print(
                                                        selectedPrinter!!
                                                    )
                                                )
                                            },
                                            enabled = selectedPrinter != null,
                                            text = stringResource(R.string.to_print)
                                        )
                                    }
                                }
                            )
                        },
                        backgroundColor = AppTheme.colors.background5
                    ) { padding ->
                        Box(
                            modifier = Modifier
                                .padding(padding)
                                .fillMaxSize()
                        ) {
                            // The list state is remembered inside this Box, so the scroll position
                            // survives recomposition but is not parceled with the screen.
                            val listState = rememberLazyListState()
                            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {

                                // The first list item is a fixed-height header that shows the
                                // attachment being printed, separated from the printers by a
                                // bottom padding.
                                item {
                                    Box(
                                        modifier = Modifier
                                            .padding(bottom = AppTheme.dimens.offset.dp8)
                                            .fillMaxWidth()
                                            .height(AppTheme.dimens.size.listItemMinHeight)
                                            .background(AppTheme.colors.surface)
                                            .padding(horizontal = AppTheme.dimens.offset.side)
                                    ) {
                                        with(screenParameters) {
                                            // The attachment row is capped at toolbarTitle minus
                                            // the side offset minus the icon size, and the fields
                                            // of UiAttachmentItemData are passed straight from the
                                            // screen parameters.
                                            AttachmentItem(
                                                data = UiAttachmentItemData(
                                                    attachmentId = attachmentId,
                                                    fileName = fileName,
                                                    path = path,
                                                    url = url,
                                                    mimeType = mimeType,
                                                    type = type
                                                ),
                                                modifier = Modifier
                                                    .align(Alignment.CenterStart)
                                                    .widthIn(
                                                        max = AppTheme.dimens.offset.toolbarTitle -
                                                            AppTheme.dimens.offset.side -
                                                            AppTheme.dimens.size.icon
                                                    ),
                                            )
                                        }
                                    }
                                }

                                // The index is ignored, and a row counts as active when its
                                // printer equals the local selection, so highlighting follows
                                // equality of the printer models rather than their position. The
                                // callback toggles: with A selected, tapping A clears the
                                // selection, and tapping B replaces it with B.
                                itemsIndexed(uiState.printers) { _, printer ->
                                    PrinterItem(
                                        model = printer,
                                        isActive = printer == selectedPrinter
                                    ) { chosenPrinter ->
                                        // Tapping the selected printer again clears the selection
                                        if (chosenPrinter == selectedPrinter) {
                                            selectedPrinter = null
                                        } else selectedPrinter = chosenPrinter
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
     * Only the parameters are written, in their own format; createFromParcel below reads them back
     * through the parameters' CREATOR, so both sides must stay in step if the screen gains more
     * state.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        screenParameters.writeToParcel(parcel, flags)
    }

    /**
     * The companion object is the Parcelable creator; it rebuilds the screen from the parceled
     * parameters alone, so view model state and local selection are not part of the parcel.
     */
    companion object CREATOR : Parcelable.Creator<PrintAttachmentScreen> {
        override fun createFromParcel(parcel: Parcel) =
            PrintAttachmentScreen(
                PrintAttachmentScreenParameters.CREATOR.createFromParcel(
                    parcel
                )
            )

        /**
         * newArray returns an array of the requested size with every slot null, as
         * Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<PrintAttachmentScreen?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 marks the parcel as containing no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}

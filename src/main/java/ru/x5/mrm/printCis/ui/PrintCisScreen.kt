/*
 * Compose screen for printing CIS codes for one task. It shows the task's product, the counts of
 * codes available and already printed, the chosen printer and a quantity counter, with Complete
 * and Print buttons. User actions become PrintCisUiEvent values sent through postEvent. The screen
 * reads its state from uiState, and navigation arrives as PrintCisRouteEvent values handled in
 * HandleRouteEvents: these pop the stack, launch GK authorization or push the printer list, whose
 * pick returns as a PrinterListResult. Only the task id is saved when the screen is parcelled.
 */
package ru.x5.mrm.printCis.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.acceptance.ui.printList.PrinterListResult
import ru.x5.mrm.acceptance.ui.printList.model.PrinterListScreenData
import ru.x5.mrm.acceptance.ui.printList.screenPrinterList
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.choice.ChoiceCell
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.scaffold.BackdropScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.printCis.ui.mapper.UiPrinterMapper
import ru.x5.mrm.printCis.ui.model.PrintCisRouteEvent
import ru.x5.mrm.printCis.ui.model.PrintCisUiEvent
import ru.x5.mrm.printCis.ui.model.PrintCisUiState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Returns the screen typed as a NavigationNode, so callers need only the node type and the task
 * id.
 */
fun printCisScreen(id: Long): NavigationNode {
    return PrintCisScreen(id)
}

/**
 * taskId is the only constructor state: ScreenContent sends it with Init and writeToParcel saves
 * it. The type arguments bind the screen to its event, state and route-event types.
 */
class PrintCisScreen(private val taskId: Long) : VMScreen<PrintCisUiEvent, PrintCisUiState, PrintCisRouteEvent>() {

    /**
     * The Compose viewModel() helper returns the instance kept by the current ViewModelStoreOwner,
     * so recomposition and configuration changes reuse the same PrintCisViewModel instead of
     * creating a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PrintCisUiEvent, PrintCisUiState, PrintCisRouteEvent, *> =
        viewModel<PrintCisViewModel>()

    /**
     * Wires three sources of navigation: the GK authorization activity result, the result returned
     * by the printer list screen, and route events arriving through RouteEventsEffect.
     */
    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow means this composable needs a stack navigator and a router provided above
        // it in the composition.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The launcher is remembered across recompositions. Only a true result posts
        // GkAuthSuccess; a false result posts nothing, so the screen stays as it was.
        val openGkAuth =
            rememberLauncherForActivityResult(router.contractGKAuth()) { result ->
                if (result) {
                    viewModel.postEvent(PrintCisUiEvent.GkAuthSuccess)
                }
            }

        // Printer chosen on the printer list screen
        ResultEffect<PrinterListResult> { result ->
            postEvent(PrintCisUiEvent.SelectedPrinter(result.printer))
        }
        // Handles three route events, each mapped to one action on the stack navigator or the
        // launcher.
        RouteEventsEffect {
            // LoginGk passes Any() as the launch input. ChoicePrinter converts each domain printer
            // with UiPrinterMapper and wraps them with the printer type in PrinterListScreenData.
            // It then pushes the list screen with a slide-up transition, and the pick comes back
            // through the result effect above.
            when (it) {
                is PrintCisRouteEvent.Back -> navigator.pop()
                is PrintCisRouteEvent.LoginGk -> openGkAuth.launch(Any())
                is PrintCisRouteEvent.ChoicePrinter -> navigator.push(
                    screenPrinterList(
                        PrinterListScreenData(
                            it.printerType,
                            it.printerList.map { printer -> UiPrinterMapper(printer) }
                        )
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                )
            }
        }
    }

    /**
     * Builds the UI: a loader wrapping a scaffold. The scaffold's footer holds the Complete and
     * Print buttons, and its body is a BackdropScaffold given the top bar, an empty slot and the
     * task content.
     */
    @Composable
    override fun ScreenContent() {
        // Init carries taskId so the task can be requested. Until uiState.taskRemarking is set,
        // the product card and counts below render blank and the counter receives 0.
        InitEffect { postEvent(PrintCisUiEvent.Init(taskId)) }

        AppTheme {
            SystemUi {
                // Dismissing the shown message sets uiMessage to null, which restarts the
                // LaunchedEffect below with the null value.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                // Keyed on uiMessage, so every change restarts the effect: a non-null message is
                // shown on the host state and null dismisses the current one.
                LaunchedEffect(uiMessage) {
                    showUiMessage(this@PrintCisScreen, uiMessageHostState)
                }
                val appTopBarState = rememberAppTopBarState()
                // isLoading, read on each recomposition, drives the loader that wraps the whole
                // scaffold.
                LoaderV2(isShowLoading = isLoading) {
                    // The scaffold state reuses the message host state created above, so messages
                    // passed to showUiMessage appear in this scaffold.
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        bottomBar = {
                            AppFooterBar({
                                // Footer row: both buttons have weight 1f, so they split the width
                                // equally around a side-offset spacer.
                                Row(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(horizontal = AppTheme.dimens.offset.side),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Complete and Print only post events. Neither button is
                                    // disabled here, so checks such as a missing printer or a zero
                                    // quantity are not made in this composable.
                                    AppSecondaryButton(
                                        modifier = Modifier.weight(1f),
                                        text = stringResource(R.string.complete),
                                        onClick = {
                                            postEvent(PrintCisUiEvent.Complete)
                                        }
                                    )
                                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                    AppPrimaryButton(
                                        modifier = Modifier.weight(1f),
                                        text = stringResource(R.string.print),
                                        onClick = { postEvent(PrintCisUiEvent.PrintCises) }
                                    )
                                }
                            })
                        },
                        backgroundColor = AppTheme.colors.background5
                    ) { paddingValues ->
                        BackdropScaffold(
                            {
                                // Top bar with the task title and print subtitle. The back arrow
                                // posts BackClick instead of calling the navigator, so leaving the
                                // screen goes through the Back route event handled in
                                // HandleRouteEvents.
                                AppTopBar(
                                    appTopBarState = appTopBarState,
                                    navigationIcon = {
                                        IconButton(onClick = { postEvent(PrintCisUiEvent.BackClick) }) {
                                            Icon(
                                                imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                                                contentDescription = "Back"
                                            )
                                        }
                                    },
                                    title = stringResource(R.string.task),
                                    subtitle = stringResource(R.string.print_CIS),
                                    backgroundColor = AppTheme.colors.backdropSnackbarBackground,
                                    contentColor = AppTheme.colors.textWhite,
                                    contentSecondaryColor = AppTheme.colors.textWhiteSecondary,
                                    contentIconColor = AppTheme.colors.iconWhite,
                                    elevation = AppTheme.elevations.none,
                                )
                            },
                            {},
                            {
                                // Front content fills the backdrop on the surface color and stacks
                                // the instructions, product card, printer choice and quantity
                                // counter from top to bottom.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(AppTheme.colors.surface),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    Column {
                                        // Instruction block: a secondary caption above the task
                                        // instruction text, spaced by dp4 spacers and padded by
                                        // the side offset.
                                        Column(
                                            modifier = Modifier.padding(
                                                horizontal = AppTheme.dimens.offset.side,
                                                vertical = AppTheme.dimens.offset.dp4
                                            )
                                        ) {
                                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
                                            Text(
                                                text = stringResource(R.string.needs_to_be_done),
                                                style = AppTheme.typography.caption,
                                                color = AppTheme.colors.textSecondary
                                            )
                                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
                                            Text(
                                                text = stringResource(R.string.text_task_check_markable_cis),
                                                modifier = Modifier.padding(
                                                    bottom = AppTheme.dimens.offset.dp8
                                                ),
                                                style = AppTheme.typography.body1,
                                                color = AppTheme.colors.textPrimary
                                            )
                                        }
                                        // Full-width band of dp8 height in background10 that
                                        // separates the instructions from the product card; an
                                        // identical band follows the card.
                                        Spacer(
                                            modifier = Modifier
                                                .height(AppTheme.dimens.offset.dp8)
                                                .fillMaxWidth()
                                                .background(AppTheme.colors.background10)
                                        )
                                        // Falls back to the full-size photo when there is no preview
                                        BaseProductCardV2(
                                            uiState.taskRemarking?.let { it.photoUrl ?: it.fullSizePhotoUrl },
                                            uiState.taskRemarking?.name,
                                            null,
                                            uiState.taskRemarking?.plu
                                        ) {
                                            // Card body with two label and count rows: codes
                                            // available for printing and codes already printed.
                                            Column {
                                                Row {
                                                    Text(
                                                        modifier = Modifier.alignByBaseline(),
                                                        text = stringResource(R.string.available_for_printing),
                                                        style = AppTheme.typography.body2,
                                                        color = AppTheme.colors.textSecondary
                                                    )
                                                    // The count and the unit string are joined with a
                                                    // space. With availableForPrint = 12 the text is
                                                    // "12", a space and the unit. With no task loaded,
                                                    // the number part is empty, leaving a space and the
                                                    // unit.
                                                    Text(
                                                        modifier = Modifier
                                                            .padding(start = AppTheme.dimens.offset.dp4)
                                                            .alignByBaseline(),
                                                        text = "${uiState.taskRemarking?.availableForPrint ?: ""} ${
                                                            stringResource(
                                                                R.string.unit_st
                                                            )
                                                        }"
                                                    )
                                                }
                                                // alignByBaseline on both texts aligns label and
                                                // count by their first baseline, which takes
                                                // precedence over the Bottom alignment set on the
                                                // row.
                                                Row(verticalAlignment = Alignment.Bottom) {
                                                    Text(
                                                        modifier = Modifier.alignByBaseline(),
                                                        text = stringResource(R.string.cis_printed),
                                                        style = AppTheme.typography.body2,
                                                        color = AppTheme.colors.textSecondary
                                                    )
                                                    // Same formatting as the available count, using
                                                    // printed; a null task gives an empty number.
                                                    Text(
                                                        modifier = Modifier
                                                            .padding(start = AppTheme.dimens.offset.dp4)
                                                            .alignByBaseline(),
                                                        text = "${uiState.taskRemarking?.printed ?: ""} ${
                                                            stringResource(
                                                                R.string.unit_st
                                                            )
                                                        }"
                                                    )
                                                }
                                            }
                                        }
                                        Spacer(
                                            modifier = Modifier
                                                .height(AppTheme.dimens.offset.dp8)
                                                .fillMaxWidth()
                                                .background(AppTheme.colors.background10)
                                        )
                                        // Shows currentPrinterName as the chosen value. Tapping
                                        // posts ChoicePrinter, but the list screen opens only when
                                        // a ChoicePrinter route event arrives; the chosen printer
                                        // returns through ResultEffect as SelectedPrinter.
                                        ChoiceCell(
                                            header = stringResource(R.string.printer_settings_title),
                                            currentChoice = uiState.currentPrinterName,
                                            onClick = { postEvent(PrintCisUiEvent.ChoicePrinter) },
                                            modifier = Modifier
                                                .background(AppTheme.colors.surface)
                                                .padding(horizontal = AppTheme.dimens.offset.side)
                                                .padding(vertical = AppTheme.dimens.offset.dp12)
                                        )
                                        // Divider inset by the side offset on both ends, between
                                        // the printer choice and the counter.
                                        ContentDivider(startIndent = AppTheme.dimens.offset.side, endIndent = AppTheme.dimens.offset.side)
                                        // Before the task loads, the counter gets 0 as
                                        // availableForPrint. A null value from the counter is sent
                                        // as 1, so the event always carries a number:
                                        // onValueChanged(null) posts ChangeCurrentQuantity(1), and
                                        // onValueChanged(5) posts ChangeCurrentQuantity(5).
                                        CounterBox(
                                            availableForPrint = uiState.taskRemarking?.availableForPrint ?: 0,
                                            quantityToPrint = uiState.quantityToPrint,
                                            onValueChanged = {
                                                postEvent(
                                                    PrintCisUiEvent.ChangeCurrentQuantity(it ?: 1)
                                                )
                                            }
                                        )
                                        // weight(1f) gives this band all the height left in the
                                        // column, so background10 fills the space below the
                                        // counter.
                                        Spacer(
                                            modifier = Modifier
                                                .weight(1f)
                                                .fillMaxWidth()
                                                .background(AppTheme.colors.background10)
                                        )
                                    }
                                }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                            gesturesEnabled = false,
                            backLayerBackgroundColor = AppTheme.colors.backdropSnackbarBackground,
                            frontLayerShape = AppTheme.shapes.large,
                            frontLayerBackgroundColor = AppTheme.colors.background5
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns 0 because the parcel holds only a long and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only taskId is written, and createFromParcel reads it back as the single long. A field added
     * to the parcel needs a matching write here and read there, in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(taskId)
    }

    /**
     * The companion is named CREATOR so Android's Parcelable mechanism finds it as the class's
     * static creator.
     */
    companion object CREATOR : Parcelable.Creator<PrintCisScreen> {

        /**
         * Rebuilds the screen from the one long written by writeToParcel.
         */
        override fun createFromParcel(source: Parcel): PrintCisScreen {
            return PrintCisScreen(source.readLong())
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<PrintCisScreen?> {
            return arrayOfNulls(size)
        }

    }
}

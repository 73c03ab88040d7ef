/*
 * Renders the price-tag printer settings screen from the view model's state holders and turns each
 * user action into an event posted back to the view model. The screen reads three things from the
 * view model: the UI state, a loading flag and a pending message. Messages are shown through a
 * host whose dismissal clears that message state. Init is posted through InitEffect. An optional
 * banner and a list of printer setting items are drawn inside a scaffold wrapped by LoaderV2. A
 * printer-list dialog, controlled by state passed in by the caller, reports the chosen printer and
 * its layout group type as another event.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.PrinterSettings
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model.PrintPriceTagSettingsUIEvent
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model.PrintPriceTagSettingsUIState
import ru.x5.mrm.printPriceTag.printerList.ui.PrinterListDialog
import ru.x5.mrm.printPriceTag.printerList.ui.PrinterListDialogState
import ru.x5.mrm.resources.R

@Composable
fun PrintPriceTagSettingsScreen(
    printerListDialogState: PrinterListDialogState,
    viewModel: BaseScreenViewModelInterface<PrintPriceTagSettingsUIEvent, PrintPriceTagSettingsUIState>,
) {
    // The holders are remembered so the same objects are reused across recompositions; reading
    // their value further down is what makes the screen recompose when they change.
    val uiState = remember { viewModel.uiState }
    val uiLoadingState = remember { viewModel.uiLoadingState }
    val uiMessageState = remember { viewModel.uiMessageState }

    // Dismissing a message sets the message state back to null, so a later message, even an equal
    // one, changes the key of the effect below and is shown again.
    val asHostState = rememberUiMessageHostState(
        onDismiss = remember { { _: UiMessage -> uiMessageState.value = null } },
    )

    // The effect restarts each time the message value changes; for null it shows nothing.
    LaunchedEffect(uiMessageState.value) {
        uiMessageState.value?.let { asHostState.show(it) }
    }

    // The callback is remembered per view model, so InitEffect gets the same lambda instance on
    // every recomposition.
    InitEffect(remember(viewModel) { { viewModel.postEvent(PrintPriceTagSettingsUIEvent.Init) } })

    // LoaderV2 receives the current loading flag and wraps both the scaffold and the dialog.
    LoaderV2(isShowLoading = uiLoadingState.value) {
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = asHostState),
            topBar = {
                AppTopBar(
                    title = stringResource(R.string.print_price_tag_settings_title),
                    navigationIcon = {
                        IconButton(
                            onClick = remember(viewModel) { { viewModel.postEvent(PrintPriceTagSettingsUIEvent.BackClick) } },
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(ru.x5.mrm.print.pricetag.R.drawable.ic_print_price_tag_x_24),
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
        ) { innerPadding ->

            Column(modifier = Modifier.padding(innerPadding)) {

                // The banner stays visible until the view model's state turns this flag off;
                // closing it only posts CloseBanner.
                if (uiState.value.infoBannerVisible) {
                    Banner(
                        message = stringResource(R.string.print_settings_banner_message),
                        leftIcon = AppTheme.icons.x24.info,
                        onClose = remember(viewModel) { { viewModel.postEvent(PrintPriceTagSettingsUIEvent.CloseBanner) } },
                    )
                }

                LazyColumn {
                    val items = uiState.value.items

                    // Each callback captures item.type so the view model can tell which settings
                    // group was tapped or switched; OptionSwitch carries the new checked value
                    // first.
                    items(items) { item ->
                        PrinterSettings(
                            uiItem = item,
                            onChoiceClick = { viewModel.postEvent(PrintPriceTagSettingsUIEvent.ChoiceCellClick(item.type)) },
                            onCheckedChange = { viewModel.postEvent(PrintPriceTagSettingsUIEvent.OptionSwitch(it, item.type)) },
                        )
                    }
                }
            }
        }

        // The dialog's visibility comes from printerListDialogState, which the caller supplies,
        // and each selection is forwarded as SelectedPrinter with the printer and its layout group
        // type.
        PrinterListDialog(
            printerListDialogState = printerListDialogState,
            onSelectedPrinter = remember(viewModel) {
                { printer: PriceTagPrinter, layoutGroupType: LayoutGroupType ->
                    viewModel.postEvent(PrintPriceTagSettingsUIEvent.SelectedPrinter(printer, layoutGroupType))
                }
            }
        )
    }
}

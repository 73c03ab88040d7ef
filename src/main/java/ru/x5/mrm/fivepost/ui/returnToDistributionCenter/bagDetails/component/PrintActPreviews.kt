/*
 * Small composables for a print-act title, a divider and a cross-shaped close icon, followed by
 * two previews of PrintAct. Each preview hands PrintAct a printer list and a remembered
 * MutableState for the selected printer. The print callback only writes the barcode count and the
 * printer to standard output.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlin.collections.buildList
import kotlin.collections.listOf
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.ui.component.FivePostDivider
import ru.x5.mrm.resources.R

/**
 * The title is padded on all sides by the theme's side offset.
 */
@Composable
fun printActTitle() {
    Text(text = stringResource(R.string.five_post_print_act_title), modifier = Modifier.padding(AppTheme.dimens.offset.side))
}

/**
 * Declared on LazyItemScope, so it can only be called from inside a lazy list item.
 */
@Composable
fun LazyItemScope.printActDivider() {
    FivePostDivider()
}

@Composable
fun printActCloseIcon() {
    Icon(
        AppTheme.icons.x24.cross,
        tint = AppTheme.colors.iconPrimary,
    )
}

@Preview
@Composable
fun printActPreviewThreePrinters() {
    // One printer of each type. Only the THERMO one is connectable.
    val availablePrinters = listOf(
        FivePostPrinter(
            title = "Live Printer",
            type = FivePostPrinter.Type.SYSTEM,
            isConnectable = false,
        ),
        FivePostPrinter(
            title = "Mars Printer",
            type = FivePostPrinter.Type.MOBILE,
            isConnectable = false,
        ),
        FivePostPrinter(
            title = "Upiter Printer",
            type = FivePostPrinter.Type.THERMO,
            isConnectable = true,
        )
    )

    // PrintAct receives the MutableState itself rather than its value, starting with no printer
    // selected.
    val selectedPrinter: MutableState<FivePostPrinter?> = remember { mutableStateOf(null) }

    // The third and fourth arguments are positional. Here the third is null, while the other
    // preview passes an empty lambda in that slot.
    PrintAct(
        availablePrinters = availablePrinters,
        selectedPrinter = selectedPrinter,
        null,
        false,
        onPrintAction = { barcodeCount, printer ->
            println("Count $barcodeCount, Printer $printer")
        }
    )
}

@Preview
@Composable
fun printActPreviewManyPrinters() {
    // Twenty MOBILE printers, named "Printer 0" to "Printer 19", to preview a long list.
    val availablePrinters = buildList {
        for (i in 0 until 20) {
            add(
                FivePostPrinter(
                    title = "Printer $i",
                    type = FivePostPrinter.Type.MOBILE,
                    isConnectable = false,
                )
            )
        }
    }

    val selectedPrinter: MutableState<FivePostPrinter?> = remember { mutableStateOf(null) }

    PrintAct(
        availablePrinters = availablePrinters,
        selectedPrinter = selectedPrinter,
        {},
        false,
        onPrintAction = { barcodeCount, printer ->
            println("Count $barcodeCount, Printer $printer")
        }
    )
}

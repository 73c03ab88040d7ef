/*
 * Renders a printer-picking screen for printing a barcode, plus three small standalone icon and
 * text composables. PrintBarcodeContent shows the barcode as the top bar subtitle and lists the
 * given printers. It keeps the chosen printer as local Compose state, seeded from defaultPrinter.
 * Tapping a row only changes that local selection. The bottom button hands the selected printer to
 * onPrint, and the close button calls onDismiss. Everything is wrapped in a full-screen loader
 * driven by isLoading.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__cd_close
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_print_act_print
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_print_barcode_header
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_print_barcode_button
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_print_barcode_title
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.presentation.locators.StatusLocators

/**
 * Close icon whose content description is the localized close string, tinted with the surface
 * foreground colour.
 */
@Composable
fun PrintBarcodeCloseIcon() {
    Icon(
        imageVector = HaloIcons.X24.close,
        contentDescription = stringResource(
            Res.string.status__cd_close
        ),
        tint = HaloTheme.colors.onSurface,
    )
}

/**
 * Label text using the print-act string in the large label style.
 */
@Composable
fun PrintActPrintText() {
    Text(
        text = stringResource(
            Res.string.status__five_post_print_act_print
        ),
        style = HaloTheme.typography.labelLarge,
    )
}

/**
 * Header text in a muted colour, padded on all sides by the m8 spacing token.
 */
@Composable
fun PrintBarcodeHeaderText() {
    Text(
        text = stringResource(
            Res.string.status__five_post_status_print_barcode_header
        ),
        modifier = Modifier.padding(HaloTheme.spacings.m8),
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.labelMedium,
    )
}

/**
 * Stateless apart from the printer selection; the parent owns the printer list, loading flag and
 * both callbacks. No print happens until the bottom button is pressed with a printer selected.
 */
@Composable
fun PrintBarcodeContent(
    barcode: String,
    printers: List<FivePostPrinter>,
    defaultPrinter: FivePostPrinter?,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onPrint: (FivePostPrinter) -> Unit,
) {

    // Состояние выбора принтера
    var selectedPrinter by remember(defaultPrinter) {
        // Keyed on defaultPrinter, so a new default from the parent replaces whatever the user had
        // tapped. A null default starts with nothing selected, which keeps the print button
        // disabled until a row is tapped.
        mutableStateOf(defaultPrinter)
    }


    // The whole Scaffold is the loader's content, so isLoading governs the entire screen as one
    // unit.
    LegacyFullScreenLoader(isLoading) {

        // navigationBarsPadding keeps the bottom print button clear of the system navigation bar;
        // the test tag identifies the screen in UI tests.
        Scaffold(
            modifier = Modifier
                .navigationBarsPadding()
                .testTag("PrintBarcodeContent_Screen"),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.status__five_post_status_print_barcode_title),
                    navigationIcon = {
                        HaloIconButton(
                            modifier = Modifier.testTag("PrintBarcodeContent_CloseButton"),
                            onClick = onDismiss
                        ) {
                            // No content description here, so this icon goes unlabelled for
                            // accessibility; the click handler sits on the surrounding
                            // HaloIconButton.
                            Icon(
                                imageVector = HaloIcons.X24.close,
                                contentDescription = null,
                            )
                        }
                    },
                    subtitle = barcode,
                )
            },
            containerColor = HaloTheme.colors.surface,
            bottomBar = {
                Surface(
                    shadowElevation = HaloTheme.spacings.m2,
                    color = HaloTheme.colors.surface,
                ) {
                    // Enabled only with a selection. The click still re-checks null through let,
                    // because a delegated var cannot be smart-cast, and calls onPrint only with a
                    // non-null printer.
                    HaloPrimaryLargeButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(HaloTheme.spacings.m8)
                            .testTag("PrintBarcodeContent_PrintButton"),
                        enabled = selectedPrinter != null,
                        onClick = { selectedPrinter?.let { onPrint(it) } }
                    ) {
                        // The button label is the print-barcode button string, unlike
                        // PrintActPrintText above.
                        Text(text = stringResource(Res.string.status__five_post_status_print_barcode_button))
                    }
                }
            },
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A small top gap of m4 between the top bar area and the list.
                Spacer(Modifier.height(HaloTheme.spacings.m4))

                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = HaloTheme.colors.surface,
                ) {
                }

                // The list fills the remaining height and scrolls on its own. The bottom content
                // padding keeps the last row from sitting flush against the bottom bar.
                LazyColumn(
                    modifier = Modifier.Companion.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = HaloTheme.spacings.m8)
                ) {
                    // Rows are keyed by printer name, so names must be unique; LazyColumn rejects
                    // duplicate keys. The selected row is found by equality with selectedPrinter,
                    // so FivePostPrinter's equals decides which row shows the check.
                    items(printers, key = { it.name }) { printer ->
                        PrinterItem(
                            printer = printer,
                            isSelected = (selectedPrinter == printer),
                            onClick = { selectedPrinter = printer }
                        )
                    }
                }
            }
        }
    }
}

// Элемент в списке
@Composable
private fun PrinterItem(
    printer: FivePostPrinter,
    isSelected: Boolean,
    onClick: () -> Unit
) {


    // The clickable Surface makes the whole row a tap target. Its test tag is built from the
    // printer name through StatusLocators.
    Surface(
        onClick = onClick,
        color = HaloTheme.colors.surface,
        modifier = Modifier.testTag(StatusLocators.PrintBarcode.printerRow(printer.name)),
    ) {

        Row(
            modifier = Modifier
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m12,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = HaloIcons.X24.printer,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant,
            )

            Spacer(Modifier.width(HaloTheme.spacings.m12))

            // weight(1f) lets the name take all leftover width, which pushes the check icon to the
            // row's end. A selected name switches to the heavier titleMedium style.
            Text(
                text = printer.name,
                modifier = Modifier.Companion.weight(1f),
                color = HaloTheme.colors.onSurface,
                style = if (isSelected) HaloTheme.typography.titleMedium else HaloTheme.typography.bodyLarge,
            )

            // The spacer and check mark appear only for the selected row, so unselected rows end
            // right after the name.
            if (isSelected) {
                Spacer(Modifier.width(HaloTheme.spacings.m8))
                Icon(
                    imageVector = HaloIcons.X24.check,
                    contentDescription = null,
                    tint = HaloTheme.colors.primary,
                )
            }
        }
    }
}

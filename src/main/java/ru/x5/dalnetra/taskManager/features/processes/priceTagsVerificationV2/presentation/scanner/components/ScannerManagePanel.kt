/*
 * Draws the control card shown on the price-tag scanner screen. On the left it shows the scanned
 * count above a line describing the mobile printer state. On the right a single button sends a
 * completion intent. The panel keeps no state of its own: the caller passes the count and the
 * printer status, and receives Intent.CompleteClick through onIntent. A private preview helper
 * renders every printer state at the default width, 320 dp and 400 dp.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__complete
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__mobile_printer_off
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__paper_not_selected
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__paper_yellow
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__paper_white
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__scanned

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeDarkBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model.MobilePrinterStatus

/**
 * Stateless and recomposed whenever scannedCount or printerStatus changes. The caller's modifier
 * is applied to the Card first and then extended with fillMaxWidth, so the card fills whatever
 * width it is given.
 */
@Composable
internal fun ScannerManagePanel(
    scannedCount: Int,
    printerStatus: MobilePrinterStatus,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surface)
    ) {
        // height(IntrinsicSize.Min) sizes the row to its children's minimum intrinsic height. This
        // gives the left column's fillMaxHeight a bounded target, so it matches the row height
        // instead of stretching to all available height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m4,
                    vertical = HaloTheme.spacings.m4
                )
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column all the width left after the button is measured. A long
            // printer message therefore wraps here instead of pushing the button out of the card.
            // SpaceBetween keeps the count row at the top and the printer line at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The count is shown as a plain bold number with no formatting; for example,
                    // 17 renders as "17", followed by the scanned label.
                    Text(
                        text = scannedCount.toString(),
                        color = HaloTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = HaloTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.width(HaloTheme.spacings.m2))
                    Text(
                        text = stringResource(Res.string.features_price_tag_verification_v2__scanned),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium
                    )
                }

                // Because this when is used as an expression, it must cover every
                // MobilePrinterStatus constant. Adding a new constant means mapping it to a string
                // here before the code compiles.
                Text(
                    text = stringResource(
                        when (printerStatus) {
                            MobilePrinterStatus.PRINTER_OFF -> Res.string.features_price_tag_verification_v2__mobile_printer_off
                            MobilePrinterStatus.PAPER_NOT_SELECTED -> Res.string.features_price_tag_verification_v2__paper_not_selected
                            MobilePrinterStatus.PAPER_YELLOW -> Res.string.features_price_tag_verification_v2__paper_yellow
                            MobilePrinterStatus.PAPER_WHITE -> Res.string.features_price_tag_verification_v2__paper_white
                        }
                    ),
                    color = if (printerStatus == MobilePrinterStatus.PRINTER_OFF || printerStatus == MobilePrinterStatus.PAPER_NOT_SELECTED) {
                        // PRINTER_OFF and PAPER_NOT_SELECTED are drawn in the error colour. The
                        // two paper-colour states use the muted onSurfaceVariant colour.
                        HaloTheme.colors.error
                    } else {
                        HaloTheme.colors.onSurfaceVariant
                    },
                    style = HaloTheme.typography.bodyMedium
                )
            }

            // This column has no modifiers, so it takes the button's own size. The row's Top
            // alignment keeps it at the top edge.
            Column(
            ) {
                // This button is the only place the panel emits an intent, and it always sends
                // Intent.CompleteClick. Neither the count nor the printer status disables it.
                HaloPrimaryLargeButton(
                    onClick = { onIntent(Intent.CompleteClick) },
                    content = { Text(stringResource(Res.string.features_price_tag_verification_v2__complete)) }
                )
            }
        }
    }
}

/**
 * When width is null the box fills the preview width. Otherwise requiredWidth forces that exact
 * width, even if the preview's own constraints differ.
 */
@Composable
private fun ScannerManagePanelPreviewContent(width: Dp? = null) {
    Box(
        modifier = width?.let { Modifier.requiredWidth(it) } ?: Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Four panels share the same count of 17 and differ only in printer status, so the text
        // and colour of each state can be compared side by side.
        HaloThemeDarkBackgroundFlowColumnPreview {
            ScannerManagePanel(
                scannedCount = 17,
                printerStatus = MobilePrinterStatus.PRINTER_OFF,
                onIntent = {},
            )
            ScannerManagePanel(
                scannedCount = 17,
                printerStatus = MobilePrinterStatus.PAPER_NOT_SELECTED,
                onIntent = {},
            )
            ScannerManagePanel(
                scannedCount = 17,
                printerStatus = MobilePrinterStatus.PAPER_YELLOW,
                onIntent = {},
            )
            ScannerManagePanel(
                scannedCount = 17,
                printerStatus = MobilePrinterStatus.PAPER_WHITE,
                onIntent = {},
            )
        }
    }
}

/**
 * Renders the panels at the preview's default width.
 */
@Preview
@Composable
internal fun ScannerManagePanelPreview() = ScannerManagePanelPreviewContent()

/**
 * At 320 dp the printer text has the least room beside the button, which shows how it wraps.
 */
@Preview(widthDp = 320)
@Composable
internal fun ScannerManagePanelPreview320() = ScannerManagePanelPreviewContent(width = 320.dp)

/**
 * The 400 dp variant shows the same four states with more room for the left column.
 */
@Preview(widthDp = 400)
@Composable
internal fun ScannerManagePanelPreview400() = ScannerManagePanelPreviewContent(width = 400.dp)

/*
 * Holds one fixed composable lambda that lays out four sample PrinterCard entries in a
 * FlowColumnScope. A LegacyContentDivider sits between each pair of neighbouring cards, so there
 * are three dividers for four cards.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printerAirprint

internal object ComposableSingletonsPrinterCart {
    /**
     * The two TermoPrinter entries use the printer icon and the two MobilePrinter entries use
     * printerAirprint. In each pair the second card is passed selected = true. Every onClick is an
     * empty lambda, so tapping a card here does nothing.
     */
    val lambda_360869392: @Composable FlowColumnScope.() -> Unit = {
        PrinterCard(
            title = "TermoPrinter 1",
            icon = HaloIcons.X24.printer,
            onClick = {},
        )
        LegacyContentDivider()
        PrinterCard(
            title = "TermoPrinter 2",
            icon = HaloIcons.X24.printer,
            selected = true,
            onClick = {},
        )
        LegacyContentDivider()
        PrinterCard(
            title = "MobilePrinter 1",
            icon = HaloIcons.X24.printerAirprint,
            onClick = {},
        )
        LegacyContentDivider()
        PrinterCard(
            title = "MobilePrinter 2",
            icon = HaloIcons.X24.printerAirprint,
            selected = true,
            onClick = {},
        )
    }
}

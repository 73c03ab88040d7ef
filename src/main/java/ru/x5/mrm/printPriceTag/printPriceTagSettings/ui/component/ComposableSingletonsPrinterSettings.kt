/*
 * Provides one shared composable lambda that renders seven PrinterSettings panels stacked in a
 * column. Each panel is built from a UiPrinterSettings with a different mix of settings: title
 * text or a null title, the IP-address button shown or hidden, the cloud printer on or off, and
 * ALL_LAYOUT or SMALL_LAYOUT. Every panel gets empty click handlers, so the lambda only displays
 * these states and triggers no actions.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * The backtick name contains a dollar sign, which breaks class naming rules, so that warning is
 * suppressed.
 */
@Suppress("ClassName")
object `ComposableSingletons$PrinterSettingsKt` {

    /**
     * Created once when the object initializes, so every reference reuses this same lambda
     * instance instead of building a new one.
     */
    internal val `lambda$1218788593`: @Composable () -> Unit = @Composable {
        // Column lays the panels out top to bottom in the order written here.
        Column {
            // This is the fullest variant, with a title, the IP-address button, the cloud printer
            // on and the all-layout group.
            PrinterSettings(
                UiPrinterSettings(
                    titleLabel = "Live Printer",
                    showIpAddressBtn = true,
                    isCloudPrinterOn = true,
                    layoutGroupType = LayoutGroupType.ALL_LAYOUT
                ),
                onIpAddressBtnClick = {},
                onReconnectionBtnClick = {},
            )

            PrinterSettings(
                UiPrinterSettings(
                    titleLabel = "Live Printer",
                    showIpAddressBtn = false,
                    isCloudPrinterOn = true,
                    layoutGroupType = LayoutGroupType.SMALL_LAYOUT
                ),
                onIpAddressBtnClick = {},
                onReconnectionBtnClick = {},
            )

            PrinterSettings(
                UiPrinterSettings(
                    titleLabel = "Live Printer",
                    showIpAddressBtn = false,
                    isCloudPrinterOn = false,
                    layoutGroupType = LayoutGroupType.SMALL_LAYOUT
                ),
                onIpAddressBtnClick = {},
                onReconnectionBtnClick = {},
            )

            // A null titleLabel here and in the last panel shows how the panel looks with no
            // title.
            PrinterSettings(
                UiPrinterSettings(
                    titleLabel = null,
                    showIpAddressBtn = true,
                    isCloudPrinterOn = true,
                    layoutGroupType = LayoutGroupType.ALL_LAYOUT
                ),
                onIpAddressBtnClick = {},
                onReconnectionBtnClick = {},
            )

            PrinterSettings(
                UiPrinterSettings(
                    titleLabel = "Live Printer",
                    showIpAddressBtn = true,
                    isCloudPrinterOn = true,
                    layoutGroupType = LayoutGroupType.SMALL_LAYOUT
                ),
                onIpAddressBtnClick = {},
                onReconnectionBtnClick = {},
            )

            // This is the only variant that pairs the cloud printer off with a visible IP-address
            // button.
            PrinterSettings(
                UiPrinterSettings(
                    titleLabel = "Live Printer",
                    showIpAddressBtn = true,
                    isCloudPrinterOn = false,
                    layoutGroupType = LayoutGroupType.ALL_LAYOUT
                ),
                onIpAddressBtnClick = {},
                onReconnectionBtnClick = {},
            )

            PrinterSettings(
                UiPrinterSettings(
                    titleLabel = null,
                    showIpAddressBtn = true,
                    isCloudPrinterOn = true,
                    layoutGroupType = LayoutGroupType.SMALL_LAYOUT
                ),
                onIpAddressBtnClick = {},
                onReconnectionBtnClick = {},
            )
        }
    }
}

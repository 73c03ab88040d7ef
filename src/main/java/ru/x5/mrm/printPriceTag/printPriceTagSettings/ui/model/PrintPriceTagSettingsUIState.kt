/*
 * Screen state holding the banner flag and printer rows; the rows default to an empty observable
 * list.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.UiPrinterSettings

data class PrintPriceTagSettingsUIState(
    val infoBannerVisible: Boolean,
    val items: SnapshotStateList<UiPrinterSettings> = mutableStateListOf(),
)

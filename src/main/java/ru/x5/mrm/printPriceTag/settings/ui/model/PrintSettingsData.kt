package ru.x5.mrm.printPriceTag.settings.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data model printPriceTag settings layout.
 *
 * @param printers list of printers.
 * @param layouts list of layouts.
 * @param currentPrinter current printer.
 * @param currentLayout current layout.
 */
@Parcelize
data class PrintSettingsData(
    val printers: List<Printer> = listOf(),
    val layouts: List<Layout> = listOf(),
    val currentPrinter: Printer?,
    val currentLayout: Layout?
) : Parcelable

package ru.x5.mrm.acceptance.ui.printList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.printList.model.UiPrinter
import ru.x5.mrm.gk.model.printer.PrinterType

/**
 * [PrinterListResult] result of the printer selection
 */
@Parcelize
data class PrinterListResult(
    /**
     * [printer] full info about selected printer
     */
    val printer: UiPrinter,
    /**
     * [type] of selected printer
     */
    val type: PrinterType
) : Parcelable

package ru.x5.mrm.acceptance.ui.printList.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.gk.model.printer.PrinterType

/**
 * [PrinterListScreenData] data for screen
 */
@Parcelize
class PrinterListScreenData (
    /**
     * [printerListType] type of printers to show
     */
    val printerListType: PrinterType = PrinterType.SYSTEM,
    /**
     * [printerList] printers for the screen
     */
    val printerList: List<UiPrinter> = emptyList()
) : Parcelable

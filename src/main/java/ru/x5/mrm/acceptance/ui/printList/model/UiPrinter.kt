/*
 * Holds a printer's name, type and default flag as a parcelable UI model.
 */
package ru.x5.mrm.acceptance.ui.printList.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.gk.model.printer.PrinterType

@Parcelize
data class UiPrinter(
    val name: String,
    val type: PrinterType,
    val isDefault: Boolean,
) : Parcelable

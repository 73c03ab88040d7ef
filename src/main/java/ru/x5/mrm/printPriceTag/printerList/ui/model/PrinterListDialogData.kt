/*
 * Carries the layout group type, the printer list and the optional current printer name through a
 * Parcel. writeToParcel stores the type by enum name, then the list size and each printer, then
 * the name, and Creator reads them back in that same order.
 */
package ru.x5.mrm.printPriceTag.printerList.ui.model

import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType

class PrinterListDialogData(
    val type: LayoutGroupType = LayoutGroupType.ALL_LAYOUT,
    val printers: List<PriceTagPrinter> = emptyList(),
    val currentPrinterName: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(type.name)
        // The count goes before the elements so the reader knows how many printers follow; two
        // printers give the int 2 and then two parcelables.
        writeInt(printers.size)
        printers.forEach { priceTagPrinter -> writeParcelable(priceTagPrinter, flags) }
        writeString(currentPrinterName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrinterListDialogData> = Creator()
    }

    class Creator : Parcelable.Creator<PrinterListDialogData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PrinterListDialogData = with(parcel) {
            // The type is restored by name, so the stored string must match a LayoutGroupType
            // constant or valueOf throws.
            val type = LayoutGroupType.valueOf(readString()!!)
            val size = readInt()
            PrinterListDialogData(
                type = type,
                // Elements are read as written, without null checks
                printers = ArrayList<PriceTagPrinter?>(size).apply {
                    repeat(size) {
                        add(
                            readParcelable(PrinterListDialogData::class.java.classLoader)
                        )
                    }
                } as List<PriceTagPrinter>,
                currentPrinterName = readString()
            )
        }

        override fun newArray(size: Int): Array<PrinterListDialogData?> {
            return arrayOfNulls(size)
        }
    }

}

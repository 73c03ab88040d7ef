package ru.x5.mrm.printPriceTag.settings.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Type printPriceTag printing settings modal window.
 */
@Parcelize
enum class PrintSettingsType : Parcelable {
    /**
     * QR printer settings.
     */
    QR_PRINTER,

    /**
     * QR layout settings.
     */
    LAYOUTS,

    /**
     * DTO header passport settings.
     */
    DTO_PASSPORT_PRINTERS;
}

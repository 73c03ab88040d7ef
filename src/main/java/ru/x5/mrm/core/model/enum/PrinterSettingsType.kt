/*
 * Enumerates the two printer settings choices, each pairing a numeric id with a string resource
 * title.
 */
package ru.x5.mrm.core.model.enum

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable
import ru.x5.mrm.resources.R

@Deprecated(message = "Double PrinterType")
@Serializable
enum class PrinterSettingsType(val id: Int, @StringRes val title: Int) {
    SYSTEM(0, R.string.printer_settings_system_name),
    MOBILE(1, R.string.printer_settings_mobile_name),
    ;

    companion object {
        /**
         * Throws NoSuchElementException for an unknown id.
         */
        fun of(id: Int) = entries.first { it.id == id }
    }
}

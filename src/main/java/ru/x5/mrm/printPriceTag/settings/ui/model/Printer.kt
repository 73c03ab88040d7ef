/*
 * Describes one printer by id, display name, settings type and whether it is the default.
 */
package ru.x5.mrm.printPriceTag.settings.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.x5.mrm.core.model.enum.PrinterSettingsType

/**
 * Both annotations let one value travel through Android bundles and kotlinx serialization.
 */
@Parcelize
@Serializable
data class Printer(
    val id: String,
    val name: String,
    val type: PrinterSettingsType,
    val isDefault: Boolean
) : Parcelable

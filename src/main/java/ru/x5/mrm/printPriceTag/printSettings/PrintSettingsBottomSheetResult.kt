/*
 * Parcelable result holding one chosen PrintType, so it can travel inside a Bundle.
 */
package ru.x5.mrm.printPriceTag.printSettings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrintSettingsBottomSheetResult(val printType: PrintType) : Parcelable

/*
 * One barcode value with its format, Parcelable; isManuallyEntered stays false unless the creator
 * marks it as typed by hand.
 */
package ru.x5.una.features.scan.defaultScanner.v2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat

@Parcelize
class UiBarcode(
    val value: String,
    val format: UiBarcodeFormat,
    val isManuallyEntered: Boolean = false
) : Parcelable

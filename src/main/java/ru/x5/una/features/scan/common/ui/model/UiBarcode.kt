/*
 * Shared parcelable contract that exposes the raw text value of a UI barcode.
 */
package ru.x5.una.features.scan.common.ui.model

import android.os.Parcelable

sealed interface UiBarcode: Parcelable {
    val value: String
}

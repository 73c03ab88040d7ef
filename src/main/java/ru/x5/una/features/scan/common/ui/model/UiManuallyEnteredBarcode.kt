/*
 * Parcelable barcode holding only text and no format, mapped to EnteredManuallyBarcode.
 */
package ru.x5.una.features.scan.common.ui.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class UiManuallyEnteredBarcode(
    override val value: String,
) : UiBarcode

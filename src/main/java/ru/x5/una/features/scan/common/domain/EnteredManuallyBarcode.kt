/*
 * Barcode whose value was typed in instead of detected.
 */
package ru.x5.una.features.scan.common.domain

data class EnteredManuallyBarcode(override val value: String) : Barcode

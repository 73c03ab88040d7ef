/*
 * Pairs a barcode's text value with the symbology it is reported in.
 */
package ru.x5.dalnetra.aura.common.scan.base

data class Barcode(
    val value: String,
    val format: BarcodeFormat,
)

/*
 * Barcode paired with its detected format, satisfying UiBarcode through value.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class UiDetectedBarcode(override val value: String, val format: UiBarcodeFormat): UiBarcode

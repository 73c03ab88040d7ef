/*
 * Barcode carrying only its text value, with no format attached.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class UiManuallyEnteredBarcode(override val value: String): UiBarcode

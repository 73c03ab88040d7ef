/*
 * Common contract for barcodes: every implementation exposes its text as value.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

interface UiBarcode {

  val value: String
}

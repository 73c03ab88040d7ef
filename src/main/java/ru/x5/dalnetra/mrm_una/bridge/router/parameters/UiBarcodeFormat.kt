/*
 * Lists barcode formats, plus an UNKNOWN entry for a format that is none of the named ones.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

enum class UiBarcodeFormat {
  CODE_128,
  EAN_GS1_128,
  CODE_39,
  EAN_8,
  EAN_13,
  UPC_E,
  UPC_A,
  PDF417,
  DATA_MATRIX,
  QR_CODE,

  UNKNOWN,
}

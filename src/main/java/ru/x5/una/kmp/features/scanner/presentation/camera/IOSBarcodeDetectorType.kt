/*
 * Lists the iOS barcode detection backends that a caller can choose between.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera

enum class IOSBarcodeDetectorType {
  AV_FOUNDATION,
  VISION,
}

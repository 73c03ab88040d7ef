/*
 * Names the three states that the scanner screen content can be in.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera

enum class ScannerContentState {
  INIT,
  PERMISSION_LOCK,
  SCANNER,
}

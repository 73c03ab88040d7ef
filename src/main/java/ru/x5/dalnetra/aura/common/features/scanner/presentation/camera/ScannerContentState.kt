/*
 * Enumerates three states of scanner content: init, permission lock, scanner.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera

enum class ScannerContentState {
    INIT, PERMISSION_LOCK, SCANNER
}

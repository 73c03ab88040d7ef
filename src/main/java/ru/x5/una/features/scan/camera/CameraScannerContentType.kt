/*
 * Declares three content states for the camera scanner and has no behavior of its own.
 */
package ru.x5.una.features.scan.camera

enum class CameraScannerContentType {
    INIT,
    PERMISSION_LOCK,
    SCANNER,
}

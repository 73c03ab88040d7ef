/*
 * Camera device lifecycle states sent to observers, mapped one-to-one from CameraX state types.
 */
package ru.x5.una.kmp.core.ui.camera

enum class CameraDeviceState {

    PENDING, OPENING, OPEN, CLOSING, CLOSED
}

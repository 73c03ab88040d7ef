/*
 * Selects the front-facing or back-facing camera for the controller state.
 */
package ru.x5.una.kmp.core.ui.camera

enum class CameraLens {

    FRONT, BACK
}

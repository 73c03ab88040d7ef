/*
 * Front and back lenses; switch returns the other lens, so calling it twice restores the original.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera

enum class CameraLens { FRONT, BACK }

fun CameraLens.switch(): CameraLens =
    when (this) {
        CameraLens.FRONT -> CameraLens.BACK
        CameraLens.BACK -> CameraLens.FRONT
    }

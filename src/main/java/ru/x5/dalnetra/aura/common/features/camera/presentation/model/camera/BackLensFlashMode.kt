/*
 * Flash modes for the back lens and a way to step through them.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera

enum class BackLensFlashMode { ON, OFF, AUTO }

/**
 * Cycles OFF to ON to AUTO and back to OFF, so three calls return the starting mode.
 */
fun BackLensFlashMode.toggle(): BackLensFlashMode =
    when (this) {
        BackLensFlashMode.OFF -> BackLensFlashMode.ON
        BackLensFlashMode.ON -> BackLensFlashMode.AUTO
        BackLensFlashMode.AUTO -> BackLensFlashMode.OFF
    }

/*
 * Screen state holding lens facing, captured photo paths and flash mode, defaulting to back lens
 * and automatic flash.
 */
package ru.x5.mrm.takePhoto.ui.model

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

data class TakePhotoUIState(
    val selectedCamera: Int = CameraSelector.LENS_FACING_BACK,
    val photos: SnapshotStateList<String> = mutableStateListOf(),
    val flashMode: Int = ImageCapture.FLASH_MODE_AUTO,
)

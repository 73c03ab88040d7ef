/*
 * Serializable parameters for a photo-taking screen: the starting camera lens, the back lens by
 * default, and a multi-photo flag, off by default.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraLens

@Deprecated("")
@Serializable
data class TakePhotoParams(
  val initialLens: CameraLens = CameraLens.BACK,
  val isMultiPhoto: Boolean = false,
)

/*
 * Holds the six colors a file thumbnail is drawn with: container, content, extension text, size
 * text, and the delete icon's content and container.
 */
package ru.x5.una.kmp.ui.components.file

import androidx.compose.ui.graphics.Color

data class UnaFileThumbnailColors(
    val containerColor: Color,
    val contentColor: Color,
    val fileExtensionContentColor: Color,
    val fileSizeContentColor: Color,
    val deleteIconContentColor: Color,
    val deleteIconContainerColor: Color,
)

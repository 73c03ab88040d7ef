/*
 * Holds six colors for a file thumbnail, including its delete icon and that icon's container.
 */
package ru.x5.una.ui.components.v2.file

import androidx.compose.ui.graphics.Color

data class UnaFileThumbnailColors(
    val containerColor: Color,
    val contentColor: Color,
    val fileExtensionContentColor: Color,
    val fileSizeContentColor: Color,
    val deleteIconContentColor: Color,
    val deleteIconContainerColor: Color
)

package ru.x5.mrm.composeResources.icon

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Set of icon for using this in JUIT app
 *
 * @property resourceId resource of image by res/drawable
 * @property imageVector representation of real image, use if resourceId is null
 * @property description description of the image
 * @constructor Create empty JUIT icon
 */
class AppIcon(
    val resourceId: Int? = null,
    val imageVector: ImageVector? = null,
    val description: String? = null,
)

package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.file

import androidx.compose.ui.graphics.Color

/**
 * Colors of a legacy file thumbnail.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
data class LegacyFileThumbnailColors(
    /**
     * Container color.
     */
    val containerColor: Color,
    /**
     * Color of the content.
     */
    val contentColor: Color,
    /**
     * File extension color of the content.
     */
    val fileExtensionContentColor: Color,
    /**
     * File size color of the content.
     */
    val fileSizeContentColor: Color,
    /**
     * Delete icon content color.
     */
    val deleteIconContentColor: Color,
    /**
     * Delete icon container color.
     */
    val deleteIconContainerColor: Color,
)

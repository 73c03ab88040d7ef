package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Thumbnail превью.
 */
object LegacyGalleryImageThumbnail {

    /**
     * Действие миниатюры.
     */
    sealed class Action {

        /**
         * Действие, представленное иконкой.
         *
         * @property icon Иконка действия.
         * @property onClick Обработчик нажатия на действие.
         * @property enabled Активно ли действие.
         */
        class Icon(
            val icon: ImageVector,
            val onClick: (() -> Unit)? = null,
            val enabled: Boolean = true,
        ) : Action()
    }
}

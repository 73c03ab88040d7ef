package ru.x5.mrm.composeUiComponents.image

import ru.x5.mrm.composeResources.icon.AppIcon

/**
 * Компонент для отображения фото-миниатюры в режиме просмотра.
 */
class GalleryImageThumbnail private constructor() {

    /**
     * Действие, в плашке с миниатюрой.
     */
    sealed class Action {

        /**
         * Иконка.
         *
         * @property icon иконка действия.
         * @property onClick обработчик нажатия.
         * @property enabled признак активности иконки.
         */
        class Icon(
            val icon: AppIcon,
            val onClick: (() -> Unit)? = null,
            val enabled: Boolean = true,
        ) : Action()
    }
}

package ru.x5.dalnetra.aura.features.servicesPowers.common.core

/**
 * Модель для отображения картинок, доступных в сети.
 *
 * @property fullSize URL для загрузки полноразмерной картинки.
 * @property thumbnail URL для загрузки сжатой версии картинки.
 */
data class WebImage(
    val fullSize: String? = null,
    val thumbnail: String? = null,
)

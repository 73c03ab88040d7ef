package ru.x5.dalnetra.aura.common.features.products.domain.model

import kotlinx.serialization.Serializable

/**
 * Фотография товара.
 *
 * @property plu Идентификатор товара.
 * @property url ссылка на исходную версию фото.
 * @property photoFullSize полноразмерное фото.
 * @property photoThumbnail уменьшенное фото для превью.
 */
@Deprecated("")
@Serializable
data class ProductPhoto(
    val plu: String,
    val url: String?,
    val photoFullSize: String?,
    val photoThumbnail: String?
)

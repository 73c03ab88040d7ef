package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model

import kotlinx.serialization.Serializable

/**
 * @property id Id темы.
 * @property name Наименование темы.
 * @property mrmAdminParentId Вышестоящий id.
 * @property isNeedAttachment Признак, что нужно вложение.
 */
@Serializable
data class UiSupportRequestsCatalogTheme(
    val id: Int,
    val name: String,
    val mrmAdminParentId: Int? = null,
    val isNeedAttachment: Boolean = false
)

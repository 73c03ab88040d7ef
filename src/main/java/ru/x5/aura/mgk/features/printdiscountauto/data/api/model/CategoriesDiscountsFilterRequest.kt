package ru.x5.aura.mgk.features.printdiscountauto.data.api.model

import kotlinx.serialization.Serializable

/**
 * Модель запроса фильтра автоматических категорий со скидками для валидации.
 *
 * @property cis идентификация компонента. В качестве данного атрибута ожидается тип требуемого компонента
 * (сам компонент указан как значение параметра cis).
 * @property ean идентификация компонента. В качестве данного атрибута ожидается сам код компонента.
 * @property plu идентификация компонента. В качестве данного атрибута ожидается сам код компонента.
 */
@Serializable
data class CategoriesDiscountsFilterRequest(
    val cis: String? = null,
    val ean: String? = null,
    val plu: String? = null,
)

package ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model

import kotlinx.serialization.Serializable

/**
 * Произведенный выбор шаблона.
 */
@Serializable
sealed interface UiLayoutTarget {
    /**
     * Выбранный шаблон предназначен для печати для отдельного продукта, он должен стать его шаблоном по умолчанию.
     *
     * @property id идентификатор продукта.
     * @property plu PLU продукта.
     * @property name Наименование продукта.
     */
    @Serializable
    data class Product(
        val id: String,
        val plu: String,
        val name: String
    ) : UiLayoutTarget

    /**
     * Выбранный шаблон предназначен шаблоном по умолчанию для ценников.
     */
    @Serializable
    data object PriceTag : UiLayoutTarget

    /**
     * Выбранный шаблон предназначен для быстрого выбора очереди.
     */
    @Serializable
    data object Queue : UiLayoutTarget
}

package ru.x5.dalnetra.taskManager.features.products.placement.presentation.model

/**
 * Представление товарной позиции на полке (шельфе)
 * из которой состоит планограмма.
 */
class UiPosition(
    /** Идентификатор.
     * См. также [Position.id][ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Position.id]. */
    val id: String,
    /** [PLU] (код) товара. */
    val plu: String,
    val faceWidth: Int,
    val faceHeight: Int,
    /** Отображаемый номер товарной позиции. */
    val number: Int,
    /** Совпадает ли PLU позиции с выбранным товаром. */
    val isSelected: Boolean,
)

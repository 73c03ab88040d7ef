package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * @param name Название
 * @param plu Код
 * @param photoUrl Ссылка на фото товара
 * @param categoryName Наименование категории
 * @param stocksForMarkdown Доступно для переоценки
 * @param unit Единицы
 * @param markdownAllowed Разрешена переоценка
 */
data class UiMarkdownProduct(
    val id: String,
    val name: String? = null,
    val plu: String? = null,
    val photoUrl: String? = null,
    val categoryName: String? = null,
    val stocksForMarkdown: Float? = null,
    val unit: ProductUnit? = null,
    val markdownAllowed: Boolean = true,
    var isRevealed: Boolean = false,
)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.Serializable

/**
 * Данные по крепкому алкоголю, которые необходимо передать, чтобы выполнить восстановление марки после уценки.
 */
@Serializable
class MarkdownRestoreExciseStampRequest(
    /**
     * Код товара
     */
    val article: String,
    /**
     * Крепость напитка
     */
    val rank: String,
    /**
     * Номер акцизной марки
     */
    val number: String
)

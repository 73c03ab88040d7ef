package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

/**
 * @property isMarkdownLabel true, если тип штрихкода — MARKDOWN
 */
@Deprecated("")
class Barcode(val isMarkdownLabel: Boolean)

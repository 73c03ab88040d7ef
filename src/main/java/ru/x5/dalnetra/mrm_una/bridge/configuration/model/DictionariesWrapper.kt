package ru.x5.dalnetra.mrm_una.bridge.configuration.model

/**
 * Обертка над справочниками.
 */
class DictionariesWrapper(
    val markdownRequestsWrapper: MarkdownRequestsWrapper,
)

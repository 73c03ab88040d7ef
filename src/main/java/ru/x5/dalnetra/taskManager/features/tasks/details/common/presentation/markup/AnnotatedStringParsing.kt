package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.markup

import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.platform.core.formatting.text.TextFormat
import ru.x5.dalnetra.platform.core.formatting.text.detectTextFormat
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter
import ru.x5.dalnetra.platform.core.markup.markdown.MarkdownToAnnotatedStringParser

/**
 * Парсит текст и преобразует в AnnotatedString в зависимости от формата.
 * 
 * Поддерживаемые форматы:
 * - MARKDOWN: использует MarkdownToAnnotatedStringParser
 * - HTML: использует HtmlConverter.htmlToAnnotatedString
 * - PLAIN: создает простой AnnotatedString
 * 
 * @param text Текст для парсинга
 * @return AnnotatedString с соответствующим форматированием или исходный текст без форматирования при ошибке
 */
internal fun parseToAnnotatedString(text: String): AnnotatedString {
    // Catching Throwable also covers Errors raised while parsing; any failure shows the raw text
    // without styling instead of propagating.
    return try {
        // The when has no else branch, so a new TextFormat value must get its own branch here
        // before this compiles.
        when (detectTextFormat(text)) {
            // A new parser instance is created for every call, so no parser state carries over
            // between texts.
            TextFormat.MARKDOWN -> MarkdownToAnnotatedStringParser().parse(text)
            TextFormat.HTML -> HtmlConverter.htmlToAnnotatedString(text)
            TextFormat.PLAIN -> AnnotatedString(text)
        }
    } catch (e: Throwable) {
        // Ошибки парсинга не должны ронять UI
        AnnotatedString(text)
    }
}

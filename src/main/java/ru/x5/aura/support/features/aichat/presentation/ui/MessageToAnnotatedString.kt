package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

import ru.x5.aura.support.features.aichat.presentation.model.MessageTypeUiModel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.markup.markdown.MarkdownToAnnotatedStringParser

/**
 * Composable only so the default link color can be read from the theme. Call
 * buildMessageAnnotatedString directly outside composition.
 */
@Composable
fun messageToAnnotatedString(
    message: MessageTypeUiModel.ContentMessage.ContentMessage,
    linkColor: Color = HaloTheme.colors.primary,
    onLinkClick: (String) -> Unit,
): AnnotatedString {
    return buildMessageAnnotatedString(message, linkColor, onLinkClick)
}

/**
 * Строит `AnnotatedString` для переданного сообщения, используя либо Markdown,
 * либо HTML-представление текста. Если markdown и HTML-текст пустые, возвращает пустую строку.
 * Ссылки обрабатываются через парсеры и могут вызывать колбек `onLinkClick`.
 *
 * @param message Модель сообщения, из которой извлекаются текст или markdown для отображения
 * @param linkColor Цвет, используемый для подсветки ссылок в тексте
 * @param onLinkClick Колбек, вызываемый при клике по ссылке (получает URL)
 * @return [AnnotatedString], представляющий отформатированный текст сообщения
 */
fun buildMessageAnnotatedString(
    message: MessageTypeUiModel.ContentMessage.ContentMessage,
    linkColor: Color,
    onLinkClick: (String) -> Unit,
): AnnotatedString {
    // Markdown takes priority. The plain text is used only when markDown is null or empty.
    return when {
        !message.markDown.isNullOrEmpty() -> {
            // Only URL link annotations are forwarded to onLinkClick; other annotation kinds are
            // ignored.
            MarkdownToAnnotatedStringParser().parse(message.markDown) { link ->
                if (link is LinkAnnotation.Url) onLinkClick(link.url ?: return@parse)
            }
        }

        message.text.isNotEmpty() -> {
            // HTML links get linkColor and an underline. Markdown links keep the parser's own
            // styling.
            val styles = HtmlTextStyles(
                link = SpanStyle(
                    color = linkColor,
                    textDecoration = TextDecoration.Underline,
                ),
            )
            htmlToAnnotatedString(message.text, styles, onLinkClick)
        }

        else -> AnnotatedString("")
    }
}

/*
 * Builds a Compose AnnotatedString from calls made while walking a Markdown tree. append,
 * pushStyle and pop arrive in nested order, and build returns the accumulated string. Style names
 * are resolved through the StyleMapper on each push and again on each pop.
 */
package ru.x5.dalnetra.platform.core.markup.markdown.annotatedStrings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles

import ru.x5.dalnetra.platform.core.markup.markdown.base.AbstractTextBuilder

class AnnotatesStringBuilderWrapper(
    private val styleMapper: StyleMapper,
    private val linkInteractionListener: LinkInteractionListener? = null

): AbstractTextBuilder {
    val builder = AnnotatedString.Builder()


    fun build() : AnnotatedString = builder.toAnnotatedString()

    override fun append(str: String) {
        builder.append(styleMapper.parseSpecSymbols(str))
    }

    /**
     * Unknown names still push an empty SpanStyle, so each pushStyle leaves exactly as many
     * entries as the matching pop removes.
     */
    override fun pushStyle(style: String) {
        val styleConverted = styleMapper.getStyle(style)
        when(styleConverted) {
            is StyleMapper.Style.Para -> builder.pushStyle(styleConverted.style)
            is StyleMapper.Style.Span -> builder.pushStyle(styleConverted.style)
            is StyleMapper.Style.Both -> {
                // The paragraph style goes on first, so the span style sits on top; pop removes
                // both.
                builder.pushStyle(styleConverted.paragraphStyle)
                builder.pushStyle(styleConverted.spanStyle)
            }
            StyleMapper.Style.Unknown -> builder.pushStyle(SpanStyle())
        }
    }

    /**
     * Must receive the same name as the matching pushStyle, because it resolves the name again to
     * learn whether one style or two were pushed.
     */
    override fun pop(style: String) {
        val styleConverted = styleMapper.getStyle(style)
        if (styleConverted is StyleMapper.Style.Both) {
            builder.pop()
            builder.pop()
        } else {
            builder.pop()
        }
    }

    /**
     * Link text goes straight to the builder and skips parseSpecSymbols; the link annotation
     * carries its own blue style, and a null listener is passed through as is.
     */
    override fun appendLink(text: String, url: String) {
        builder.pushLink(
            LinkAnnotation.Url(
                url,
                TextLinkStyles(SpanStyle(color = Color.Blue)),
                linkInteractionListener
            )
        )
        builder.append(text)
        builder.pop()
    }
}

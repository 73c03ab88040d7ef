/*
 * Maps Markdown element type names to Compose paragraph and span styles, and replaces placeholder
 * words with display symbols. getStyle compares the given name with the name of intellij-markdown
 * element and token types. It returns a Para, Span or Both variant, or Unknown for any other name.
 * The builder wrapper uses the variant both to push styles and to decide how many to pop. Headings
 * are bold, with sizes falling by level: levels 1 and 2 come in ATX and setext forms, and levels 3
 * to 6 only in ATX form. Lists and list items indent their first line; links are blue, bold and
 * underlined.
 */
package ru.x5.dalnetra.platform.core.markup.markdown.annotatedStrings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.sp

import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

class AnnotatedStringMarkdownStyleMapper : StyleMapper {

    override fun getStyle(styleName: String): StyleMapper.Style {
        // Matching is by plain name string, so any type whose name equals one of these gets that
        // style.
        val style  = when(styleName) {
            MarkdownElementTypes.PARAGRAPH.name -> {
                // Plain paragraphs get only a line-break strategy; their span style is left as it
                // is.
                val paragraphStyle = ParagraphStyle(lineBreak = LineBreak.Heading)
                StyleMapper.Style.Para(paragraphStyle)
            }
            // ATX_1 and SETEXT_1 give 24 sp; each later level is smaller (20, 18, 16, 14, 12 sp
            // for ATX_6).
            MarkdownElementTypes.ATX_1.name,
            MarkdownElementTypes.SETEXT_1.name -> {
                val paragraphStyle = ParagraphStyle(lineBreak = LineBreak.Heading)
                val spanStyle = SpanStyle(fontWeight = FontWeight.Bold, fontSize = 24.sp)
                StyleMapper.Style.Both(paragraphStyle, spanStyle)
            }
            MarkdownElementTypes.ATX_2.name,
            MarkdownElementTypes.SETEXT_2.name -> {
                val paragraphStyle = ParagraphStyle(lineBreak = LineBreak.Heading)
                val spanStyle = SpanStyle(fontWeight = FontWeight.Bold, fontSize = 20.sp)
                StyleMapper.Style.Both(paragraphStyle, spanStyle)
            }
            MarkdownElementTypes.ATX_3.name -> {
                val paragraphStyle = ParagraphStyle(lineBreak = LineBreak.Heading)
                val spanStyle = SpanStyle(fontWeight = FontWeight.Bold, fontSize = 18.sp)
                StyleMapper.Style.Both(paragraphStyle, spanStyle)
            }
            MarkdownElementTypes.ATX_4.name -> {
                val paragraphStyle = ParagraphStyle(lineBreak = LineBreak.Heading)
                val spanStyle = SpanStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp)
                StyleMapper.Style.Both(paragraphStyle, spanStyle)
            }
            MarkdownElementTypes.ATX_5.name -> {
                val paragraphStyle = ParagraphStyle(lineBreak = LineBreak.Heading)
                val spanStyle = SpanStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp)
                StyleMapper.Style.Both(paragraphStyle, spanStyle)
            }
            MarkdownElementTypes.ATX_6.name -> {
                val paragraphStyle = ParagraphStyle(lineBreak = LineBreak.Heading)
                val spanStyle = SpanStyle(fontWeight = FontWeight.Bold, fontSize = 12.sp)
                StyleMapper.Style.Both(paragraphStyle, spanStyle)
            }
            MarkdownElementTypes.STRONG.name -> {
                val spanStyle = SpanStyle(fontWeight = FontWeight.Bold)
                StyleMapper.Style.Span(spanStyle)
            }
            MarkdownElementTypes.EMPH.name -> {
                val spanStyle = SpanStyle(fontStyle = FontStyle.Italic)
                StyleMapper.Style.Span(spanStyle)
            }
            GFMElementTypes.STRIKETHROUGH.name -> {
                val spanStyle = SpanStyle(textDecoration = TextDecoration.LineThrough)
                StyleMapper.Style.Span(spanStyle)
            }
            // Ordered and unordered lists share one style: the paragraph's first line is indented
            // by 20 sp.
            MarkdownElementTypes.ORDERED_LIST.name,
            MarkdownElementTypes.UNORDERED_LIST.name -> {
                val textIndent = TextIndent(firstLine = 20.sp)
                val paragraphStyle = ParagraphStyle(textIndent = textIndent)
                StyleMapper.Style.Para(paragraphStyle)
            }
            // Each list item gets the same 20 sp first-line indent as its list.
            MarkdownElementTypes.LIST_ITEM.name -> {
                val textIndent = TextIndent(firstLine = 20.sp)
                val paragraphStyle = ParagraphStyle(textIndent = textIndent)
                StyleMapper.Style.Para(paragraphStyle)
            }
            // The GFM bare-URL autolink token and inline links share one look; the clickable link
            // annotation itself is added separately by appendLink.
            GFMTokenTypes.GFM_AUTOLINK.name,
            MarkdownElementTypes.INLINE_LINK.name-> {
                val spanStyle = SpanStyle(color = Color.Blue, fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline)
                StyleMapper.Style.Span(spanStyle)
            }
            else -> StyleMapper.Style.Unknown
        }
        return style
    }

    /**
     * Plain substring replacement on every appended string, so "ListBulletItem" becomes "• Item"
     * and "LineBreak" becomes a newline wherever it appears.
     */
    override fun parseSpecSymbols(str: String): String {
        return str
            .replace("LineBreak", "\n")
            .replace("ListBullet", "\u2022 ")
    }
}

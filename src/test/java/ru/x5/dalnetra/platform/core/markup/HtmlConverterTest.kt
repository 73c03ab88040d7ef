/*
 * Tests HtmlConverter, which turns HTML into plain text or into an AnnotatedString that keeps bold
 * spans and URL links over their exact text ranges. The cases cover whitespace collapsing, the
 * line breaks that blocks, lists and br produce, entity decoding, and malformed markup.
 */
package ru.x5.dalnetra.platform.core.markup

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter

@RunWith(RobolectricTestRunner::class)
class HtmlConverterTest {

    @Test
    fun `html becomes styled text with its links`() {
        val text = HtmlConverter.htmlToAnnotatedString("<p>Hello <b>bold</b> <a href=\"https://example.org\">link</a></p>")

        assertEquals("Hello bold link", text.text)
        // Exactly one bold span and one link annotation are expected, each checked against the
        // text it covers.
        val bold = text.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        assertEquals("bold", text.text.substring(bold.start, bold.end))
        val link = text.getLinkAnnotations(0, text.length).single()
        assertEquals("https://example.org", (link.item as LinkAnnotation.Url).url)
        assertEquals("link", text.text.substring(link.start, link.end))
    }

    @Test
    fun `whitespace collapses and blocks, lists and breaks make lines`() {
        // Whitespace runs collapse to one space, while &nbsp; stays as U+00A0. Paragraphs are
        // separated by a blank line, list items get a bullet (U+2022) or a number, and br gives a
        // single newline.
        val html = "<p>First   line\n text</p><p>Second&nbsp;one</p><ul><li>a</li><li>b</li></ul><ol><li>x</li></ol>c<br>d"
        assertEquals(
            "First line text\n\nSecond\u00A0one\n\n\u2022 a\n\u2022 b\n1. x\nc\nd",
            HtmlConverter.htmlToString(html),
        )
    }

    @Test
    fun `unclosed and misnested tags still give all the text`() {
        // Text inside unclosed or misnested tags is kept, entities are decoded, and the content of
        // script is dropped.
        assertEquals("a b c", HtmlConverter.htmlToString("<div>a <b>b <i>c</div>"))
        assertEquals("1 < 2 & 3", HtmlConverter.htmlToString("1 &lt; 2 &amp; 3<script>skip()</script>"))
    }
}

/*
 * Tests parseMarkupBlocks, which turns an HTML string into an ordered list of MarkupBlock values.
 * The first test passes one string with a heading, a styled paragraph, a script, an image, nested
 * lists, a rule and a table. It checks each resulting block in turn, including span styles, list
 * markers and cell spans. The second test covers parse options (skipped tags, a nesting limit) and
 * input that is only whitespace. The third checks that an inline font-style is read whatever its
 * case.
 */
package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkupParserTest {

    @Test
    fun `html becomes paragraphs, images, lists and tables in document order`() {
        val blocks = parseMarkupBlocks(
            "<h2>Title</h2><p>Some <b>bold</b> text<br>next</p><script>x()</script>" +
                "<img src=\"a.png\" width=\"40\"><ol start=\"3\"><li>one</li><li>two<ul><li>deep</li></ul></li></ol>" +
                "<hr><table><tr><th colspan=\"2\">H</th></tr><tr><td>a</td><td rowspan=\"9\">b</td></tr></table>",
        )

        // The h2 becomes an ordinary paragraph that carries one bold span, not a block type of its
        // own.
        val title = blocks[0] as MarkupBlock.Paragraph
        assertEquals("Title", title.text.text)
        assertEquals(FontWeight.Bold, title.text.spanStyles.single().item.fontWeight)
        val body = blocks[1] as MarkupBlock.Paragraph
        // The br turns into a newline inside the same paragraph, and the b tag only adds a span.
        assertEquals("Some bold text\nnext", body.text.text)
        // The span's range is trimmed before the comparison, so spaces at its edges do not matter.
        assertEquals("bold", body.text.text.substring(body.text.spanStyles.single().start, body.text.spanStyles.single().end).trim())
        assertEquals(MarkupBlock.Image("a.png", widthDp = 40), blocks[2])

        val list = blocks[3] as MarkupBlock.ListBlock
        // ol start="3" numbers the two items from 3, so the markers are "3." and "4.".
        assertEquals(listOf("3.", "4."), list.items.map { it.marker })
        // The nested ul is the second content block of item "two", after its text paragraph. It
        // sits one level deeper and uses a hollow bullet.
        val nested = list.items[1].content[1] as MarkupBlock.ListBlock
        assertEquals(2, nested.level)
        assertEquals("◦", nested.items.single().marker)

        assertEquals(MarkupBlock.Divider, blocks[4])
        val table = blocks[5] as MarkupBlock.Table
        val header = table.rows[0].cells.single()
        assertEquals("H", (header.content.single() as MarkupBlock.Paragraph).text.text)
        assertEquals(2, header.colSpan)
        assertEquals(true, header.isHeader)
        // rowspan is kept as written (9), even though the table has only two rows.
        assertEquals(9, table.rows[1].cells[1].rowSpan)
        // Six blocks in all: heading, paragraph, image, list, divider and table. The script
        // contributes none.
        assertEquals(6, blocks.size)
    }

    @Test
    fun `skipped tags hide their text and tags past the nesting limit add no structure`() {
        // The tag name is given in upper case but still matches the lower-case div. The div's text
        // is dropped along with the tag.
        val skipped = parseMarkupBlocks("<div>hidden</div>shown", MarkupParseOptions().skipping("DIV"))
        assertEquals(listOf("shown"), skipped.map { (it as MarkupBlock.Paragraph).text.text })

        // With a limit of 1, the ul inside the div is past the limit. Its item text comes out as a
        // plain paragraph instead of a list block.
        val flat = parseMarkupBlocks("<div><ul><li>a</li></ul></div>", MarkupParseOptions(maxNestingDepth = 1))
        assertEquals(listOf("a"), flat.map { (it as MarkupBlock.Paragraph).text.text })
        // Input that is only whitespace gives no blocks at all, not an empty paragraph.
        assertEquals(emptyList<MarkupBlock>(), parseMarkupBlocks("   "))
    }

    @Test
    fun `an inline font-style is read whatever its case`() {
        // The style value is written "Italic" with a capital letter, and it must still map to
        // FontStyle.Italic.
        val paragraph = parseMarkupBlocks("<span style=\"font-style: Italic\">slanted</span>").single() as MarkupBlock.Paragraph
        assertEquals(FontStyle.Italic, paragraph.text.spanStyles.single().item.fontStyle)
    }
}

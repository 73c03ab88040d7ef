/*
 * Turns the walker's open-tag, text and close-tag callbacks into a list of MarkupBlock values. Two
 * stacks work together: opened records what each open tag did, so that its close tag undoes
 * exactly that, and frames holds the open list, item, table, row and cell containers above a root
 * frame. Inline text collects in one InlineTextBuilder and becomes a paragraph in the innermost
 * container at each block boundary. build() flushes the text, closes anything still open and
 * returns the root's blocks.
 */
package ru.x5.dalnetra.aura.common.markup.html

/**
 * Builds the block tree from the tag walker's events: paragraphs, headings, images, dividers,
 * lists and tables, with inline styles carried into the paragraph text.
 */
internal class BlockTreeBuilder(private val options: MarkupParseOptions) : HtmlVisitor {

    /**
     * One class serves every kind of container, and each kind uses only its own fields. The
     * document, items and cells use blocks; lists use items and the counters; items use marker;
     * tables use rows and the widths; rows use cells; cells use the spans and isHeader.
     */
    private class Frame(val kind: FrameKind) {
        val blocks = ArrayList<MarkupBlock>()
        val items = ArrayList<MarkupListItem>()
        val rows = ArrayList<MarkupTableRow>()
        val cells = ArrayList<MarkupTableCell>()
        val columnMinWidthsDp = ArrayList<Int>()
        var ordered = false
        /**
         * start is the number the list reports in its block; next is the number the following
         * ordered item will take.
         */
        var start = 1
        var next = 1
        var level = 0
        var marker = ""
        var colSpan = 1
        var rowSpan = 1
        var isHeader = false
        var minWidthDp: Int? = null
    }

    /** What an open tag did, undone by its close tag. */
    private class Opened(val styles: Int, val block: Boolean, val frame: Boolean, val skipped: Boolean)

    /**
     * Never popped, so container() always finds a frame.
     */
    private val root = Frame(FrameKind.NONE)
    private val frames = ArrayList<Frame>().apply { add(root) }
    /**
     * One entry per open tag not yet closed. A close tag pops the last entry by position, without
     * looking at its name.
     */
    private val opened = ArrayList<Opened>()
    private val text = InlineTextBuilder()
    /**
     * While above zero, tags are only counted and all text is dropped.
     */
    private var skipDepth = 0
    private var listLevel = 0

    override fun onOpenTag(name: String, attribute: (String) -> String?) {
        if (skipDepth > 0 || name in options.skippedTags) {
            skipDepth++
            opened += Opened(styles = 0, block = false, frame = false, skipped = true)
            return
        }
        // Past the nesting limit tags add no structure; their text still goes into the paragraph.
        if (opened.size >= options.maxNestingDepth) {
            // A neutral record is still pushed, so the matching close tag pops it and not an
            // enclosing tag's record.
            opened += Opened(styles = 0, block = false, frame = false, skipped = false)
            return
        }
        var block = false
        var frame: Frame? = null
        val styles = ArrayList<InlineStyle>()
        val style = attribute("style")
        when (name) {
            "br" -> text.appendLineBreak()
            "hr" -> {
                flushParagraph()
                container().blocks += MarkupBlock.Divider
            }
            "img" -> attribute("src")?.trim()?.takeIf { it.isNotEmpty() }?.let { src ->
                flushParagraph()
                container().blocks += MarkupBlock.Image(
                    url = src,
                    widthDp = parseDimension(attribute("width")) ?: cssLengthDp(style, "width"),
                    heightDp = parseDimension(attribute("height")) ?: cssLengthDp(style, "height"),
                )
            }
            "ul", "ol" -> {
                flushParagraph()
                listLevel++
                frame = Frame(FrameKind.LIST).apply {
                    ordered = name == "ol"
                    // start="3" numbers the items 3., 4., and so on; a missing or non-numeric
                    // start, and every ul, begins at 1.
                    start = if (ordered) attribute("start")?.trim()?.toIntOrNull() ?: 1 else 1
                    next = start
                    level = listLevel
                }
            }
            "li" -> {
                flushParagraph()
                // An li becomes a list item only when a list is the innermost frame; otherwise it
                // is handled as a plain block.
                val list = frames.last().takeIf { it.kind == FrameKind.LIST }
                if (list != null) {
                    frame = Frame(FrameKind.ITEM).apply {
                        // next++ hands out the current number and then advances it: with start 3
                        // the first item gets "3." and next becomes 4. Bullets are chosen by
                        // nesting level.
                        marker = if (list.ordered) "${list.next++}." else options.bulletMarker(list.level)
                    }
                } else {
                    block = true
                }
            }
            "table" -> {
                flushParagraph()
                frame = Frame(FrameKind.TABLE).apply {
                    minWidthDp = cssLengthDp(style, "min-width") ?: parseDimension(attribute("width"))
                }
            }
            "tr" -> if (frames.last().kind == FrameKind.TABLE) frame = Frame(FrameKind.ROW)
            "td", "th" -> if (frames.last().kind == FrameKind.ROW) {
                val row = frames.last()
                // The frame under a row is always its table, because rows are only pushed onto a
                // table frame.
                val table = frames[frames.lastIndex - 1]
                frame = Frame(FrameKind.CELL).apply {
                    colSpan = attribute("colspan").toSpan(options.maxCellSpan)
                    rowSpan = attribute("rowspan").toSpan(options.maxCellSpan)
                    isHeader = name == "th"
                }
                // A width on a single-column cell of the first row sets its column's minimum.
                val width = cssLengthDp(style, "min-width") ?: cssLengthDp(style, "width") ?: parseDimension(attribute("width"))
                if (table.rows.isEmpty() && width != null && frame.colSpan == 1) {
                    // The column index is the sum of the spans of the cells already closed in this
                    // row. After cells with colspan 2 and 1 it is 3, so the list is padded with
                    // zeros to four entries, and entry 3 keeps the larger of the old and new
                    // widths.
                    val column = row.cells.sumOf { it.colSpan }
                    while (table.columnMinWidthsDp.size <= column) table.columnMinWidthsDp += 0
                    table.columnMinWidthsDp[column] = maxOf(table.columnMinWidthsDp[column], width)
                }
            }
            in HEADING_TAGS -> {
                flushParagraph()
                block = true
                styles += InlineStyle.heading(name.substring(1).toInt())
            }
            in BLOCK_TAGS -> {
                flushParagraph()
                block = true
            }
            "b", "strong" -> styles += InlineStyle.BOLD
            "i", "em", "cite", "dfn", "var" -> styles += InlineStyle.ITALIC
            "u", "ins" -> styles += InlineStyle.UNDERLINE
            "s", "strike", "del" -> styles += InlineStyle.STRIKETHROUGH
            "tt", "code", "kbd", "samp" -> styles += InlineStyle.MONOSPACE
            "sup" -> styles += InlineStyle.SUPERSCRIPT
            "sub" -> styles += InlineStyle.SUBSCRIPT
            "a" -> attribute("href")?.trim()?.takeIf { it.isNotEmpty() }?.let { styles += InlineStyle(linkUrl = it) }
        }
        // Inline CSS from the style attribute applies only to blocks, frames, inline container
        // tags and links; on other tags it is ignored.
        if (block || frame != null || name in INLINE_CONTAINER_TAGS || name == "a") {
            parseInlineStyle(style).takeIf { !it.isEmpty }?.let { styles += it }
        }
        frame?.let { frames += it }
        styles.forEach(text::push)
        // Records how many styles were pushed, so the close tag pops exactly that many.
        opened += Opened(styles = styles.size, block = block, frame = frame != null, skipped = false)
    }

    override fun onText(text: String) {
        if (skipDepth > 0) return
        // Text loose inside a list, table or row belongs to no item or cell and is dropped.
        when (frames.last().kind) {
            FrameKind.LIST, FrameKind.TABLE, FrameKind.ROW -> return
            else -> this.text.appendText(text)
        }
    }

    override fun onCloseTag(name: String) {
        val open = opened.removeLastOrNull() ?: return
        if (open.skipped) {
            skipDepth--
            return
        }
        // The steps run in reverse of the open: styles are popped, then the paragraph is flushed,
        // then the frame is closed.
        repeat(open.styles) { text.pop() }
        if (open.block) flushParagraph()
        if (open.frame) closeFrame()
    }

    fun build(): List<MarkupBlock> {
        // Closes frames left open by missing close tags, so an unclosed list or table is still
        // emitted.
        flushParagraph()
        while (frames.size > 1) closeFrame()
        return root.blocks.toList()
    }

    private fun closeFrame() {
        // Text still pending in an item or cell belongs inside it, so it is flushed before the
        // frame leaves the stack.
        if (frames.last().kind == FrameKind.ITEM || frames.last().kind == FrameKind.CELL) flushParagraph()
        val frame = frames.removeAt(frames.lastIndex)
        when (frame.kind) {
            FrameKind.LIST -> {
                // After removal, container() is the enclosing item, cell or document, so a nested
                // list lands inside its item. A list with no items is dropped.
                listLevel--
                if (frame.items.isNotEmpty()) {
                    container().blocks += MarkupBlock.ListBlock(frame.ordered, frame.start, frame.level, frame.items.toList())
                }
            }
            FrameKind.ITEM -> frames.last().items += MarkupListItem(frame.marker, frame.blocks.toList())
            FrameKind.TABLE -> if (frame.rows.isNotEmpty()) {
                container().blocks += MarkupBlock.Table(frame.rows.toList(), frame.columnMinWidthsDp.toList(), frame.minWidthDp)
            }
            // Empty rows and empty tables are dropped, while a cell is added even when it holds no
            // blocks.
            FrameKind.ROW -> if (frame.cells.isNotEmpty()) frames.last().rows += MarkupTableRow(frame.cells.toList())
            FrameKind.CELL -> frames.last().cells += MarkupTableCell(frame.blocks.toList(), frame.colSpan, frame.rowSpan, frame.isHeader)
            FrameKind.NONE -> Unit
        }
    }

    /** The innermost frame that holds blocks: the document, a list item or a table cell. */
    private fun container(): Frame =
        frames.last { it.kind == FrameKind.NONE || it.kind == FrameKind.ITEM || it.kind == FrameKind.CELL }

    private fun flushParagraph() {
        val paragraph = text.build()
        if (paragraph.isNotEmpty()) container().blocks += MarkupBlock.Paragraph(paragraph)
    }
}

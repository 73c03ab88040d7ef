/*
 * Gathers image URLs from a block tree by recursing into list items and table cells.
 */
@file:JvmName("MarkupBlockKt")

package ru.x5.dalnetra.aura.common.markup.html

/**
 * Each call fills a new list. URLs keep their encounter order, duplicates included.
 */
internal fun List<MarkupBlock>.imageUrls(): List<String> {
    val urls = ArrayList<String>()
    collectImageUrls(urls)
    return urls
}

// Walks nested lists and table cells depth-first.
private fun List<MarkupBlock>.collectImageUrls(target: MutableList<String>) {
    // The when covers every sealed subtype, so adding a block type requires a branch here.
    forEach { block ->
        when (block) {
            is MarkupBlock.Image -> target.add(block.url)
            is MarkupBlock.ListBlock -> block.items.forEach { it.content.collectImageUrls(target) }
            is MarkupBlock.Table -> block.rows.forEach { row -> row.cells.forEach { cell -> cell.content.collectImageUrls(target) } }
            is MarkupBlock.Paragraph,
            MarkupBlock.Divider,
            -> Unit
        }
    }
}

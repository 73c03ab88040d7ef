package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.runtime.Stable

/**
 * Controls which tags are skipped during HTML parsing, plus some safety limits.
 */
@Stable
data class MarkupParseOptions(
    val skippedTags: Set<String> = DEFAULT_SKIPPED_TAGS,
    val maxNestingDepth: Int = DEFAULT_MAX_NESTING_DEPTH,
    val maxTableColumns: Int = DEFAULT_MAX_TABLE_COLUMNS,
    val maxCellSpan: Int = DEFAULT_MAX_CELL_SPAN,
    val bulletMarkers: List<String> = DEFAULT_BULLET_MARKERS,
    /** If parsing throws, the parser returns one paragraph with the original text. */
    val plainTextFallbackOnError: Boolean = true,
) {
    /**
     * bulletMarker indexes this list, so it must not be empty.
     */
    init {
        require(maxNestingDepth > 0) { "maxNestingDepth must be positive" }
        require(maxTableColumns > 0) { "maxTableColumns must be positive" }
        require(maxCellSpan > 0) { "maxCellSpan must be positive" }
        require(bulletMarkers.isNotEmpty()) { "bulletMarkers must not be empty" }
    }

    /**
     * Tags are lowercased and added to the existing set; this instance is unchanged.
     */
    fun skipping(vararg tags: String): MarkupParseOptions =
        copy(skippedTags = skippedTags + tags.map { it.lowercase() })

    /**
     * Level 1 gives the first marker, deeper levels reuse the last one, and level 0 or below gives
     * the first. Example: with three markers, level 5 gives index 2.
     */
    internal fun bulletMarker(level: Int): String =
        bulletMarkers[(level - 1).coerceIn(bulletMarkers.indices)]

    companion object {
        val Default: MarkupParseOptions = MarkupParseOptions()
    }
}

/*
 * Default tag set, nesting, column and span limits, and bullet markers that MarkupParseOptions
 * uses.
 */
@file:JvmName("MarkupParseOptionsKt")

package ru.x5.dalnetra.aura.common.markup.html

internal val DEFAULT_SKIPPED_TAGS: Set<String> = setOf(
    "script",
    "style",
    "head",
    "noscript",
    "iframe",
    "object",
    "svg",
    "video",
)

internal const val DEFAULT_MAX_NESTING_DEPTH = 32

internal const val DEFAULT_MAX_TABLE_COLUMNS = 512

internal const val DEFAULT_MAX_CELL_SPAN = 64

/**
 * Picked by list level, and deeper levels reuse the last marker.
 */
internal val DEFAULT_BULLET_MARKERS: List<String> =
    listOf("•", "◦", "▪")

/*
 * Maps a regex MatchResult to the index in the input where the match begins.
 */
package ru.x5.una.features.products.common.ui

import kotlin.text.MatchResult

private object ProductCardMatchIndex : (MatchResult) -> Int {
    override fun invoke(result: MatchResult): Int = result.range.first
}

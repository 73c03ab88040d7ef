/*
 * Maps a regex match to the index of its first character, as a ready-made (MatchResult) -> Int
 * function.
 */
package ru.x5.mrm.composeUiComponents.product

import kotlin.text.MatchResult

private object MatchRangeFirst : (MatchResult) -> Int {
    override operator fun invoke(match: MatchResult): Int = match.range.first
}

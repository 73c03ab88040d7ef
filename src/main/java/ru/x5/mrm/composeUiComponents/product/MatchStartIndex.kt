/*
 * Same mapping as MatchRangeFirst: a regex match to the index of its first character.
 */
package ru.x5.mrm.composeUiComponents.product

import kotlin.text.MatchResult

private object MatchStartIndex: (MatchResult) -> Int {
    override operator fun invoke(match: MatchResult): Int = match.range.first
}

/*
 * Gives a regex match's start index, the first position of its range.
 */
package ru.x5.una.features.products.common.ui

import kotlin.text.MatchResult

private val MatchResult.matchFirstIndex: Int get() = this.range.first

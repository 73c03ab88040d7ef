/*
 * Builds week labels: each week number gets baseWord, and only the first entry also gets postfix.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper

 fun List<Int>.toWeekSelectionList(baseWord: String, postfix: String): List<String> {
     return this.mapIndexed { index, week -> week.toWeekString(index, baseWord, postfix) }
 }

/**
 * Example: [12, 11] with "week" and "current" gives "12 week current" and then "11 week".
 */
fun Int.toWeekString(index: Int, baseWord: String, postfix: String): String =
    if (index == 0) {
        "$this $baseWord $postfix"
    } else {
        "$this $baseWord"
    }

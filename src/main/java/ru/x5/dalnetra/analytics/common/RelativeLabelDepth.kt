/*
 * Three relative-day constants, each carrying a display label written as a Unicode-escaped string.
 */
package ru.x5.dalnetra.analytics.common

enum class RelativeLabelDepth(
    val label: String
) {

    TODAY("\u0421\u0435\u0433\u043E\u0434\u043D\u044F"),
    YESTERDAY("\u0412\u0447\u0435\u0440\u0430"),
    DAY_BEFORE_YESTERDAY("\u041F\u043E\u0437\u0430\u0432\u0447\u0435\u0440\u0430")
}

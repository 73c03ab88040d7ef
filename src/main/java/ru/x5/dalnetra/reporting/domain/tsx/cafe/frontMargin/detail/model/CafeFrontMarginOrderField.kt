/*
 * Columns that front-margin detail can be sorted by, plus DEFAULT.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model

enum class CafeFrontMarginOrderField {
    DEFAULT,
    UI4,
    MARGIN_PCT
}

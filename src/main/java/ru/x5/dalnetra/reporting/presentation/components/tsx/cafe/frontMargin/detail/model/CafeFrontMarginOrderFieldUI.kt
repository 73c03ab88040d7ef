/*
 * Sort keys for the front-margin table, each mapped one-to-one to a domain order field.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model

enum class CafeFrontMarginOrderFieldUI {
    DEFAULT,
    UI4,
    MARGIN_PCT,
}

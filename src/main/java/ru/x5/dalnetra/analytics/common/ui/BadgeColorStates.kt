/*
 * Lists three badge color states, with no data or behaviour attached.
 */
package ru.x5.dalnetra.analytics.common.ui

enum class BadgeColorStates {
    Positive,
    Neutral,
    Negative,
}

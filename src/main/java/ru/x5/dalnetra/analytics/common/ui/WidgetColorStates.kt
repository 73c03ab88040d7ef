/*
 * Names the four color states a widget can be in; no behavior is attached.
 */
package ru.x5.dalnetra.analytics.common.ui

enum class WidgetColorStates {
    Positive,
    Neutral,
    Negative,
    Alerted
}

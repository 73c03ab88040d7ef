/*
 * Three mood values, Happy, Neutral and Sad, visible only within this module.
 */
package ru.x5.dalnetra.analytics.common.ui

internal enum class HappinessVariant {
    Happy,
    Neutral,
    Sad,
}

/*
 * Three mood levels, declared in the order Happy, Neutral, Sad.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.content

enum class HappinessVariant {
    Happy,
    Neutral,
    Sad,
}

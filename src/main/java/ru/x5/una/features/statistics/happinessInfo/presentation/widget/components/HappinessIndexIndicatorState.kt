/*
 * Three mood states for the happiness index indicator, declared SAD to HAPPY.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.components

enum class HappinessIndexIndicatorState{
    SAD,
    NEUTRAL,
    HAPPY;
}

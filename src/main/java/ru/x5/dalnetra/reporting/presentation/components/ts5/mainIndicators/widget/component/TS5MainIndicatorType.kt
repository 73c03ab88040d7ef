/*
 * Selects which of the three loaded indicators a widget component displays.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component

enum class TS5MainIndicatorType {
    Traffic,
    AbgCheck,
    RTO
}

/*
 * Enum of exactly two constants, so an exhaustive when over it needs only FORECAST and
 * PREVIOUS_MONTH branches.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model

enum class EbitdarType {
    FORECAST,
    PREVIOUS_MONTH
}

/*
 * Lists the health levels that a score or trend can carry, including UNKNOWN.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model

enum class UiHealthStatus {
    GOOD, BAD, NORMAL, UNKNOWN
}

/*
 * Three-way status for the weeks button: loading, error or content, carrying no data.
 */
package ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state

sealed interface HealthWeeksState {
    object Loading : HealthWeeksState
    object Error : HealthWeeksState
    object Content : HealthWeeksState
}

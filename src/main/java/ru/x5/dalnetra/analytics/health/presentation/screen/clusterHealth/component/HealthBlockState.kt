/*
 * Loading, content or error state of one health block; because the interface is sealed, a when
 * over it can be exhaustive.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

sealed interface HealthBlockState {

  object Loading : HealthBlockState

  object Content : HealthBlockState

  object Error : HealthBlockState
}

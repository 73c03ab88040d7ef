/*
 * A serializable, closed set of states for an auto-order period: four stateless objects and an
 * Open case that carries optional start and end dates.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
sealed interface UiAutoOrderPeriodState {
    @Serializable
    data object Closed  : UiAutoOrderPeriodState

    @Serializable
    data object NotStarted : UiAutoOrderPeriodState

    @Serializable
    data object ClosedSaved : UiAutoOrderPeriodState

    /**
     * Open is a plain class, not a data class, so two instances with equal dates compare by
     * identity; either date may be null.
     */
    @Serializable
    class Open(val startDate: LocalDate?, val endDate: LocalDate?) : UiAutoOrderPeriodState

    @Serializable
    data object Absent : UiAutoOrderPeriodState
}

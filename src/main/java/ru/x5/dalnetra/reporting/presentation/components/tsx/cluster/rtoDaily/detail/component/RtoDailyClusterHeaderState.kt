/*
 * Describes the detail header as exactly one of three states: loading, error, or content carrying
 * the header model.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterDetailHeaderModel

sealed interface RtoDailyClusterHeaderState {
    object Loading : RtoDailyClusterHeaderState

    /**
     * The default argument lets Content be built before any header data is at hand.
     */
    data class Content(val data: RtoDailyClusterDetailHeaderModel = RtoDailyClusterDetailHeaderModel()) : RtoDailyClusterHeaderState

    object Error : RtoDailyClusterHeaderState
}

/*
 * Models the cluster detail header as one of three states: loading, error, or content carrying a
 * header model that defaults to a freshly constructed one.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterDetailHeaderModel

sealed interface RtoDailyClusterHeaderState {

    object Loading : RtoDailyClusterHeaderState

    data class Content(
        val data: RtoDailyClusterDetailHeaderModel = RtoDailyClusterDetailHeaderModel(),
    ) : RtoDailyClusterHeaderState

    object Error : RtoDailyClusterHeaderState
}

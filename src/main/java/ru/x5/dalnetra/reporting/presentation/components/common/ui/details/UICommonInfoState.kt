/*
 * Models common info as Loading, holding only metric names, or Data, adding an update time and
 * full metric items; frequency is optional in both.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.details

sealed interface UICommonInfoState {
    data class Loading(
        val updateFrequency: String? = null,
        val metrics: List<String>
    ) : UICommonInfoState

    data class Data(
        val updateDateTime: String,
        val updateFrequency: String? = null,
        val metrics: List<UIMetricItemState>
    ) : UICommonInfoState
}

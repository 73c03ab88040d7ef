/*
 * One metric row: title and value text, plus an optional signed lfl value.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.details

import ru.x5.dalnetra.analytics.common.ui.UISignedValueState

data class UIMetricItemState(
    val title: String,
    val value: String,
    val lfl: UISignedValueState? = null
)

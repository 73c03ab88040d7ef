/*
 * Models the statistic widget's states as a closed set, so a `when` over them can cover every
 * case. Loading picks a skeleton layout, Error and Empty carry optional actions, and Success
 * carries the caller's column content.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

sealed interface HaloStatisticWidgetState {
    data class Loading(
        val placeholderType: Placeholder,
    ) : HaloStatisticWidgetState {
        /**
         * Each entry names a skeleton arrangement of big, small, spacer or graph blocks.
         */
        enum class Placeholder {
            ONE_BIG_AND_TWO_SMALL,
            ONE_BIG_AND_SPACER_AND_ONE_SMALL,
            TWO_BIG,
            THREE_SMALL,
            TWO_ON_LEFT_AND_GRAPH_ON_RIGHT
        }
    }

    data class Error(
        val onRefresh: () -> Unit,
    ) : HaloStatisticWidgetState


    /**
     * Defaults to null, so no other-weeks action is supplied.
     */
    data class Empty(
        val onOtherWeeksClick: (() -> Unit)? = null,
    ) : HaloStatisticWidgetState


    /**
     * Only content is required; subtitle defaults to an empty string and clickSpecs and
     * gradientColor default to null.
     */
    data class Success(
        val subtitle: String = "",
        val clickSpecs: ClickSpecs? = null,
        val gradientColor: Color? = null,
        val content: @Composable ColumnScope.() -> Unit,
    ) : HaloStatisticWidgetState {

        data class ClickSpecs(
            val onClick: () -> Unit,
            val goToMetricsIconColor: Color?,
        )
    }
}

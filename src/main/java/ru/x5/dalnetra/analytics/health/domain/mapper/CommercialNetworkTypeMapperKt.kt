/*
 * Picks one of two widget types from a network code: only a code mapping to TSX, such as "tsx",
 * selects tsx, and everything else falls back to ts5.
 */
package ru.x5.dalnetra.analytics.health.domain.mapper

import ru.x5.dalnetra.analytics.common.CommonWidgetType

internal fun String?.toWidgetType(tsx: CommonWidgetType, ts5: CommonWidgetType): CommonWidgetType {
    return when (CommercialNetworkTypeMapper(this)) {
        CommercialNetworkType.TSX -> tsx
        else -> ts5
    }
}

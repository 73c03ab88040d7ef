/*
 * Holds sort keys as string constants, an ascending and a descending key for each of five fields,
 * where each descending key is its ascending key prefixed with a minus sign.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.detail.model

object QuicklyOrdering {
    const val COLLECTOR_ASC = "collector"
    const val COLLECTOR_DESC = "-collector"
    const val STATUS_ASC = "status_name"
    const val STATUS_DESC = "-status_name"
    const val PICKING_QUALITY_ASC = "picking_quality"
    const val PICKING_QUALITY_DESC = "-picking_quality"
    const val PICKING_SPEED_ASC = "picking_speed"
    const val PICKING_SPEED_DESC = "-picking_speed"
    const val RTO_ASC = "rto"
    const val RTO_DESC = "-rto"
}

/*
 * Sort keys in ascending and descending pairs; the descending form prefixes the field with a
 * minus.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.model

object NpsTSHDOrdering {
    const val QUEST_NAME_ASC = "quest_nm"
    const val QUEST_NAME_DESC = "-quest_nm"
    const val METRIC_AMT_ASC = "metric_amt"
    const val METRIC_AMT_DESC = "-metric_amt"
}

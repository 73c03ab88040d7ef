/*
 * Holds sort keys for the local inventory detail list: each ascending key is a plain field name,
 * and its descending pair is the same name prefixed with a minus sign.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.model

object LocalInventoryOrdering {
    const val UI3_ASC = "ui3"
    const val UI3_DESC = "-ui3"

    const val DATE_LI_ASC = "date_le"
    const val DATE_LI_DESC = "-date_le"

    const val PLU_COUNT_ASC = "plu_count"
    const val PLU_COUNT_DESC = "-plu_count"

    const val LOSSES_VALUE_ASC = "losses_val"
    const val LOSSES_VALUE_DESC = "-losses_val"

    const val LOSSES_PCT_ASC = "losses_pct"
    const val LOSSES_PCT_DESC = "-losses_pct"
}

/*
 * String keys for ordering, paired per field as ASC and DESC constants; each DESC value is its ASC
 * value prefixed with a minus sign, as with ui4 and -ui4.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.model

internal object RtoCompleteOrdering {

    const val UI4_ASC = "ui4"
    const val UI4_DESC = "-ui4"

    const val RTO_QTY_ASC = "rto_qty"
    const val RTO_QTY_DESC = "-rto_qty"

    const val RTO_Y2Y_QTY_PCT_ASC = "rto_y2y_qty_pct"
    const val RTO_Y2Y_QTY_PCT_DESC = "-rto_y2y_qty_pct"

    const val RTO_RUB_ASC = "rto_rub"
    const val RTO_RUB_DESC = "-rto_rub"

    const val RTO_Y2Y_RUB_PCT_ASC = "rto_y2y_rub_pct"
    const val RTO_Y2Y_RUB_PCT_DESC = "-rto_y2y_rub_pct"


}

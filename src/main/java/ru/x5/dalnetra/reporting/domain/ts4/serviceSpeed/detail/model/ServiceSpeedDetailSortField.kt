/*
 * Lists the sortable service speed columns, each with its snake_case field name string.
 */
package ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model

enum class ServiceSpeedDetailSortField(val fieldValue: String) {
    CASHIER("cashier_full_nm"),
    PLU_CNT("plu_cnt"),
    TIME_SERVICE("time_service_hrs"),
    AVG_SERVICE("avg_service_plu_per_hr_cnt")
}

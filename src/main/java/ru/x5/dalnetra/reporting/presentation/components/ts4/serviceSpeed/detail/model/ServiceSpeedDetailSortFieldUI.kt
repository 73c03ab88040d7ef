package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model

/**
 * Список колонок таблицы по которым возможна сортировка.
 */
enum class ServiceSpeedDetailSortFieldUI(val fieldValue: String) {
    /**
     * Default field of ServiceSpeedDetailSortUI, so removing it breaks that default.
     */
    CASHIER("cashier_full_nm"),
    PLU_CNT("plu_cnt"),
    TIME_SERVICE("time_service_hrs"),
    AVG_SERVICE("avg_service_plu_per_hr_cnt"),
}

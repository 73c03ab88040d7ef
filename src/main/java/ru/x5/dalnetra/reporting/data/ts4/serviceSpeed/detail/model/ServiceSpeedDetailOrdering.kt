/*
 * Holds the ordering keys used by toRemoteOrdering. Each ascending key matches a serialized name
 * in the response, and its descending twin is the same key with a leading minus.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model

internal object ServiceSpeedDetailOrdering {
    // Имя кассира
    const val CASHIER_ASC = "cashier_full_nm"
    /**
     * A change to an ascending key must be repeated after the minus in its pair.
     */
    const val CASHIER_DESC = "-cashier_full_nm"

    // Кол-во артикулов
    const val PLU_CNT_ASC = "plu_cnt"
    const val PLU_CNT_DESC = "-plu_cnt"

    // Время рабочей смены, ч
    const val TIME_SERVICE_ASC = "time_service_hrs"
    const val TIME_SERVICE_DESC = "-time_service_hrs"

    // Скорость обслуживания, арт/час
    const val AVG_SERVICE_ASC = "avg_service_plu_per_hr_cnt"
    const val AVG_SERVICE_DESC = "-avg_service_plu_per_hr_cnt"
}

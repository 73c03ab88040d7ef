package ru.x5.dalnetra.aura.features.main.processes.data.api

import ru.x5.dalnetra.aura.features.main.processes.data.api.model.NcpHasPeriodsResponse

interface NcpConsumableBudgetApi {
    /**
     * Проверка наличия открытых периодов бюджетов
     * @return информация об открытых периодах
     */
    suspend fun hasOpenPeriods(sapId: String): NcpHasPeriodsResponse

    /**
     * Same check with no store id; the implementation sends a path without a store segment.
     */
    suspend fun hasOpenPeriods(): NcpHasPeriodsResponse
}

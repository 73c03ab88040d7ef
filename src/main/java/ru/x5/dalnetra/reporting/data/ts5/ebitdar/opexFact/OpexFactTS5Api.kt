package ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexFact

/**
 * REST API для получения данных виджета "OPEXфакт"
 */
interface OpexFactTS5Api {

    /**
     * Получение данных виджета
     */
    suspend fun getResponse(sapCode: String): OpexFactTS5Response
}

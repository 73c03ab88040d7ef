package ru.x5.una.features.processes.common.data.api

import ru.x5.una.features.processes.common.data.api.request.FavoriteProcessOrderRequest
import ru.x5.una.features.processes.common.data.api.response.ProcessResponse

/**
 * Calls that leave out primaryOnly get false from this declaration, because overrides cannot
 * declare their own default.
 */
internal interface ProcessesApi {
    /**
     *  Метод получения всех доступных для сотрудника процессов
     * */
    suspend fun fetchAll(primaryOnly: Boolean = false): List<ProcessResponse>

    /**
     *  Метод изменения порядка избранных процессов
     * */
    suspend fun updateFavoriteOrder(request: List<FavoriteProcessOrderRequest>): List<ProcessResponse>
}

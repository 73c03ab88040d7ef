package ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetail

/** Репозиторий детализации */
interface ResourceRequirementTsxDetailRepository {

    /**
     * Получение детализации данных по потребности ресурсов на ТТ
     * @param paging параметры пагинации
     * @param businessChannel каналы для фильтации данных
     */
    suspend fun getResourceRequirementTsxDetail(
        paging: PagingParams,
        businessChannel: List<String> = emptyList(),
    ): Result<ResourceRequirementTsxDetail>
}

/*
 * Loads the cafe completeness detail report for the currently selected store. It reads the SAP
 * code from the selected org unit, converts the optional domain sort into its API form, calls the
 * API with the paging and date bounds and maps the response into the domain model. Both stages
 * return errors as Result values instead of throwing them.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.api.RtoCompleteDetailApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.mapper.RtoCompleteDetailMapper
import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.mapper.RtoCompleteSortMapper
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteDetail
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteSort
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.repository.RtoCompleteDetailRepository

/**
 * Реализация репозитория загрузки детализации полноты ТСХ/Кофейня.
 *
 * Сап-код магазина берётся из выбранного подразделения ([GetSelectedOrgUnitUseCase]); при отсутствии кода
 * в запрос передаётся пустая строка. Любая ошибка возвращается как `Result.failure`.
 *
 * @param rtoCompleteDetailApi API для запроса.
 * @param getSelectedOrgUnitUseCase UseCase для получения выбранного подразделения (сап-код магазина).
 */
internal class RtoCompleteDetailRepositoryImpl(
    private val rtoCompleteDetailApi: RtoCompleteDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : RtoCompleteDetailRepository {

    override suspend fun getRtoCompleteDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        sort: RtoCompleteSort?
    ): Result<RtoCompleteDetail> {
        // If the selected unit is not OrgUnit.Store, the cast throws. That error, or any error
        // from the use case, is returned early as Result.failure, so the API is never called.
        val sapCode = runCatching {
            getSelectedOrgUnitUseCase.invoke()
                .let { (it as OrgUnit.Store).sapCode ?: "" }
        }.getOrElse { return Result.failure(it) }

        // Any error from the request, the sort mapper or the response mapper becomes
        // Result.failure. A null sort is passed as null rather than mapped.
        return runCatching {
            rtoCompleteDetailApi
                .getRtoCompleteDetail(
                    sapCode,
                    paging,
                    startDt,
                    endDt,
                    sort?.let { RtoCompleteSortMapper(it) }
                )
                .let { RtoCompleteDetailMapper(it) }
        }
    }
}

package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosCategoryDetail
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.repository.OosDetailRepository

/**
 * UseCase для загрузки первого уровня таблицы ОСС (категории или PLU)
 */
class LoadOosInitialTableUseCase(
    private val oosDetailRepository: OosDetailRepository
) {
    /**
     * Загружает первый уровень таблицы ОСС с пагинацией
     * @param params параметры загрузки (лист, размер страницы, вид отображения)
     * @return OosCategoryDetail по категориям или по PLU, в зависимости от вида отображения
     */
    suspend operator fun invoke(
        params: OosLoadParams
    ): Result<OosCategoryDetail> {
        // Only page and pageSize go into PagingParams. isWithRemainder is passed to the repository
        // on its own.
        val pagingParams = PagingParams(
            page = params.page,
            size = params.pageSize
        )

        // isByCategories chooses between the category and the PLU request. Both return
        // OosCategoryDetail, so callers handle either view with one model.
        return if (params.isByCategories) {
            oosDetailRepository.getOosCategoryDetail(
                paging = pagingParams,
                isWithRemainder = params.isWithRemainder
            )
        } else {
            oosDetailRepository.getOosPluDetail(
                paging = pagingParams,
                isWithRemainder = params.isWithRemainder
            )
        }
    }
}

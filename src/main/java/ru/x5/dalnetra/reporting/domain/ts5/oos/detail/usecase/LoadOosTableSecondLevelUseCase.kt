package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosCategoryDetail
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.repository.OosDetailRepository

/**
 * UseCase для загрузки второго уровня таблицы ОСС
 */
class LoadOosTableSecondLevelUseCase(
    private val oosDetailRepository: OosDetailRepository
) {
    /**
     * Загружает второй уровень таблицы ОСС для категории
     * @param params параметры загрузки (лист, размер страницы, вид отображения)
     * @param categoryId ID категории
     * @return OosCategoryDetail второго уровня
     */
    suspend operator fun invoke(
        params: OosLoadParams,
        categoryId: String
    ): Result<OosCategoryDetail> {
        val pagingParams = PagingParams(
            page = params.page,
            size = params.pageSize
        )

        // Loads the second level for one categoryId. Only page, pageSize and isWithRemainder are
        // taken from params, so isByCategories has no effect here.
        return oosDetailRepository.getOosUi3Detail(
            paging = pagingParams,
            categoryId = categoryId,
            isWithRemainder = params.isWithRemainder
        )
    }
}

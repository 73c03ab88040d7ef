package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckProgress

/**
 * Выбор фильтра списка для задачи сверки цен. Порядок fallback:
 *  1) переданный фильтр `current`, если он задан и это не «Сканирование»;
 *  2) «Сканирование», пока есть несканированные (`scanTag > 0`);
 *  3) «С ошибками», если есть расхождения;
 *  4) иначе «Все».
 */
class ResolvePriceCheckFilterUseCase {
    /**
     * SCAN is never kept as given. It is worked out again from progress, so once scanTag drops to
     * 0 the list moves to INCORRECT or ALL.
     */
    operator fun invoke(
        progress: PriceCheckProgress,
        current: PriceCheckFilter?,
    ): PriceCheckFilter {
        // Any other non-null filter is kept even when its count is 0.
        if (current != null && current != PriceCheckFilter.SCAN) {
            return current
        }
        return when {
            progress.scanTag > 0 -> PriceCheckFilter.SCAN
            PriceCheckFilter.INCORRECT.count(progress) > 0 -> PriceCheckFilter.INCORRECT
            else -> PriceCheckFilter.ALL
        }
    }
}

/*
 * Wraps the repository in a callable object, so callers get the widget item by invoking the use
 * case like a function.
 */
package ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.model.ExpressDeliveryRtoWidgetItem
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.repository.ExpressDeliveryRtoRepository

class LoadExpressDeliveryRtoUseCase(
    private val rtoDailyRepository: ExpressDeliveryRtoRepository
) {

    /**
     * Delegates straight to the repository with no caching or transformation, so each call runs
     * getWidgetInfo once and must happen inside a coroutine.
     */
    suspend operator fun invoke(): ExpressDeliveryRtoWidgetItem = rtoDailyRepository.getWidgetInfo()

}

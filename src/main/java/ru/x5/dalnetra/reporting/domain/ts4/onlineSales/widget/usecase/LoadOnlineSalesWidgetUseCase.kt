/*
 * Exposes the widget load as a callable object that forwards straight to the repository.
 */
package ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.model.OnlineSalesModel
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.repository.OnlineSalesRepository

class LoadOnlineSalesWidgetUseCase(
    private val repository: OnlineSalesRepository
) {

    /**
     * Any repository failure reaches the caller unchanged.
     */
    suspend operator fun invoke(): OnlineSalesModel = repository.getWidget()

}

/*
 * A use case that suspends on the repository's getWidget and returns its model unchanged, so any
 * exception thrown there reaches the caller.
 */
package ru.x5.dalnetra.reporting.domain.ts4.srto.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.model.SrtoWidgetDomainModel
import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.repository.SrtoWidgetRepository

class LoadSrtoWidgetUseCase(private val repository: SrtoWidgetRepository) {
    suspend operator fun invoke(): SrtoWidgetDomainModel = repository.getWidget()
}

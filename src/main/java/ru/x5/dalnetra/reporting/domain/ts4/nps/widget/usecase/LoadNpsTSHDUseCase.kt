/*
 * Lets callers invoke the use case like a function to load the widget.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.NpsTSHDModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.repository.NpsTSHDRepository

class LoadNpsTSHDUseCase(
    private val repository: NpsTSHDRepository
) {
    /**
     * Must run in a coroutine; it returns the repository result as is, and repository exceptions
     * are not caught here.
     */
    suspend operator fun invoke(): NpsTSHDModel = repository.getWidget()
}

/*
 * Acts as a zero-argument provider that fetches a DownloadPdfUseCase from the held Koin scope on
 * each call, rather than resolving it once at construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.DownloadPdfUseCase

class DownloadPdfUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DownloadPdfUseCase {
    /**
     * Whether repeated calls return the same object depends on how the definition is declared in
     * Koin, not on this class.
     */
    override fun invoke(): DownloadPdfUseCase = scope.get(qualifier, parameters)
}

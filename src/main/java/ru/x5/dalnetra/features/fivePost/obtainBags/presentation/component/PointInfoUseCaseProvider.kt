/*
 * Packages a Koin scope, an optional qualifier and an optional parameter factory as a callable
 * that fetches a GetPointInfoUseCase when invoked.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetPointInfoUseCase

internal class PointInfoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetPointInfoUseCase {
    /**
     * The lookup happens at call time rather than at construction, so the scope must still be open
     * when this runs.
     */
    override fun invoke() = scope.get<GetPointInfoUseCase>(qualifier, parameters)
}

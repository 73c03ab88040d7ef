/*
 * Postpones resolving ObtainCheckUseCase until invoke, when the saved Koin scope supplies it using
 * the saved qualifier and parameters.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainCheckUseCase

@PublishedApi
internal class ObtainCheckUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ObtainCheckUseCase> {

    /**
     * Each call asks the scope again; whether the same object comes back depends on how Koin
     * registered the use case.
     */
    override fun invoke(): ObtainCheckUseCase = scope.get(
        clazz = ObtainCheckUseCase::class,
        qualifier = this@ObtainCheckUseCaseProvider.qualifier,
        parameters = this@ObtainCheckUseCaseProvider.parameters,
    )

}

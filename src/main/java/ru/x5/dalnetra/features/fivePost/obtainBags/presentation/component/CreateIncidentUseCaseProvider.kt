/*
 * Resolves a CreateIncidentUseCase lazily: the constructor keeps a Koin scope, qualifier and
 * parameters, and the use case is fetched only when the provider is called as a function.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.CreateIncidentUseCase

@PublishedApi
internal class CreateIncidentUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<CreateIncidentUseCase> {

    /**
     * Looks up on every call, so Koin's definition decides whether instances repeat; a missing
     * definition makes scope.get throw.
     */
    override fun invoke(): CreateIncidentUseCase = scope.get(
        clazz = CreateIncidentUseCase::class,
        qualifier = this@CreateIncidentUseCaseProvider.qualifier,
        parameters = this@CreateIncidentUseCaseProvider.parameters,
    )

}

/*
 * Acts as a zero-argument function that fetches GetShelvesUseCase from the captured Koin scope,
 * with the stored qualifier and parameters, each time it is invoked.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetShelvesUseCase

/**
 * PublishedApi lets public inline code reference this internal class.
 */
@PublishedApi
internal class GetShelvesUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<GetShelvesUseCase> {

    /**
     * A null qualifier or null parameters simply give Koin's plain, unqualified lookup.
     */
    override fun invoke(): GetShelvesUseCase = scope.get(
        clazz = GetShelvesUseCase::class,
        qualifier = this@GetShelvesUseCaseProvider.qualifier,
        parameters = this@GetShelvesUseCaseProvider.parameters,
    )

}

/*
 * Defers resolving GetColorPrintIsEnabledUseCase from the Koin scope until the function is called,
 * using the qualifier and parameters fixed at construction.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.GetColorPrintIsEnabledUseCase

internal class InjectGetColorPrintIsEnabledUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> GetColorPrintIsEnabledUseCase {
    override fun invoke(): GetColorPrintIsEnabledUseCase {
        // Each invoke repeats the lookup, so the scope must still be open when this is called.
        return scope.get<GetColorPrintIsEnabledUseCase>(qualifier, parameters)
    }
}

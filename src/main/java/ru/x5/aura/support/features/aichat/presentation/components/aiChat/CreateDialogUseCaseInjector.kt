/*
 * Resolves a CreateDialogUseCase through Koin when invoked, using the component's own scope if it
 * has one and the root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.CreateDialogUseCase

internal class CreateDialogUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CreateDialogUseCase {
    /**
     * Qualifier and parameters are forwarded unchanged, with null for either meaning none, and
     * Koin throws if no matching definition exists.
     */
    override fun invoke(): CreateDialogUseCase {
        return if (component is KoinScopeComponent) {
            component.scope.get(clazz = CreateDialogUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(CreateDialogUseCase::class,
                qualifier, parameters)
        }
    }
}

/*
 * Gives a DropContextUseCase to whoever invokes this function and resolves it from Koin at call
 * time rather than at construction, so the component's scope must still be open when the function
 * is invoked.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.DropContextUseCase

internal class DropContextUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DropContextUseCase {
    override fun invoke(): DropContextUseCase {
        return if (component is KoinScopeComponent) {
            // The smart cast after the is-check exposes scope for the scoped lookup.
            component.scope.get(clazz = DropContextUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(DropContextUseCase::class,
                qualifier, parameters)
        }
    }
}

/*
 * Acts as a function that looks up a CreateMarkdownIndigoApplicationUseCase in Koin whenever it is
 * called. The lookup goes through the component's scope when it has one, and otherwise through the
 * root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.CreateMarkdownIndigoApplicationUseCase

class CreateMarkdownIndigoApplicationUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CreateMarkdownIndigoApplicationUseCase {
    override fun invoke(): CreateMarkdownIndigoApplicationUseCase {
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            // A component without its own scope can only resolve definitions visible from the root
            // scope.
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}

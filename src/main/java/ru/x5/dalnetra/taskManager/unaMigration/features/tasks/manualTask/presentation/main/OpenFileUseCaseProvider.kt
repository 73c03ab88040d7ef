/*
 * Gives an OpenFileUseCase on demand by resolving it through Koin, with the component's scope
 * taking priority over the root scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase

/**
 * Implementing Function0 lets this object be passed as a () -> OpenFileUseCase, so resolution
 * waits until it is called.
 */
class OpenFileUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<OpenFileUseCase> {

    override fun invoke(): OpenFileUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        val instance: OpenFileUseCase = if (component is KoinScopeComponent) {
            // If the scope has no matching definition, Koin throws.
            component.scope.get(OpenFileUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(OpenFileUseCase::class, qualifier, parameters)}
        return instance
    }
}

/*
 * Provides LoadApplicationsUseCase lazily as a function object. A scoped component resolves from
 * its own scope, and any other component resolves from the root scope. The qualifier and
 * parameters fixed at construction are passed to Koin on each call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.LoadApplicationsUseCase

/**
 * Получает LoadApplicationsUseCase из скоупа компонента, если он есть,
 * иначе из корневого скоупа Koin.
 */
public class InjectLoadApplicationsUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {

    /**
     * Returns Any, so a cast is required at the call site. Koin throws when no definition matches.
     */
    override fun invoke(): Any {
        return if (component is KoinScopeComponent) {
            component.scope.get<LoadApplicationsUseCase>(qualifier, parameters)
        } else {
            // The internal scopeRegistry access here is what requires the file-level opt-in.
            component.getKoin().scopeRegistry.rootScope.get<LoadApplicationsUseCase>(qualifier, parameters)
        }
    }
}

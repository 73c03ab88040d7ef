/*
 * Wraps a single Koin lookup of AppendApplicationsUseCase in a no-argument function object, so the
 * dependency is resolved each time the function is called rather than when the object is built.
 * The captured qualifier and parameters are reused on every call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.AppendApplicationsUseCase

/**
 * Получает AppendApplicationsUseCase из скоупа компонента, если он есть,
 * иначе из корневого скоупа Koin.
 */
public class InjectAppendApplicationsUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {

    /**
     * Returns Any, so callers must cast the result. Koin throws if the chosen scope has no
     * matching definition.
     */
    override fun invoke(): Any {
        return if (component is KoinScopeComponent) {
            component.scope.get<AppendApplicationsUseCase>(qualifier, parameters)
        } else {
            // The root scope is reached through scopeRegistry, which is why the file opts in to
            // KoinInternalApi.
            component.getKoin().scopeRegistry.rootScope.get<AppendApplicationsUseCase>(qualifier, parameters)
        }
    }
}

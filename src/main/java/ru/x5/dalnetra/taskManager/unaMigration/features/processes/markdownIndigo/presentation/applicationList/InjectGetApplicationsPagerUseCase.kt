/*
 * Turns a lookup of GetApplicationsPagerUseCase into a function that resolves it only when
 * invoked. The same qualifier and parameters are passed to Koin each time, so every call repeats
 * the lookup against whichever scope applies to the component.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetApplicationsPagerUseCase

/**
 * Получает GetApplicationsPagerUseCase из скоупа компонента, если он есть,
 * иначе из корневого скоупа Koin.
 */
public class InjectGetApplicationsPagerUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {

    /**
     * The result is typed Any and must be cast by the caller. A null qualifier asks Koin for the
     * unqualified definition.
     */
    override fun invoke(): Any {
        return if (component is KoinScopeComponent) {
            component.scope.get<GetApplicationsPagerUseCase>(qualifier, parameters)
        } else {
            // A plain KoinComponent has no scope of its own, so the lookup falls back to the
            // global root scope through the internal registry.
            component.getKoin().scopeRegistry.rootScope.get<GetApplicationsPagerUseCase>(qualifier, parameters)
        }
    }
}

/*
 * Delays resolution of GetProductsFromGkWithPhotoUseCase until the returned function is called,
 * choosing the scope at call time from the component's type. Each invocation performs a fresh Koin
 * get with the stored qualifier and parameters, and nothing is cached between calls.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetProductsFromGkWithPhotoUseCase

/**
 * Получает GetProductsFromGkWithPhotoUseCase из скоупа компонента, если он есть,
 * иначе из корневого скоупа Koin.
 */
public class InjectGetProductsFromGkWithPhotoUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {

    /**
     * The caller receives Any and casts it. An absent definition makes Koin throw instead of
     * returning null.
     */
    override fun invoke(): Any {
        return if (component is KoinScopeComponent) {
            component.scope.get<GetProductsFromGkWithPhotoUseCase>(qualifier, parameters)
        } else {
            // Non-scoped components resolve from the root scope. Reaching it through scopeRegistry
            // relies on the KoinInternalApi opt-in declared for the file.
            component.getKoin().scopeRegistry.rootScope.get<GetProductsFromGkWithPhotoUseCase>(qualifier, parameters)
        }
    }
}

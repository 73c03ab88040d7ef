/*
 * Works as a function that resolves a GetProductsFromGkWithPhotoUseCase from Koin when it is
 * called. The lookup is not cached in a field, so every call goes through Koin again.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetProductsFromGkWithPhotoUseCase

class GetProductsFromGkWithPhotoUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetProductsFromGkWithPhotoUseCase {
    override fun invoke(): GetProductsFromGkWithPhotoUseCase {
        // A component that owns a scope resolves from that scope; other components use the root
        // scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}

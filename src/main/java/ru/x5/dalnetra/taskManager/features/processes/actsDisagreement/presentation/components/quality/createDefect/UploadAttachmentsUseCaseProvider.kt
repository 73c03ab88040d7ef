/*
 * Resolves an UploadAttachmentsUseCase from Koin at call time, choosing the component's scope when
 * it provides one and the root scope otherwise. Holding this function instead of the use case lets
 * construction finish before the dependency is required.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.UploadAttachmentsUseCase

/**
 * A null qualifier or null parameters means the default definition is requested with no extra
 * arguments.
 */
internal class UploadAttachmentsUseCaseProvider(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> UploadAttachmentsUseCase {
        
        // Resolves from the component's own scope when it has one, otherwise from the root scope.
        override operator fun invoke(): UploadAttachmentsUseCase {
                // The local copy enables a smart cast to KoinScopeComponent.
                val component = component
                return if (component is KoinScopeComponent) component.scope.get(
                    UploadAttachmentsUseCase::class,
                    qualifier,
                    parameters
                ) else component.koin.scopeRegistry.rootScope.get(
                    UploadAttachmentsUseCase::class,
                    qualifier,
                    parameters
                )
        }
}

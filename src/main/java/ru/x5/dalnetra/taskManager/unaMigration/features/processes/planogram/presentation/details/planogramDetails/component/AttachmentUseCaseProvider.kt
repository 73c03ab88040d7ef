/*
 * Resolves the GetAttachmentUseCase for a Koin component. It looks the use case up in the
 * component's own scope when the component is a KoinScopeComponent, and in the Koin root scope
 * otherwise; the qualifier and parameters pass through unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase

private fun AttachmentUseCaseProvider(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): GetAttachmentUseCase {
    return when (component) {
        is KoinScopeComponent -> {
            component.scope.get<GetAttachmentUseCase>(
                qualifier = qualifier,
                parameters = parameters
            )
        }

        else -> {
            // Reading scopeRegistry is Koin internal API, which is why the file opts in; Koin
            // throws if no matching definition exists.
            component.getKoin().scopeRegistry.rootScope.get<GetAttachmentUseCase>(
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }
}

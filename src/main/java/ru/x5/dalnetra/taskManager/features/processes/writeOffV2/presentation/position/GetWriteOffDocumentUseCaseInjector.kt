package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentUseCase

/** Lazily resolves the use case from the component's scope, or from the root scope. */
internal fun KoinComponent.writeOffDocUseCase(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): Lazy<GetWriteOffDocumentUseCase> =
    inject(qualifier = qualifier, parameters = parameters)

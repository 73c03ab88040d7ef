package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.analytics.WriteOffPositionAnalytics

/** Lazily resolves the position analytics from this scope. */
internal fun Scope.writeOffPositionAnalytics(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): Lazy<WriteOffPositionAnalytics> =
    inject(qualifier = qualifier, parameters = parameters)

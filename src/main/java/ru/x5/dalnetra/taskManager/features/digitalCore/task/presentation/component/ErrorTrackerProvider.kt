/*
 * Resolves an ErrorTracker for a Koin component when invoked. A component that owns a scope
 * resolves from that scope, and any other component resolves from the root scope through the scope
 * registry. Reaching the registry is marked as Koin internal API, which needs the file-level
 * opt-in. The stored qualifier and parameter factory are passed on unchanged either way.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker

internal class ErrorTrackerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {
    override fun invoke(): Any {
        return if (component is KoinScopeComponent) {
            component.scope.get(
                ErrorTracker::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get(
                ErrorTracker::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        }
    }
}

/*
 * Defers one Koin lookup until invoke runs; the scope, qualifier and parameter supplier fixed at
 * construction are reused on every call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.analytics.BakeryTaskAnalytics

// Resolves BakeryTaskAnalytics from the given scope when invoked.
class DefaultBakeryTaskComponentSpecialInlinedInjectDefault1(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        // The result is an untyped Any?, so the caller must cast it to BakeryTaskAnalytics.
        return scope.get<Any?>(BakeryTaskAnalytics::class, qualifier, parameters)
    }
}

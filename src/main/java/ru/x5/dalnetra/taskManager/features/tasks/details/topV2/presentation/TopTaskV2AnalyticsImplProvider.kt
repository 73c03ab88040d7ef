/*
 * Defers a Koin lookup of TopTaskV2AnalyticsImpl until the function is invoked. Each call resolves
 * it from the captured scope with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.TopTaskV2AnalyticsImpl

class TopTaskV2AnalyticsImplProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    /**
     * The lookup asks for the implementation class itself, so callers receive the concrete
     * analytics type.
     */
    override fun invoke(): TopTaskV2AnalyticsImpl = scope.get(
        clazz = TopTaskV2AnalyticsImpl::class,
        qualifier = qualifier,
        parameters = parameters
    )
}

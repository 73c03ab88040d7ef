/*
 * Resolves a WriteOffDetailComponentAnalytics from a Koin scope each time it is invoked,
 * forwarding the stored qualifier and optional parameters supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics.WriteOffDetailComponentAnalytics

private class InjectWriteOffDetailComponentAnalytics(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WriteOffDetailComponentAnalytics {
    /**
     * Every call repeats the scope lookup instead of reusing a previously resolved instance.
     */
    override fun invoke(): WriteOffDetailComponentAnalytics = scope.get(
        clazz = WriteOffDetailComponentAnalytics::class,
        qualifier = qualifier,
        parameters = parameters
    )
}

/*
 * Resolves a WriteOffPermissions instance from a Koin scope whenever invoked, using the qualifier
 * and optional parameter supplier given at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.permission.WriteOffPermissions

private class InjectWriteOffPermissions(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WriteOffPermissions {
    /**
     * Each invocation performs its own lookup, with no caching here.
     */
    override fun invoke(): WriteOffPermissions = scope.get(
        clazz = WriteOffPermissions::class,
        qualifier = qualifier,
        parameters = parameters
    )
}

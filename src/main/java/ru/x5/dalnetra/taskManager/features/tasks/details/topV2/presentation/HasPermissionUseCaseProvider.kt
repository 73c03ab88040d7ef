/*
 * Defers a Koin lookup of HasPermissionUseCase until the function is invoked. Each call resolves
 * it from the captured scope with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase

class HasPermissionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    override fun invoke(): HasPermissionUseCase {
        // A missing definition makes Koin throw here. Whether each call gets the same instance
        // depends on the Koin definition.
        return scope.get(
            clazz = HasPermissionUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}

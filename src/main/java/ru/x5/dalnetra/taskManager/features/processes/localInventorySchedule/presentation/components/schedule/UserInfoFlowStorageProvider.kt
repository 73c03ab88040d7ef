/*
 * Defers resolving the user info flow storage from a Koin scope until invoke is called, using the
 * qualifier and parameters captured at construction.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage

internal class UserInfoFlowStorageProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) {
    fun invoke(): UserInfoFlowStorage {
        // Each call is a fresh lookup; null parameters pass none to the definition.
        return scope.get<UserInfoFlowStorage>(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}

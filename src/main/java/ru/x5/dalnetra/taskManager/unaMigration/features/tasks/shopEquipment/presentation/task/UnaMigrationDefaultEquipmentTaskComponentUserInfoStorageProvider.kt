/*
 * Exposes UserInfoStorage as a lazily resolved dependency, read from the stored Koin scope only
 * when invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class UnaMigrationDefaultEquipmentTaskComponentUserInfoStorageProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserInfoStorage {
    /**
     * The return is non-null: Koin either finds a matching definition or throws.
     */
    override fun invoke(): UserInfoStorage {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}

/*
 * Resolves UserInfoFlowStorage from a Koin scope given directly, so no choice between a
 * component's own scope and the root scope is made here.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage

class UserInfoFlowStorageInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserInfoFlowStorage {

    /**
     * Each call queries the scope anew with the stored qualifier and parameters.
     */
    override fun invoke(): UserInfoFlowStorage = scope.get(UserInfoFlowStorage::class, qualifier, parameters)

}

/*
 * Defers a lookup of UserInfoStorage in one fixed Koin scope until call time, with no root-scope
 * fallback, so no internal-API opt-in is needed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

/**
 * Получает UserInfoStorage из переданного скоупа.
 */
public class InjectUserInfoStorage(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {

    /**
     * Returns Any for the caller to cast. Koin throws when the scope lacks a matching definition.
     */
    override fun invoke(): Any {
        return scope.get<UserInfoStorage>(qualifier, parameters)
    }
}

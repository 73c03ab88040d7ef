/*
 * Resolves a UserActionsLogger from Koin and passes the optional qualifier and parameters through.
 * The lookup uses the component's own scope when it has one and the root scope otherwise.
 */
package ru.x5.mrm.shopEquipmentTask.ui

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.una.loggers.userActions.logger.UserActionsLogger

/**
 * Получить экземпляр [UserActionsLogger].
 *
 * @param koinComponent Компонент Koin
 * @param qualifier Qualifier для создания экземпляра
 * @param parameters Параметры для создания экземпляра
 */
@OptIn(KoinInternalApi::class)
internal fun getUserActionsLogger(
    koinComponent: KoinComponent,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): UserActionsLogger {
    // A KoinScopeComponent resolves from its own scope, so scoped definitions are visible. Any
    // other component falls back to the root scope.
    return when (koinComponent) {
        is KoinScopeComponent -> {
            koinComponent.scope.get<UserActionsLogger>(qualifier, parameters)
        }
        else -> {
            // Reaches the root scope through the scope registry, an internal Koin API, which is
            // why the function opts in to KoinInternalApi.
            koinComponent.getKoin()
                .scopeRegistry
                .rootScope
                .get<UserActionsLogger>(qualifier, parameters)
        }
    }
}

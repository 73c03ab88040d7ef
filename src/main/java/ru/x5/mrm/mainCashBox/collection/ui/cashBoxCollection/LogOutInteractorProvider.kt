package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.base.interactors.LogOutInteractor

/**
 * Провайдер классов выхода из приложения.
 *
 * @param scope скоуп класса
 * @param qualifier квалификатор класса
 * @param parameters параметры получения класса
 */
class LogOutInteractorProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LogOutInteractor {
    /**
     * Each call resolves again from the scope. Whether the same instance comes back depends on how
     * Koin registered it. A null qualifier or null parameters select the default definition.
     */
    override fun invoke(): LogOutInteractor = scope.get(qualifier, parameters)
}

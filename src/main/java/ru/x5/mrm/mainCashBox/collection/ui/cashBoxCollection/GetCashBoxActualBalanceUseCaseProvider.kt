package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.mainCashBox.collection.domain.GetCashBoxActualBalanceUseCase

/**
 * Провайдер класса баланса инкассации.
 *
 * @param scope скоуп класса
 * @param qualifier квалификатор класса
 * @param parameters параметры получения класса
 */
class GetCashBoxActualBalanceUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetCashBoxActualBalanceUseCase {
    /**
     * Each call resolves again from the scope. Whether the instance is shared or new depends on
     * its Koin definition.
     */
    override fun invoke(): GetCashBoxActualBalanceUseCase = scope.get(qualifier, parameters)
}

package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.mainCashBox.collection.domain.CloseCashBoxCollectionUseCase

/**
 * Провайдер класса закрытия инкассации.
 *
 * @param scope скоуп класса
 * @param qualifier квалификатор класса
 * @param parameters параметры получения класса
 */
class CloseCashBoxCollectionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CloseCashBoxCollectionUseCase {
    /**
     * Each call resolves again from the scope. Whether the instance is shared or new depends on
     * its Koin definition.
     */
    override fun invoke(): CloseCashBoxCollectionUseCase = scope.get(qualifier, parameters)
}

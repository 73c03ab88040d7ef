package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.mainCashBox.collection.domain.CreateCashBoxCollectionUseCase

/**
 * Провайдер класса создания инкассации.
 *
 * @param scope скоуп класса
 * @param qualifier квалификатор класса
 * @param parameters параметры получения класса
 */
class CreateCashBoxCollectionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CreateCashBoxCollectionUseCase {
    /**
     * Each call resolves again from the scope, so the use case is looked up only when it is
     * needed. Koin's definition decides whether it is shared.
     */
    override fun invoke(): CreateCashBoxCollectionUseCase = scope.get(qualifier, parameters)
}

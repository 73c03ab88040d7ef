package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.mainCashBox.collection.domain.GetDefaultPrinterNameUseCase

/**
 * Провайдер класса получения имени принтера по умолчанию.
 *
 * @param scope скоуп класса
 * @param qualifier квалификатор класса
 * @param parameters параметры получения класса
 */
class GetDefaultPrinterNameUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetDefaultPrinterNameUseCase {
    /**
     * Each call resolves again from the scope. A null qualifier or null parameters select the
     * default Koin definition for this use case.
     */
    override fun invoke(): GetDefaultPrinterNameUseCase = scope.get(qualifier, parameters)
}

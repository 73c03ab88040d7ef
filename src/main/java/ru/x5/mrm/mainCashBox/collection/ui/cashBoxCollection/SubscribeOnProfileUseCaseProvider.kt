package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase

/**
 * Провайдер класса подписки на профиль.
 *
 * @param scope скоуп класса
 * @param qualifier квалификатор класса
 * @param parameters параметры получения класса
 */
class SubscribeOnProfileUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SubscribeOnProfileUseCase {
    /**
     * Each call resolves again from the scope, so the use case is looked up only when it is
     * needed. Koin's definition decides whether it is shared or new.
     */
    override fun invoke(): SubscribeOnProfileUseCase = scope.get(qualifier, parameters)
}

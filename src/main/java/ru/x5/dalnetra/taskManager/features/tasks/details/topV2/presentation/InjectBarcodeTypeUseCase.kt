/*
 * Resolves BarcodeTypeUseCase from the given Koin scope with the stored qualifier and parameters
 * on every call. As a () -> BarcodeTypeUseCase, it can be passed wherever a provider function is
 * expected.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.barcode.BarcodeTypeUseCase

/**
 * Ленивое получение [BarcodeTypeUseCase] из Koin-скоупа.
 */
class InjectBarcodeTypeUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BarcodeTypeUseCase {
    override fun invoke(): BarcodeTypeUseCase = scope.get(qualifier, parameters)
}

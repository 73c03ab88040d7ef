/*
 * Packages a deferred Koin lookup of ResetShipmentErrorsUseCase as a Function0, so the dependency
 * is fetched from the captured scope only on invoke.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import kotlin.jvm.functions.Function0

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ResetShipmentErrorsUseCase

class ResetShipmentErrorsUseCaseProvider
    (private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?)
    : Function0<ResetShipmentErrorsUseCase> {
        // Calls scope.get again on every invocation and hands back its result with no caching in
        // between.
        override fun invoke(): ResetShipmentErrorsUseCase =
            scope.get(ResetShipmentErrorsUseCase::class, qualifier, parameters)
    }

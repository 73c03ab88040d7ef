/*
 * Wraps a Koin scope lookup of CancelShipmentUseCase in a no-argument function, so a caller can
 * put off resolving the use case until it first invokes it.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import kotlin.jvm.functions.Function0

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.CancelShipmentUseCase

class CancelShipmentUseCaseProvider
    (private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?)
    : Function0<CancelShipmentUseCase> {
        // Looks the use case up again on every call with the stored qualifier and parameters, and
        // keeps no cached result here.
        override fun invoke(): CancelShipmentUseCase =
            scope.get(CancelShipmentUseCase::class, qualifier, parameters)
    }

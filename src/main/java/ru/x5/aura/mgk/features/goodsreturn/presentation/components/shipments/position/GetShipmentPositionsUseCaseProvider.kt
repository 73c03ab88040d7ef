/*
 * Gives callers a zero-argument function that fetches GetShipmentPositionsUseCase from the
 * captured Koin scope only when it is called, not when the provider is built.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import kotlin.jvm.functions.Function0

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionsUseCase

class GetShipmentPositionsUseCaseProvider
    (private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?)
    : Function0<GetShipmentPositionsUseCase> {
        // A null qualifier or null parameters are passed to the scope unchanged; the provider
        // stores no result between calls.
        override fun invoke(): GetShipmentPositionsUseCase =
            scope.get(GetShipmentPositionsUseCase::class, qualifier, parameters)
    }

/*
 * Delays resolving ReleaseShipmentUseCase from Koin by capturing the scope, qualifier and
 * parameters and running the lookup only when the function is invoked.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import kotlin.jvm.functions.Function0

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ReleaseShipmentUseCase

class ReleaseShipmentUseCaseProvider
    (private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?)
    : Function0<ReleaseShipmentUseCase> {
        // Each invocation performs a new scope.get with the same three captured values and returns
        // the result directly.
        override fun invoke(): ReleaseShipmentUseCase =
            scope.get(ReleaseShipmentUseCase::class, qualifier, parameters)
    }

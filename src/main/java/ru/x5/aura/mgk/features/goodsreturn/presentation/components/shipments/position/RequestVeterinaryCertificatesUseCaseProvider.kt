/*
 * Exposes the Koin resolution of RequestVeterinaryCertificatesUseCase as a callable with no
 * arguments, which holds the scope, qualifier and parameters until the use case is actually
 * needed.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import kotlin.jvm.functions.Function0

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.RequestVeterinaryCertificatesUseCase

class RequestVeterinaryCertificatesUseCaseProvider
    (private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?)
    : Function0<RequestVeterinaryCertificatesUseCase> {
        // Nothing is stored after the lookup, so each call goes through the scope again with the
        // same captured qualifier and parameters.
        override fun invoke(): RequestVeterinaryCertificatesUseCase =
            scope.get(RequestVeterinaryCertificatesUseCase::class, qualifier, parameters)
    }

/*
 * Captures the arguments for a Koin lookup of RemoveVeterinaryCertificatesUseCase and exposes that
 * lookup as a Function0, so it runs only when the function is called.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import kotlin.jvm.functions.Function0

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.RemoveVeterinaryCertificatesUseCase

class RemoveVeterinaryCertificatesUseCaseProvider
    (private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?)
    : Function0<RemoveVeterinaryCertificatesUseCase> {
        // Runs the scope lookup on every call; a null qualifier or null parameters are forwarded
        // to scope.get as they are.
        override fun invoke(): RemoveVeterinaryCertificatesUseCase =
            scope.get(RemoveVeterinaryCertificatesUseCase::class, qualifier, parameters)
    }

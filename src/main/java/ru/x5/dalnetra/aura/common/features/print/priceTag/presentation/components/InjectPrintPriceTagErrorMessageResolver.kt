/*
 * Resolves a PrintPriceTagErrorMessageResolver through a Koin component instead of a fixed scope.
 * The component is stored rather than its scope, so the scope is chosen again on every call. The
 * root scope is reached through Koin's internal scope registry, and that access needs the opt-in.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.annotation.KoinInternalApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.error.PrintPriceTagErrorMessageResolver

/**
 * The qualifier and the parameters function are forwarded in the same way on both branches.
 */
private class InjectPrintPriceTagErrorMessageResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PrintPriceTagErrorMessageResolver {
    // Scoped components resolve from their own scope, others from the Koin root scope.
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): PrintPriceTagErrorMessageResolver = when (component) {
        is KoinScopeComponent -> component.scope.get<PrintPriceTagErrorMessageResolver>(
            qualifier = qualifier,
            parameters = parameters
        )
        else -> component.getKoin().scopeRegistry.rootScope.get<PrintPriceTagErrorMessageResolver>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}

/*
 * Supplies a GetBagIndicationColourUseCase from Koin as an untyped function value, resolved each
 * time it is invoked.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.features.fivePost.common.domain.repository.GetBagIndicationColourUseCase

@OptIn(KoinInternalApi::class)
private class GetBagIndicationColourUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {

    override fun invoke(): Any? {
        // A scope component resolves from its own scope, and any other component falls back to the
        // Koin root scope. Definitions bound to the component's scope are therefore found only in
        // the first case. The qualifier and parameters pass through unchanged, with null meaning
        // none.
        return if (component is KoinScopeComponent) {
            component.scope.get<GetBagIndicationColourUseCase>(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<GetBagIndicationColourUseCase>(
                qualifier, parameters
            )
        }
    }
}

/*
 * Provides RootNavigation from Koin as a () -> RootNavigation, resolving it only when the function
 * is called.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.navigation.RootNavigation

// Берёт зависимость из scope компонента, если он есть, иначе из корневого scope
internal class RootNavigationInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<RootNavigation> {

    override operator fun invoke(): RootNavigation {
        // The branch is chosen on every call from the component's runtime type; qualifier and
        // parameters go to Koin unchanged, and nothing is cached between calls.
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get<RootNavigation>(qualifier, parameters)
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope.get<RootNavigation>(qualifier, parameters)
        }
    }
}

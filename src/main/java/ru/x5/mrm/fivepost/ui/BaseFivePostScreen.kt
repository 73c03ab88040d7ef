/*
 * Gives five-post screens a Koin scope of their own, keyed by the screen and qualified by its
 * class, and builds view models from that scope. The scope is created on first use and linked to
 * the activity scope.
 */
package ru.x5.mrm.fivepost.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.getScopeId
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.fivepost.Screen
import ru.x5.una.base.navigation.VMScreen

abstract class BaseFivePostScreen<UIEvent : Any, UIState, RouteEvent>(
    protected open val screen: Screen,
) : VMScreen<UIEvent, UIState, RouteEvent>(), KoinScopeComponent {

    override val scope: Scope by lazy {
        getKoin().getOrCreateScope(
            scopeId = screen.getScopeId(),
            qualifier = TypeQualifier(screen::class),
        ).apply {
            // Re-link to the activity scope so screen dependencies can resolve shared ones
            val parentScope = getKoin().getScope("FivePostActivityScopeId")
            // Unlinking first means a scope that an earlier call already created is not linked to
            // the activity scope twice.
            unlink(parentScope)
            linkTo(parentScope)
        }
    }

    /**
     * The view model resolves from the screen's scope and receives the screen as its construction
     * parameter.
     */
    @Composable
    protected inline fun <reified T : ViewModel> viewModel() =
        koinViewModel<T>(scope = scope) { parametersOf(screen) }
}

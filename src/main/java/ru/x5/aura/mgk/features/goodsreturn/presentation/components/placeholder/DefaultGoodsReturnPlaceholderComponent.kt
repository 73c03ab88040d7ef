/*
 * Default placeholder screen. It starts from a state holding the given section and turns its one
 * intent, BackClick, into the Back route, which goes to onRoute.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.placeholder

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.section.GoodsReturnSection

internal class DefaultGoodsReturnPlaceholderComponent(
    componentContext: ComponentContext,
    section: GoodsReturnSection,
    onRoute: (GoodsReturnPlaceholderComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<GoodsReturnPlaceholderComponent.Intent, GoodsReturnPlaceholderComponent.State, GoodsReturnPlaceholderComponent.Effect, GoodsReturnPlaceholderComponent.Route>(
        componentContext = componentContext,
        initialState = GoodsReturnPlaceholderComponent.State(section = section),
        onRoute = onRoute,
    ),
    GoodsReturnPlaceholderComponent {

    /**
     * The when covers the sealed Intent exhaustively, so any new intent fails to compile until a
     * branch is added here.
     */
    override fun handleIntent(intent: GoodsReturnPlaceholderComponent.Intent) {
        when (intent) {
            GoodsReturnPlaceholderComponent.Intent.BackClick -> handleBackClick()
        }
    }

    private fun handleBackClick() {
        route(GoodsReturnPlaceholderComponent.Route.Back)
    }
}

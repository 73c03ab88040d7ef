/*
 * Bundles a screen's Compose state, its message host and its effect flow for the screen's content.
 * The state is exposed directly, while effect collection is handed to an inner
 * MviComponentContentScope built from the same state and flow.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContentScope
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

/**
 * Обёртка над [MviComponentContentScope] для отслеживания состояния [UiState] и [Effect],
 * а также хранит в себе хост сообщений [AuraMessageHostState].
 */
class ScreenMviComponentContentScope<State : UiState, Effect : UiEffect>(
    uiState: androidx.compose.runtime.State<State>,
    val messageHostState: AuraMessageHostState,
    uiEffectFlow: kotlinx.coroutines.flow.Flow<Effect>
) {

    /**
     * This is a public copy of the constructor parameter so content can read state, and it is the
     * same State instance passed to the inner scope below.
     */
    val uiState = uiState

    /**
     * It is created once per wrapper, so every UiEffect call goes through one inner scope.
     */
    private val mviComponentContentScope: MviComponentContentScope<State, Effect> =
        MviComponentContentScope(
            uiState = uiState,
            uiEffectFlow = uiEffectFlow
        )

    /**
     * Passes the collector through unchanged; how effects are collected is decided by
     * MviComponentContentScope.UiEffect.
     */
    @Composable
    fun UiEffect(collector: suspend (Effect) -> Unit) =
        mviComponentContentScope.UiEffect(collector = collector)

}

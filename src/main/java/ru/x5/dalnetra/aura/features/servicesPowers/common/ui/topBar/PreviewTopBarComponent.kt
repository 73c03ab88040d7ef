/*
 * Static TopBarComponent for previews: its state is a flow built from the given value, nothing is
 * sent to its effect channel here, and every intent is ignored.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

internal class PreviewTopBarComponent(
    state: TopBarComponent.State,
) : TopBarComponent {

    override val state: MutableStateFlow<TopBarComponent.State> = MutableStateFlow(state)
    override val effect: Channel<NoEffect> = Channel()

    override fun postIntent(intent: TopBarComponent.Intent) { /* do nothing */ }
}

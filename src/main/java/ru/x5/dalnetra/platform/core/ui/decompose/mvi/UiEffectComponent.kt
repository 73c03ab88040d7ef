package ru.x5.dalnetra.platform.core.ui.decompose.mvi

import kotlinx.coroutines.channels.Channel

/**
 * A channel rather than StateFlow, so a delivered effect is never replayed.
 */
interface UiEffectComponent<Effect: UiEffect> {

    /**
     * Канал эффектов, подписка на который позволяет выполнять одноразовые операции в ui.
     */
    val effect: Channel<Effect>
}

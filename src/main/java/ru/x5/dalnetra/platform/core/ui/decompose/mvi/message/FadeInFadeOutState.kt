package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

import androidx.compose.runtime.RecomposeScope

/**
 * Внутреннее состояние компонента, по сути очередь на анимацию сообщений
 */
internal class FadeInFadeOutState<T> {
    /**
     * Scope to recompose when the queue changes; null until one is stored.
     */
    var scope: RecomposeScope? = null

    /**
     * A fresh Any() equals no other value, so it never matches the first real item.
     */
    var current: Any? = Any()
    var items: List<FadeInFadeOutAnimationItem<T?>> = mutableListOf()
}

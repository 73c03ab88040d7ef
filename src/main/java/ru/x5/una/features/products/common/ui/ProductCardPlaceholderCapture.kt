package ru.x5.una.features.products.common.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Захватывает сет констрейнтов контейнера.
 *
 * Если [start] и [end] уже заданы, новый сет отправляется в [channel];
 * иначе первый захваченный сет записывается и в [start], и в [end].
 */
internal class ProductCardPlaceholderCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // Built on every call; it only reaches start and end when one of them is still null.
        val cSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend never suspends and its result is ignored, so a set is dropped if the channel
            // is full or closed.
            channel.trySend(cSet)
        } else {
            // If either is null, both are overwritten, so start and end always hold the same set.
            start.value = cSet
            end.value = start.value
        }
    }
}

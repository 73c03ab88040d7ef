package ru.x5.dalnetra.aura.common.telemetry.trace

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle

/**
 * Элемент корутинного контекста, который носит **lazy**-провайдер родительского спана, а не сам спан.
 */
public class TraceContextElement public constructor(
    private val resolve: () -> TraceHandle?,
) : AbstractCoroutineContextElement(Key) {

    /**
     * Companion key lets context[TraceContextElement] find this element; resolve runs on every
     * resolveParent call, never cached.
     */
    public companion object Key : CoroutineContext.Key<TraceContextElement>

    /** Текущий родительский спан, полученный от провайдера. */
    public fun resolveParent(): TraceHandle? = resolve()
}

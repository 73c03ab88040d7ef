/*
 * Typed event contract: each event exposes a key whose cast recovers the concrete event type from
 * Any.
 */
package ru.x5.aura.mgk.common.utils.eventbus

import kotlin.reflect.KClass
import kotlin.reflect.cast

interface MessageEvent<T : MessageEvent<T>> {
    val key: Key<T>

    open class Key<T : MessageEvent<T>>(protected val eventClass: KClass<T>) {
        fun cast(it: Any): T = eventClass.cast(it)
    }
}

package ru.x5.mrm.navigation.transition

import kotlin.reflect.KClass

/**
 * Holds one pending transition per class; get consumes it, so each is applied once.
 */
internal object TransitionsStore {

    private val transitions = mutableMapOf<KClass<*>, NodeTransition>()

    operator fun set(key: KClass<*>, transition: NodeTransition) {
        transitions.put(key, transition)
    }

    /** Returns the stored transition for [key] and removes it from the store. */
    operator fun get(key: KClass<*>): NodeTransition? = transitions.remove(key)
}

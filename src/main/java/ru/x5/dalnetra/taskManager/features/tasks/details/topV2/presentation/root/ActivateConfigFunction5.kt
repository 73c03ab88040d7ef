package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import kotlin.jvm.functions.Function1

/**
 * Ignores the current value, so activation always yields the captured configuration, even null.
 */
private class ActivateConfigFunction5(private val configuration: Any?) : Function1<Any?, Any?> {
    override fun invoke(current: Any?): Any? {
        return configuration // The current slot configuration is replaced with the one defined by arguments.
    }
}

/*
 * Slot transformer that ignores the current configuration and returns null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

internal object DismissNullTransformer : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}

/*
 * Receives a new and an old configuration and ignores both, doing nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import kotlin.jvm.functions.Function2

private class ActivateConfigCallback4 : Function2<Any?, Any?, Unit> {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {}
}

/*
 * Completion callback with an empty body: it ignores both the new and the old configuration after
 * navigation.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

class
EditNameActivateCallback(
): (Any?, Any?) -> Unit {
    override fun invoke(
        newConfiguration: Any?,
        oldConfiguration: Any?
    ) {
    }
}

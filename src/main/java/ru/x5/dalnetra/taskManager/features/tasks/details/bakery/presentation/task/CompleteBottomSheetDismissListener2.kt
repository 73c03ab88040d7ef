/*
 * Takes a new and an old configuration, ignores both, and has no effect.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

class CompleteBottomSheetDismissListener2 : (Any?, Any?) -> Unit {

    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        // No completion action
    }
}

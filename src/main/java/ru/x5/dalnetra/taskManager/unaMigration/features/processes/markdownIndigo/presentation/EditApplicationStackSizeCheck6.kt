/*
 * A callback that gets the stack after and before a push and compares their sizes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

internal class EditApplicationStackSizeCheck6 : (List<DefaultMarkdownIndigoComponent.Config>, List<DefaultMarkdownIndigoComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultMarkdownIndigoComponent.Config>,
        oldStack: List<DefaultMarkdownIndigoComponent.Config>
    ) {
        // The push success flag is not used
        if (newStack.size > oldStack.size) {
        }
    }
}

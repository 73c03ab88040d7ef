/*
 * Calls onScannerResult only when the new configuration list is shorter than the old one. An
 * unchanged or longer list triggers nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

class NavigateAfterMarkdownPopTo2(
  private val onScannerResult: () -> Unit,
) : Function2<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>, Unit> {
  override operator fun invoke(
    newStack: List<DefaultExpirationDateRootComponent.Config>,
    oldStack: List<DefaultExpirationDateRootComponent.Config>,
  ): Unit {
    // Equal sizes mean nothing was removed, so the callback is skipped.
    if (newStack.size < oldStack.size) {
        // Pop succeeded
        onScannerResult()
    }
  }
}

/*
 * Removes the last Config from a stack unless only one entry remains.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

object ScannerPop2 : Function1<List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>> {
  /**
   * [A, B, C] becomes [A, B]; [A] and an empty list are returned unchanged.
   */
  override fun invoke(stack: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> = if (stack.size > 1) stack.dropLast(1) else stack
}

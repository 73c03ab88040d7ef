package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * At least one entry is always kept, so back never empties the stack. [A, B] gives [A], [A] stays
 * [A], and an empty list is returned unchanged.
 */
object DefaultIncomingsRootComponentOnBackClickedPop1 : (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> {
  // Removes the top configuration unless it is the only one
  override fun invoke(stack: List<DefaultIncomingsRootComponent.Config>):
      List<DefaultIncomingsRootComponent.Config> = if (stack.size > 1) stack.dropLast(1) else stack
}

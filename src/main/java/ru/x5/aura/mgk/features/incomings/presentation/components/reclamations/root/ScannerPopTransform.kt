package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

/**
 * Функция удаляет из [List] верхнюю запись, если в стеке больше одного элемента,
 * иначе оставляет стек неизменным.
 */
object ScannerPopTransform :
    (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {

    override fun invoke(stack: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> {
        // For example, [A, B, C] becomes [A, B], and an empty stack stays empty instead of
        // failing.
        return  if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}

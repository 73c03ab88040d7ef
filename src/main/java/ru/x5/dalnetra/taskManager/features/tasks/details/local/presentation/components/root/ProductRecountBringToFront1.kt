package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

/**
 * Moves the configuration to the top of the stack, dropping any configuration of the same class.
 */
internal class ProductRecountBringToFront1(
    private val configuration: DefaultLocalInventoryRootComponent.Config,
) : Function1<List<DefaultLocalInventoryRootComponent.Config>, List<DefaultLocalInventoryRootComponent.Config>> {
    /**
     * Compares runtime classes, not equality: [A, B1, C] with B2 gives [A, C, B2].
     */
    override fun invoke(
        stack: List<DefaultLocalInventoryRootComponent.Config>,
    ): List<DefaultLocalInventoryRootComponent.Config> = stack
        .filterNot { it::class.java == configuration::class.java }
        .plus(configuration)
}

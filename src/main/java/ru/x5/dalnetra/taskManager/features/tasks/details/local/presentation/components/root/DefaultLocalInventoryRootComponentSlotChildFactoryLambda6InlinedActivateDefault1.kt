package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

// Always maps to the configuration captured at creation
internal class DefaultLocalInventoryRootComponentSlotChildFactoryLambda6InlinedActivateDefault1(
    private val configuration: Any?,
) : Function1<Any?, Any?> {
    /**
     * The argument is ignored, so every call yields that same configuration.
     */
    override fun invoke(it: Any?): Any? = configuration
}

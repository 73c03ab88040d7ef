package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

/** Always yields the configuration it was created with, whatever the input. */
class ConstantConfigurationLambda(
    private val configuration: Any?
) : (Any?) -> Any? {

    /**
     * The argument is ignored; every call returns the same stored reference.
     */
    override fun invoke(
        value: Any?
    ): Any? = configuration
}

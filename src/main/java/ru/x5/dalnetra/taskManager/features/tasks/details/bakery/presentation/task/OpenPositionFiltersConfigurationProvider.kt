/*
 * Function that ignores its argument and always returns the configuration given to its
 * constructor.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

class OpenPositionFiltersConfigurationProvider(
    private val configuration: Any?,
) : (Any?) -> Any? {
    /**
     * The this qualifier picks the stored property over the parameter of the same name.
     */
    override fun invoke(configuration: Any?): Any? = this.configuration
}

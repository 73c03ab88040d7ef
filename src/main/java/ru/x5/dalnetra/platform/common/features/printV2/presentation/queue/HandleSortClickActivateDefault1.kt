package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

/** Returns the captured configuration whatever the argument is */
class HandleSortClickActivateDefault1(
    private val configuration: Any?
) : Function1<Any?, Any?> {
    /**
     * Every call returns the same value, even when that value is null.
     */
    override fun invoke(it: Any?): Any? = this.configuration
}

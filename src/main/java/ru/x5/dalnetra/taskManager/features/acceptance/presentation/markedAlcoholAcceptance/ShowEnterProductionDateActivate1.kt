/*
 * Callback that ignores its argument and always returns the configuration captured at
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

private class ShowEnterProductionDateActivate1(private val configuration: Any?) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return configuration
    }
}

/*
 * Two-argument callback that accepts any values and does nothing with them.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

internal class ShowEnterProductionDateActivate2 : (Any?, Any?) -> Unit {
    override operator fun invoke(state: Any?, other: Any?) {}
}

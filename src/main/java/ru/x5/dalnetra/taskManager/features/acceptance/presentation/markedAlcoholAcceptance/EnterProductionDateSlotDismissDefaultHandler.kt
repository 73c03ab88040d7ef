package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

/**
 * Both configurations are ignored and dismissing has no effect.
 */
private class EnterProductionDateSlotDismissDefaultHandler : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        // обработчик по умолчанию ничего не делает
    }
}

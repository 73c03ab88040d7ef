package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

/**
 * Обработчик закрытия диалога.
 */
private fun DefaultShipmentDocumentDetailsComponent.hideDialogCallback(): () -> Unit =
    { hideDialog() }

package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

/**
 * Marks the state as loading, then either changes the count in the existing document
 * or creates a new document with the given quantity.
 */
internal fun DefaultWriteOffPositionComponent.onQuantityChanged(
    quantity: Float,
    add: Boolean,
): suspend () -> Unit = {
    updateState { prevState ->
        prevState.copy(
            isLoading = true,
        )
    }
    if (documentId != null) {
        // Loading is set first in both branches; documentId is re-read here, hence the assertion.
        changeCountForDocument(documentId!!, quantity, add)
    } else {
        // Without a document, add is unused; quantity seeds the new document.
        createDocument(quantity)
    }
}

/*
 * Closed set of scan outcomes, so a when over them can be exhaustive. Four carry the scanned
 * UnaMigrationLayoutGkProduct, and ShowError carries only a message.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct

sealed class ScannedProductAction {

    /**
     * These are plain classes, not data classes, so two instances compare by identity.
     */
    class ProductAdded(val gkProduct: UnaMigrationLayoutGkProduct) : ScannedProductAction()

    class FoundProduct(val gkProduct: UnaMigrationLayoutGkProduct) : ScannedProductAction()

    class HighlightProduct(val gkProduct: UnaMigrationLayoutGkProduct) : ScannedProductAction()

    class ShowError(val message: String) : ScannedProductAction()

    class ShowAddProductDialog(val gkProduct: UnaMigrationLayoutGkProduct) : ScannedProductAction()
}

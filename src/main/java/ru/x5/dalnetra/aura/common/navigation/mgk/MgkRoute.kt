/*
 * Defines the serializable destinations under one sealed interface, so a when over MgkRoute can be
 * exhaustive; every destination except one is an object with no arguments.
 */
package ru.x5.dalnetra.aura.common.navigation.mgk

import kotlinx.serialization.Serializable

@Serializable
sealed interface MgkRoute {

    @Serializable
    data object Acceptance : MgkRoute

    @Serializable
    data object GoodsReturn : MgkRoute

    /**
     * The only route that carries arguments; the receipt document number and pallet number may be
     * null, while the barcode and the Boolean flag must always be given.
     */
    @Serializable
    data class ItemStorageBinding(
        val initialBarcode: String,
        val receiptDocumentNumber: String?,
        val palletNumber: String?,
        val closeOnSuccessfulBinding: Boolean
    ) : MgkRoute

    @Serializable
    data object ItemStorages : MgkRoute

    @Serializable
    data object MainCash : MgkRoute

    @Serializable
    data object MarkdownList : MgkRoute

    @Serializable
    data object PrintLabelAutoDiscount : MgkRoute

    @Serializable
    data object Reclamations : MgkRoute

    @Serializable
    data object RequestMark : MgkRoute
}

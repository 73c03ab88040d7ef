/*
 * Declares the root navigation node of the MGK section: a Decompose child stack whose entries wrap
 * feature root components, plus the serializable route configurations that key that stack. An
 * external MgkRoute is converted into an InnerRoute through fromMgkRoute, and observers read the
 * resulting Child entries from stack. Back handling and a Koin scope come from the two parent
 * interfaces.
 */
package ru.x5.aura.mgk.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.GoodsReturnRootComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root.IncomingsRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.ReclamationsRootComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.root.MainCashRootComponent
import ru.x5.aura.mgk.features.markdown.presentation.root.MarkdownListRootComponent
import ru.x5.aura.mgk.features.printdiscountauto.presentation.root.PrintLabelAutoDiscountRootComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.RequestMarkRootComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.root.ShelfStockingRootComponent
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent

interface MgkRootComponent: BackHandlerOwner, KoinScopeComponent {

    /**
     * The configuration type is star-projected, so consumers see only the Child entries and switch
     * on their subclass, not on the route that created them.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Each subclass holds exactly one feature root component. ItemStorages wraps
     * ShelfStockingRootComponent, and there are fewer Child cases than InnerRoute variants.
     */
    sealed class Child {
        class Incomings(val component: IncomingsRootComponent) : Child()
        class MainCash(val component: MainCashRootComponent) : Child()
        class Reclamations(val component: ReclamationsRootComponent) : Child()
        class ItemStorages(val component: ShelfStockingRootComponent) : Child()
        class MarkdownList(val component: MarkdownListRootComponent) : Child()
        class PrintLabelAutoDiscount(val component: PrintLabelAutoDiscountRootComponent) : Child()
        class GoodsReturn(val component: GoodsReturnRootComponent) : Child()
        class RequestMark(val component: RequestMarkRootComponent) : Child()
    }

    /**
     * Being serializable lets stack configurations be saved and restored, so every property of a
     * variant, including Receipt, must itself be serializable.
     */
    @Serializable
    sealed interface InnerRoute {
        @Serializable
        data object Acceptance : InnerRoute

        @Serializable
        data class AcceptanceDocument(val receipt: Receipt) : InnerRoute

        @Serializable
        data object MainCash : InnerRoute

        @Serializable
        data object Reclamations : InnerRoute

        @Serializable
        data object ItemStorages : InnerRoute

        /**
         * fromMgkRoute copies all four fields unchanged from MgkRoute.ItemStorageBinding; the
         * document and pallet numbers may be null.
         */
        @Serializable
        data class ItemStorageBinding(
            val initialBarcode: String,
            val receiptDocumentNumber: String?,
            val palletNumber: String?,
            val closeOnSuccessfulBinding: Boolean,
        ) : InnerRoute

        /**
         * fromMgkRoute never returns this variant, nor AcceptanceDocument.
         */
        @Serializable
        data class LinkedReclamations(
            val receiptId: Long,
        ) : InnerRoute

        @Serializable
        data object MarkdownList : InnerRoute

        @Serializable
        data object PrintLabelAutoDiscount : InnerRoute

        @Serializable
        data object GoodsReturn : InnerRoute

        @Serializable
        data object RequestMark : InnerRoute

        companion object {
            /**
             * The when is an expression without else, so it must cover every MgkRoute case, and a
             * new MgkRoute case stops compilation here until it is mapped. Plain cases match by
             * equality; ItemStorageBinding needs is because it carries data. For example,
             * MgkRoute.Acceptance yields Acceptance, never AcceptanceDocument.
             */
            internal fun fromMgkRoute(mgkRoute: MgkRoute): InnerRoute {
                return when (mgkRoute) {
                    MgkRoute.Acceptance -> Acceptance
                    MgkRoute.MainCash -> MainCash
                    MgkRoute.Reclamations -> Reclamations
                    MgkRoute.ItemStorages -> ItemStorages
                    is MgkRoute.ItemStorageBinding -> ItemStorageBinding(
                        initialBarcode = mgkRoute.initialBarcode,
                        receiptDocumentNumber = mgkRoute.receiptDocumentNumber,
                        palletNumber = mgkRoute.palletNumber,
                        closeOnSuccessfulBinding = mgkRoute.closeOnSuccessfulBinding,
                    )
                    // Each remaining MgkRoute object maps to the InnerRoute object of the same
                    // name.
                    MgkRoute.MarkdownList -> MarkdownList
                    MgkRoute.PrintLabelAutoDiscount -> PrintLabelAutoDiscount
                    MgkRoute.GoodsReturn -> GoodsReturn
                    MgkRoute.RequestMark -> RequestMark
                }
            }
        }
    }

}

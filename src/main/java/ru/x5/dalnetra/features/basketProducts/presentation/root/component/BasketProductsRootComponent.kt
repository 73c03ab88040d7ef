/*
 * Declares the contract for a basket-products navigation root that exposes a stack of full-screen
 * children and, separately, an optional quantity-entry bottom sheet. As a BackHandlerOwner it also
 * provides the back handler that the content uses to drive back-gesture animations.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.root.component

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.features.basketProducts.presentation.basket.component.BasketComponent
import ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.component.ProductEnterQuantityBottomSheetComponent
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component.ProductDetailComponent

interface BasketProductsRootComponent : BackHandlerOwner {
    /**
     * The stack holds Child entries, and the content renders them with the active one on top.
     */
    val stack: Value<ChildStack<*, Child>>
    /**
     * The slot holds at most one sheet and is separate from the stack, so the sheet can appear
     * over whichever stack child is active.
     */
    val productEnterQuantityBottomSheet: Value<ChildSlot<*, ProductEnterQuantityBottomSheetComponent>>

    fun onBackClicked()


    /**
     * Sealed, so a when over Child can cover every case; each subclass only wraps the component
     * for one screen.
     */
    sealed class Child {
        class Basket(val component: BasketComponent) : Child()
        class ProductDetail(val component: ProductDetailComponent) : Child()
        class Scanner(val component: ScannerComponent) : Child()
        class Gallery(val component: PhotoViewerComponent) : Child()
    }
}

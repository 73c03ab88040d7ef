/*
 * Renders the root component: the stack children are drawn with a back-gesture-aware animation,
 * and the quantity bottom sheet is composed afterwards whenever its slot holds a child. The
 * composable only reads state from the component and passes component::onBackClicked as the back
 * callback.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.root.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.features.basketProducts.presentation.basket.component.BasketContent
import ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.component.ProductEnterQuantityBottomSheetComponentContent
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component.ProductDetailContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Composable
fun BasketProductsRootComponentContent(component: BasketProductsRootComponent, modifier: Modifier = Modifier) {
    Children(
        modifier = modifier.fillMaxSize(),
        stack = component.stack,
        animation = backGestureAnimation(
            backHandler = component.backHandler,
            fallbackAnimation = stackAnimation(
                animator = defaultPlatformStackAnimator()
            ),
            onBack = component::onBackClicked,
        ),
    ){
        // Each Child subclass maps to its screen content, so adding a subclass to the sealed Child
        // needs a matching branch here.
        when(val child = it.instance){
            is BasketProductsRootComponent.Child.Basket -> BasketContent(child.component)
            is BasketProductsRootComponent.Child.ProductDetail -> ProductDetailContent(child.component)
            is BasketProductsRootComponent.Child.Scanner -> ScannerContent(child.component)
            is BasketProductsRootComponent.Child.Gallery -> child.component.Content()
        }
    }

    // subscribeAsState makes this part recompose when the slot changes. An empty slot gives a null
    // child, and then no sheet is composed.
    component.productEnterQuantityBottomSheet.subscribeAsState().value.child?.instance?.let {
        ProductEnterQuantityBottomSheetComponentContent(component = it)
    }

}

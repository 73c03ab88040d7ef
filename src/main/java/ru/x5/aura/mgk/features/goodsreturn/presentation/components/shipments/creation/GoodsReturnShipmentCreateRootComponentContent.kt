package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children

@Composable
fun GoodsReturnShipmentCreateRootComponent.Content(
    modifier: Modifier = Modifier
) {
    Children(stack = stack, modifier = modifier.fillMaxSize()) {
        // Exhaustive over the sealed Child, so a new Child subtype fails to compile until it gets
        // a branch here.
        when (val instance = it.instance) {
            is GoodsReturnShipmentCreateRootComponent.Child.Form -> {
                GoodsReturnShipmentCreateComponentContent(instance.component)
            }

            is GoodsReturnShipmentCreateRootComponent.Child.RecipientSearch -> {
                SupplierSearchComponentContent(instance.component)
            }
        }
    }
}

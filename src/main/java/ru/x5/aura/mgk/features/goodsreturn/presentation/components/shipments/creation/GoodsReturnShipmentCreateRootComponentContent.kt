/*
 * Draws the root component by rendering its current stack child at full size, choosing the form or
 * the recipient search by the child's type.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.Content as SupplierSearchComponentContent

@Composable
fun GoodsReturnShipmentCreateRootComponent.Content(
    modifier: Modifier = Modifier
) {
    // fillMaxSize is appended after the caller's modifier, so the children always fill the space
    // given.
    Children(stack = stack, modifier = modifier.fillMaxSize()) {
        // The when is exhaustive over the sealed Child, so adding a Child subclass will not
        // compile until it is handled here.
        when (val instance = it.instance) {
            is GoodsReturnShipmentCreateRootComponent.Child.Form -> {
                instance.component.Content()
            }

            is GoodsReturnShipmentCreateRootComponent.Child.RecipientSearch -> {
                // The import alias keeps this Content apart from the form's Content extension,
                // which shares the name.
                instance.component.SupplierSearchComponentContent()
            }
        }
    }
}

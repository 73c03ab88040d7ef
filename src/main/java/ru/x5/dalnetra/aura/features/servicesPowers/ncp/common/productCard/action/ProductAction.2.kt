package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private const val ROUND_FACTOR = 100.0

@Composable
fun ProductCardActionAddToCart(
    model: ProductAction.AddToCart,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ProductCardActionDefaults.buttonColors(),
    interactionSource: MutableInteractionSource? = null,
) {
    // Arguments are passed by position, so this call relies on ProductCardActionButton keeping the
    // order onClick, modifier, enabled, colors, interactionSource.
    ProductCardActionButton(
        onClick,
        modifier,
        model.enabled,
        colors,
        interactionSource,
    ) {
        Icon(
            imageVector = Icons.Filled.ShoppingCart,
            contentDescription = null,
        )
    }
}

@Composable
fun ProductCardActionCounter(
    model: ProductAction.AmountCounter,
    modifier: Modifier = Modifier,
) {
    ProductCardCounter(
        model.amount,
        modifier,
        null,
        model.enabled,
        onIncrementClick = {
            model.onOperation(ProductAction.AmountCounter.Operation.INCREMENT)
        },
        onDecrementClick = {
            model.onOperation(ProductAction.AmountCounter.Operation.DECREMENT)
        }
    )
}

/*
 * Models the action shown on a product card: an add-to-cart button or an amount counter, each with
 * an enabled flag. The counter carries the current amount and a callback that receives an
 * increment or decrement operation. The callback's owner can then apply that operation to an Int
 * or Double value. Two composables render these models through the shared product-card button and
 * counter.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

sealed interface ProductAction {

    val enabled: Boolean

    data class AddToCart(override val enabled: Boolean) : ProductAction

    data class AmountCounter(
        val amount: Double,
        val unitName: String?,
        val onOperation: (Operation) -> Unit,
        override val enabled: Boolean,
    ) : ProductAction {

        enum class Operation {
            INCREMENT, DECREMENT;

            /**
             * Rounds to two decimal places, with Math.rint sending ties to even. For example, 0.1
             * + 0.2 gives 0.30000000000000004; times 100 that is 30.000000000000004, rint gives
             * 30.0, and dividing by 100 gives 0.3.
             */
            private fun round(amount: Double): Double = Math.rint(amount * 100) / 100

            operator fun invoke(value: Int, amount: Int): Int = when (this) {
                INCREMENT -> value + amount
                DECREMENT -> value - amount
            }

            /**
             * Unlike the Int overload, this result is rounded to two decimals, so repeated steps
             * do not build up floating-point drift.
             */
            operator fun invoke(value: Double, amount: Double): Double {
                val result = when (this) {
                    INCREMENT -> value + amount
                    DECREMENT -> value - amount
                }

                return round(result)
            }
        }
    }
}

private const val ROUND_FACTOR = 100.0

@Composable
fun ProductCardActionAddToCart(
    model: ProductAction.AddToCart,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ProductCardActionDefaults.buttonColors(),
    interactionSource: MutableInteractionSource? = null,
) {
    ProductCardActionButton(
        onClick,
        modifier,
        model.enabled,
        colors,
        interactionSource,
    ) {
        // contentDescription is null, so accessibility services get no label for this icon.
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
    // The callbacks pass only the operation, not a new amount. Applying it to model.amount is left
    // to whoever supplies onOperation.
    ProductCardCounter(
        model.amount,
        modifier,
        null,
        model.enabled,
        onPlusClick = {
            model.onOperation(ProductAction.AmountCounter.Operation.INCREMENT)
        },
        onMinusClick = {
            model.onOperation(ProductAction.AmountCounter.Operation.DECREMENT)
        }
    )
}

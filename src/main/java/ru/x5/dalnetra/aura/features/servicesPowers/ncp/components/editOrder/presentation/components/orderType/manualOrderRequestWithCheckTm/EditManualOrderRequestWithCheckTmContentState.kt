/*
 * Builds the screen content for a manual order request with a check: grid items and a bottom bar
 * with a to-cart button. content hands the grid to the availability content state and passes the
 * product list items as its inner lambda. BottomBar reads the same availability state and composes
 * the bar only while displayContent is true. The button's enabled flag comes from the component
 * state, and a click posts ToCartButtonClick to the component.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequestWithCheckTm

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__to_cart

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.buttons.CartButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListContentState

/**
 * The state snapshot, both content states and the component are fixed at construction, so a new
 * instance is needed to reflect a new State.
 */
internal class EditManualOrderRequestWithCheckTmContentState(
	private val state: EditManualOrderRequestWithCheckTmComponent.State,
	private val productListContentState: ProductListContentState,
	private val availabilityContentState: OrderAvailabilityContentState,
	private val component: EditManualOrderRequestWithCheckTmComponent
) {

	fun content(
		lazyGridScope: LazyGridScope,
		itemsPadding: PaddingValues,
		containerColor: Color
	) {
		// The product list items get the same padding as the availability content, plus the
		// caller's container color; when they are emitted is decided by the availability content.
		return availabilityContentState.content(lazyGridScope, itemsPadding) {
			with(productListContentState) { items(itemsPadding, containerColor) }
		}
	}

	@Composable
	fun BottomBar(modifier: Modifier = Modifier) {
		// When displayContent is false, nothing is composed at all, not even an empty bar.
		val show = availabilityContentState.state.displayContent
		if (show) {
			HaloFixedButtonBar(
				modifier = modifier,
				containerColor = HaloTheme.colors.secondaryContainer
			) {
				val enabled = state.toCartBtnEnabled
				// Keyed on this instance, the click lambda stays the same across recompositions
				// and is rebuilt only when a different content-state object is composed.
				val onClick = remember(this@EditManualOrderRequestWithCheckTmContentState) {
					{
						val intent = EditManualOrderRequestWithCheckTmComponent
							.Intent
							.ToCartButtonClick
						component.postIntent(intent)
					}
				}
				CartButton(
					modifier = Modifier
						.fillMaxWidth()
						.testTag("ConsumablesCreateOrderBottomBar_ToCartButton"),
					enabled = enabled,
					onClick = onClick
				) {
					Text(text = stringResource(Res.string.features_services_powers_ncp__to_cart))
				}
			}
		}
	}
}

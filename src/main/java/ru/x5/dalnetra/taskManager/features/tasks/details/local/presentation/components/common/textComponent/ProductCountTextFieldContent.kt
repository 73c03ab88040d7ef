/*
 * Draws the product count field of the product details screen from the component's current state
 * and sends the field's intents back to that same component. Nothing is drawn while the state has
 * no product unit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.CountTextField
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.CountTextFieldTestTags
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.UiCountTextFieldStyle

@Composable
fun ProductCountTextFieldComponent.ProductDetailsContent(
    modifier: Modifier = Modifier,
    testTags: CountTextFieldTestTags? = null,
) {
    MviComponentContent(this) {
        val componentState = uiState.value

        // The early return leaves the field out of the composition until a product unit arrives.
        // The value, the minus-button flag and the unit are all read from this one state snapshot.
        val productUnit = componentState.productUnit ?: return@MviComponentContent

        CountTextField(
            value = componentState.visibleValue,
            decrementButtonEnabled = componentState.minusEnabled,
            productUnit = productUnit,
            postTextFieldIntent = remember(this@ProductDetailsContent) {
                this@ProductDetailsContent::postIntent
            },
            modifier = modifier,
            testTags = testTags,
            uiCountTextFieldStyle = UiCountTextFieldStyle.PRODUCT_DETAILS,
        )
    }
}

/*
 * Fills the weight field from the product's quantity only while the field is unfocused, so it
 * never overwrites text the user is typing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct

// Подставляет вес товара с КИЗ в поле ввода, пока поле не в фокусе
fun refreshWeightFromCisProduct(
    focusedState: State<Boolean>,
    priceValidator: FloatInputValidator,
    typedProduct: UiMarkdownTypedProduct,
    newWeight: MutableState<TextFieldValue>
) {
    if (!focusedState.value) {
        // The cast requires a UiWeightWithCisProduct. Because oldValue is empty, a null quantity
        // or one the validator rejects empties the field; for example, "1.234" empties it when
        // only two decimals are allowed.
        newWeight.value = priceValidator.validate(
            newValue = TextFieldValue(
                text = (typedProduct as UiMarkdownTypedProduct.UiWeightWithCisProduct).quantity?.toString().orEmpty()
            ),
            oldValue = TextFieldValue()
        )
    }
}

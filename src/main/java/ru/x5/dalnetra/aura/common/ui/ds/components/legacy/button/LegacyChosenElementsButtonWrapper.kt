/*
 * Shows one of two legacy buttons depending on whether any elements have been chosen. With no
 * selection it draws an arrow action button; otherwise it draws a button listing the chosen
 * elements under the title. Two previews render the empty and filled cases.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyChosenElementsButtonWrapper(
    data: ChosenElementsButtonWrapperData,
    onEmptyClick: () -> Unit,
    onFilledClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    when {
        // A null list and an empty list both take this branch, so the arrow button appears in
        // either case.
        data.elements.isNullOrEmpty() -> {
            LegacyArrowActionButton(
                modifier = modifier,
                text = data.title,
                onClick = { onEmptyClick() }
            )
        }

        else -> {
            // A tap on the button body still calls onEmptyClick; onFilledClick fires only from its
            // icon button.
            LegacyChosenElementsButton(
                modifier = modifier,
                data = LegacyChosenElementsButtonData(
                    title = data.title,
                    elements = data.elements
                ),
                onIconButtonClick = { onFilledClick() },
                onClick = { onEmptyClick() }

            )
        }
    }

}

@Preview
@Composable
private fun TextWithArrowButtonEmptyPreview() {
    // Null elements make this preview render the arrow button.
    val data = ChosenElementsButtonWrapperData(
        title = "Категория товаров",
        elements = null
    )
    LegacyChosenElementsButtonWrapper(data = data, onEmptyClick = {}, onFilledClick = {})
}

@Preview
@Composable
private fun TextWithArrowButtonFilledPreview() {
    // Three elements make this preview render the filled button.
    val data = ChosenElementsButtonWrapperData(
        title = "Категория товаров",
        elements = listOf("Алкоголь", "Готовая кулинария", "Замороженные продукты")
    )
    LegacyChosenElementsButtonWrapper(data = data, onEmptyClick = {}, onFilledClick = {})
}

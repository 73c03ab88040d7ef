/*
 * Chooses how a titled selector button looks: with no chosen elements it shows an arrow button,
 * otherwise a button that lists them. The two previews render one case each.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/**
 * The modifier goes unchanged to whichever button is shown.
 */
@Composable
fun ChosenElementsButtonWrapper(
    modifier: Modifier = Modifier,
    data: ChosenElementsButtonWrapperData,
    onEmptyClick: () -> Unit,
    onFilledClick: () -> Unit
) {
    // Null and an empty list both count as nothing chosen, so in either case only onEmptyClick is
    // reachable and onFilledClick is never passed on.
    if (data.elements.isNullOrEmpty()) {
        ArrowActionButton(
            modifier = modifier,
            text = data.title,
            onClick = onEmptyClick
        )
    } else {
        // Both callbacks are passed on: a tap on the row is onEmptyClick, and the icon button
        // fires onFilledClick.
        ChosenElementsButton(
            modifier = modifier,
            data = ChosenElementsButtonData(data.title, data.elements),
            onIconButtonClick = onFilledClick,
            onClick = onEmptyClick
        )
    }
}

@Composable
@Preview
private fun TextWithArrowButtonEmptyPreview() {
    // A null element list takes the arrow-button branch.
    ChosenElementsButtonWrapper(
        data = ChosenElementsButtonWrapperData("Категория товаров", null),
        onEmptyClick = {},
        onFilledClick = {}
    )
}

@Composable
@Preview
private fun TextWithArrowButtonFilledPreview() {
    // Three elements take the filled branch, which shows the chosen-elements button.
    ChosenElementsButtonWrapper(
        data = ChosenElementsButtonWrapperData(
            "Категория товаров",
            listOf("Алкоголь", "Готовая кулинария", "Замороженные продукты")
        ),
        onEmptyClick = {},
        onFilledClick = {}
    )
}

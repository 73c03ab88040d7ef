package ru.x5.mrm.composeUiComponents.info

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

private val HORIZONTAL_PADDING = 12.dp
private val VERTICAL_PADDING = 8.dp

@Composable
fun TitleValueInfo(
    title: String,
    modifier: Modifier = Modifier,
    value: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier comes first, so its size or padding sits outside the clipped border.
    // The border follows the same small shape as the clip, so its corners are not cut. Padding
    // comes last to inset the title and value inside the border.
    Column(
        modifier = modifier.then(
            Modifier
                .clip(AppTheme.shapes.small)
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.background10,
                    shape = AppTheme.shapes.small
                )
                .padding(
                    horizontal = HORIZONTAL_PADDING,
                    vertical = VERTICAL_PADDING
                )
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
        // The Box gives value a BoxScope receiver so content can use align. Its top padding spaces
        // the value from the title.
        Box(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
            contentAlignment = Alignment.TopStart
        ) {
            value()
        }
    }
}

@Preview
@Composable
private fun ProductAdditionalInfoItemsPreview() {
    AppTheme {
        TitleValueInfo(
            title = "Материал",
        ) {
            Text("Молоко коров обычной упитанности")
        }
    }
}

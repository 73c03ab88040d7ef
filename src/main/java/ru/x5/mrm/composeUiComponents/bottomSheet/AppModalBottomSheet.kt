/*
 * Wraps Material's ModalBottomSheetLayout with app theming: a sheet with only its top corners
 * rounded, a swipe indicator, top padding and an optional themed title placed above the caller's
 * sheet content. The sheet either wraps its content height or fills a fixed fraction of the
 * available height.
 */
package ru.x5.mrm.composeUiComponents.bottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.modifier.drawSwipeableIndicator

/**
 * Fraction of the maximum height the sheet column takes when isFullScreenHeight is true.
 */
private const val BOTTOM_SHEET_FRACTION = 0.95F
private const val TOP_PADDING = 20

@Deprecated("Use bottom sheet navigation")
@Composable
fun AppModalBottomSheet(
    sheetState: ModalBottomSheetState,
    title: String? = null,
    isFullScreenHeight: Boolean = false,
    backgroundColor: Color = AppTheme.colors.surface,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // Copies the theme's large shape, so the top corner radii stay in step with the theme.
    val shape = AppTheme.shapes.large.copy(
        bottomEnd = CornerSize(0),
        bottomStart = CornerSize(0)
    )

    // sheetState is passed through unchanged, so showing and hiding stay under the caller's
    // control; content is the screen drawn behind the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            val heightModifier = if (isFullScreenHeight) {
                Modifier.fillMaxHeight(
                    fraction = BOTTOM_SHEET_FRACTION
                )
            } else {
                Modifier.wrapContentHeight()
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(heightModifier)
                    .drawSwipeableIndicator(top = true)
                    .padding(top = TOP_PADDING.dp)
            ) {
                // A null title emits nothing, while an empty string still emits a padded Text.
                title?.let { titleValue ->
                    Text(
                        text = titleValue,
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.offset.side,
                            end = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.side
                        ),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1Medium
                    )
                }

                // Caller content follows the title in the same column, inheriting its full width
                // and the chosen height rule.
                sheetContent()
            }
        },
        sheetState = sheetState,
        sheetShape = shape,
        sheetBackgroundColor = backgroundColor,
        content = content
    )
}

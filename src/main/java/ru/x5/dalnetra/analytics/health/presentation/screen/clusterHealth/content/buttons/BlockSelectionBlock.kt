/*
 * Renders the stores selection control of a cluster health block according to HealthBlockState.
 * The Content state shows a SelectionListButton with the caller's text and widget type, and
 * Loading shows a shimmer placeholder of the same height. Error leaves the area empty, and the
 * preview shows only the placeholder.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.ui.dataTable.SelectionListButton
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.HealthBlockState
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The outer Box fills the available space with a 16dp start inset in every state, so the control's
 * slot stays laid out even when Error renders nothing. onSelectionButton is only connected in the
 * Content state.
 */
@Composable
fun ClusterHealthBlockStoresBlock(
    state: HealthBlockState,
    selectedText: String,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    onSelectionButton: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .padding(start = 16.dp)
            .fillMaxSize()
    ) {
        when (state) {
            is HealthBlockState.Content -> {
                // The 44dp height matches the loading placeholder's 44dp, so the control keeps its
                // height when loading finishes.
                SelectionListButton(
                    onClick = onSelectionButton,
                    text = selectedText,
                    widgetType = widgetType,
                    modifier = Modifier.height(44.dp),
                )
            }

            is HealthBlockState.Loading -> ButtonLoading()

            is HealthBlockState.Error -> {
                // При ошибке ничего не показываем
            }
        }
    }
}

/**
 * The placeholder is a 114x44dp shimmer base with a row drawn on top of it, and the row holds a
 * short shimmer bar and a chevron tile.
 */
@Composable
@Deprecated(message = "Заменить на SelectionListButtonPlaceholder")
private fun ButtonLoading() {
    Box(contentAlignment = Alignment.Center) {
        HaloAnimatedShimmerBox(
            modifier = Modifier
                .width(114.dp)
                .height(44.dp)
        )
        // Box stacks children in order, so this row is drawn over the base shimmer and is centered
        // vertically by the Box's Center alignment.
        Row(
            modifier = Modifier.padding(start = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The padding comes after width and height, so the 8dp end gap falls inside the 56dp
            // rather than being added to it.
            HaloAnimatedShimmerBox(
                modifier = Modifier
                    .width(56.dp)
                    .height(12.dp)
                    .padding(end = 8.dp)
            )

            // This is a 32dp tile in the theme's medium shape holding a tinted down chevron. The
            // null contentDescription keeps accessibility services from announcing it.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = HaloTheme.colors.surfaceContainerLowest,
                        shape = HaloTheme.shapes.medium,
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    imageVector = HaloIcons.X16.chevron1Down,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(HaloTheme.colors.outlineVariant)
                )
            }
        }
    }
}

/**
 * The placeholder is wrapped in HaloTheme because its colors and shapes are read from the theme.
 */
@Preview("Модальное")
@Composable
private fun WeekLoadingPreview() {
    HaloTheme {
        ButtonLoading()
    }
}

/*
 * Default composables and sizes for a hierarchical tree list: two-line item text, a rotating
 * expand chevron, a radio-style selection mark, and the error and loading content shown in place
 * of a node's children. The expand chevron animates its rotation toward the angle that
 * defaultExpandIndicatorRotationDegrees gives for the row's expanded flag. The loading state draws
 * pulsing skeleton rows. Each skeleton row uses the same minimum height, vertical padding,
 * leading-slot width and gap constants as the item rows. The number of skeleton rows comes from
 * childLoadingPlaceholderCountFor applied to the row's direct child count.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import aura.features.orgunitselect.presentation.generated.resources.Res
import aura.features.orgunitselect.presentation.generated.resources.load_error

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object HierarchicalTreeLazyListDefaults {

    /**
     * Long labels wrap to at most two lines and then end in an ellipsis. The style is read from
     * LocalTreeItemTextStyle, so callers change it by providing that composition local rather than
     * passing a parameter.
     */
    @Composable
    fun DefaultItemText(text: String, modifier: Modifier = Modifier) {
        Text(
            text = text,
            modifier = modifier,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
            style = LocalTreeItemTextStyle.current,
        )
    }

    @Composable
    fun ItemDivider() {
    }

    /**
     * The spring's damping ratio of 0.88 is below 1, so the chevron can overshoot its target angle
     * slightly before it settles; a stiffness of 700 keeps the turn short.
     */
    @Composable
    fun DefaultExpandIndicator(row: TreeItemUiState<*, *>, modifier: Modifier = Modifier) {
        val rotationZ by animateFloatAsState(
            targetValue = defaultExpandIndicatorRotationDegrees(row.isExpanded),
            animationSpec = spring(dampingRatio = 0.88f, stiffness = 700f),
            label = "TreeExpandIndicatorRotation",
        )
        Icon(
            imageVector = HaloIcons.X16.chevron1Down,
            modifier = modifier.graphicsLayer {
                // The animated value is read inside the graphicsLayer block, so each animation
                // frame updates only the layer and does not recompose the Icon. The this qualifier
                // is needed because the local val has the same name as the layer property.
                this.rotationZ = rotationZ
            },
        )
    }

    /**
     * Both Selected and ShadowSelected draw a filled radio. ShadowSelected differs only in its
     * selected color, which drops to 30% alpha. Every other state draws an empty radio with the
     * default colors. With onClick set to null, the radio itself takes no clicks.
     */
    @Composable
    fun DefaultSelectionIndicator(selectionState: TreeSelectionState) {
        val defaultRadioButtonColors = RadioButtonDefaults.colors()
        HaloRadioButton(
            selected = selectionState == TreeSelectionState.Selected ||
                selectionState == TreeSelectionState.ShadowSelected,
            onClick = null,
            colors = if (selectionState == TreeSelectionState.ShadowSelected) {
                defaultRadioButtonColors.copy(
                    selectedColor = defaultRadioButtonColors.selectedColor.copy(alpha = 0.3f),
                )
            } else {
                defaultRadioButtonColors
            },
        )
    }

    /**
     * The text shown is always the load_error string resource, and the message argument is not
     * displayed. The retry button forwards straight to onRetry, and the error block always fills
     * the available width.
     */
    @Composable
    fun ChildErrorState(
        message: String,
        modifier: Modifier = Modifier,
        onRetry: () -> Unit,
    ) {
        HaloErrorState(
            text = stringResource(Res.string.load_error),
            onButtonClick = onRetry,
            modifier = modifier.fillMaxWidth(),
        )
    }

    /**
     * The shared alpha pulses linearly from 0.45 to 0.95 over 900 ms and then back again, so one
     * full cycle takes 1800 ms. Every placeholder shape reads this same value, which makes all
     * skeleton rows pulse together.
     */
    @Composable
    fun ChildLoadingState(
        row: TreeItemUiState<*, *>,
        modifier: Modifier = Modifier,
    ) {
        val transition = rememberInfiniteTransition(label = "TreeChildLoading")
        val placeholderAlpha by transition.animateFloat(
            initialValue = 0.45f,
            targetValue = 0.95f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 900, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "TreeChildLoadingAlpha",
        )
        val placeholderColor = HaloTheme.colors.surfaceVariant
        val placeholdersCount = childLoadingPlaceholderCountFor(row.directChildrenCount)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Even and odd indices alternate their bar sizes so the skeleton does not look
            // uniform. For example, index 0 draws a title bar at 72% of the width and a 108 dp
            // subtitle bar, while index 1 draws a 58% title bar and a 136 dp subtitle bar.
            repeat(placeholdersCount) { index ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = MinItemHeight)
                        .padding(vertical = ROW_VERTICAL_PADDING),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier.width(LEADING_INDICATOR_WIDTH),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // An 18 dp circle sits in the leading slot where the selection or expand
                        // indicator appears on a real row.
                        Box(
                            modifier = Modifier
                                .size(18.dp)
                                .graphicsLayer { alpha = placeholderAlpha }
                                .background(placeholderColor, CircleShape),
                        )
                    }
                    Spacer(modifier = Modifier.width(LEADING_CONTENT_GAP))
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(if (index % 2 == 0) 0.72f else 0.58f)
                                .height(16.dp)
                                .graphicsLayer { alpha = placeholderAlpha }
                                .background(placeholderColor, CircleShape),
                        )
                        // The subtitle bar is drawn at 82% of the pulsing alpha, so it stays
                        // fainter than the title bar. At the peak it reaches about 0.78 (0.95 ×
                        // 0.82), and at the low point about 0.37 (0.45 × 0.82).
                        Box(
                            modifier = Modifier
                                .width(if (index % 2 == 0) 108.dp else 136.dp)
                                .height(12.dp)
                                .graphicsLayer { alpha = placeholderAlpha * 0.82f }
                                .background(placeholderColor, CircleShape),
                        )
                    }
                }
            }
        }
    }

    /**
     * This value is also used as the minimum height of each skeleton row, so loading placeholders
     * are at least as tall as item rows.
     */
    val MinItemHeight = 48.dp
    val IndentStep = 16.dp
}

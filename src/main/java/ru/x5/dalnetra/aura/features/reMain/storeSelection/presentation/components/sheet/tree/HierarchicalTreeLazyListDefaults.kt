/*
 * Default composables and sizes for drawing rows of a hierarchical tree list: item text, an expand
 * chevron whose rotation animates, a radio-style selection indicator, an error state with retry,
 * and a pulsing skeleton shown while a row's children load. Each piece renders only the row or
 * selection state it is given, and takes its styling from LocalTreeItemTextStyle,
 * RadioButtonDefaults or HaloTheme. The loading skeleton builds its rows from MinItemHeight,
 * ROW_VERTICAL_PADDING, LEADING_INDICATOR_WIDTH and LEADING_CONTENT_GAP.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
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

import aura.features.remain.storeselection.presentation.generated.resources.Res
import aura.features.remain.storeselection.presentation.generated.resources.load_error

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HierarchicalTreeLazyListDefaults {
    /**
     * Minimum row height, applied through defaultMinSize in the loading skeleton, so rows with
     * taller content can still grow beyond it.
     */
    val MinItemHeight = 48.dp
    val IndentStep = 16.dp

    @Composable
    fun DefaultItemText(
        text: String,
    ) {
        // Text wraps onto a second line; text past two lines is cut with an ellipsis.
        Text(
            text = text,
            style = LocalTreeItemTextStyle.current,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
        )
    }

    @Composable
    fun ItemDivider() {
    }

    @Composable
    fun DefaultExpandIndicator(row: TreeItemUiState<*, *>) {
        // The target angle comes from defaultExpandIndicatorRotationDegrees for the current
        // isExpanded value. A damping ratio of 0.88 is slightly under 1, so the chevron can
        // overshoot a little before settling. A toggle during a running animation continues from
        // the current angle.
        val rotationDegrees by animateFloatAsState(
            targetValue = defaultExpandIndicatorRotationDegrees(row.isExpanded),
            animationSpec = spring(dampingRatio = 0.88f, stiffness = 700f),
            label = "TreeExpandIndicatorRotation",
        )
        Icon(
            imageVector = HaloIcons.X16.chevron1Down,
            modifier = Modifier.graphicsLayer {
                // Rotation is applied in the graphics layer, so it changes only drawing, never the
                // icon's measured size or layout.
                rotationZ = rotationDegrees
            },
        )
    }

    @Composable
    fun DefaultSelectionIndicator(selectionState: TreeSelectionState) {
        // Both Selected and ShadowSelected draw a checked radio, and any other state draws it
        // unchecked. With onClick null the radio handles no clicks of its own.
        HaloRadioButton(
            selected = selectionState == TreeSelectionState.Selected ||
                selectionState == TreeSelectionState.ShadowSelected,
            onClick = null,
            colors = RadioButtonDefaults.colors().let { colors ->
                if (selectionState == TreeSelectionState.ShadowSelected) {
                    // ShadowSelected differs from Selected only by drawing the selected color at
                    // 30% alpha, with every other color kept from the defaults.
                    colors.copy(
                        selectedColor = colors.selectedColor.copy(alpha = 0.3f),
                    )
                } else {
                    colors
                }
            }
        )
    }

    @Composable
    fun ChildErrorState(
        message: String,
        onRetry: () -> Unit,
    ) {
        // The shown text is always the localized load_error string, and the retry button calls
        // onRetry.
        HaloErrorState(
            text = stringResource(Res.string.load_error),
            onButtonClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @Composable
    fun ChildLoadingState(row: TreeItemUiState<*, *>) {
        val shimmerTransition =
            rememberInfiniteTransition(label = "TreeChildLoading")
        // Alpha moves linearly from 0.45 to 0.95 over 900 ms and then back, so one full pulse
        // takes 1800 ms and repeats for as long as the skeleton stays composed.
        val placeholderAlpha by shimmerTransition.animateFloat(
            initialValue = 0.45f,
            targetValue = 0.95f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 900, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "TreeChildLoadingAlpha",
        )
        val placeholderColor = HaloTheme.colors.surfaceVariant

        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The number of placeholder rows comes from childLoadingPlaceholderCountFor applied to
            // the row's directChildrenCount.
            repeat(childLoadingPlaceholderCountFor(row.directChildrenCount)) { index ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = MinItemHeight)
                        .padding(vertical = ROW_VERTICAL_PADDING),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Fixed-width leading slot holding an 18 dp circle at its start.
                    Box(
                        modifier = Modifier
                            .width(LEADING_INDICATOR_WIDTH),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(18.dp)
                                .graphicsLayer { alpha = placeholderAlpha }
                                .background(placeholderColor, CircleShape),
                        )
                    }

                    Spacer(modifier = Modifier.width(LEADING_CONTENT_GAP))

                    // weight(1f) gives this column the width left after the leading slot and the
                    // gap, so the fractions below are taken of that remaining width.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // Alternating widths vary the placeholder lines: index 0 fills 72% of the
                        // width, index 1 fills 58%, index 2 fills 72% again.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(if (index % 2 == 0) 0.72f else 0.58f)
                                .height(16.dp)
                                .graphicsLayer { alpha = placeholderAlpha }
                                .background(placeholderColor, CircleShape),
                        )
                        // The second line is 108 dp on even rows and 136 dp on odd rows, and is
                        // dimmer, at 0.95 × 0.82 ≈ 0.78 alpha at the peak of the pulse.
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
}

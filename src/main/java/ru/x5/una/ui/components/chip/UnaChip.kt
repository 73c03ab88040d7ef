/*
 * Draws two selectable chips for Compose: a text chip with optional trailing text, an optional
 * trailing icon and an action button that only shows when selected, and a round chip that shows
 * just an icon. Each chip animates a fraction toward 1 when selected and toward 0 when not. It
 * passes that fraction, with each unselected/selected color pair from its colors holder, to
 * colorTransformation, so the background and content colors all follow one animation. A disabled
 * chip is faded with alpha, and Surface's enabled flag stops its clicks. The previews keep
 * selection in remembered state to show single choice, multi choice and icon chips.
 */
package ru.x5.una.ui.components.chip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.theme.icon.UnaIcons
import ru.x5.una.ui.utils.color.colorTransformation
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Alpha for the whole chip surface when enabled is false. It fades the background and the content
 * together.
 */
private const val CHIP_DISABLED_ALPHA = 0.3f
private const val CHIP_ENABLED_ALPHA = 1f

@Composable
fun UnaTextChip(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    trailingText: AnnotatedString? = null,
    trailingIcon: UnaIcon? = null,
    selectedActionIcon: UnaIcon? = null,
    onAction: (() -> Unit)? = null,
    colors: UnaTextChipColors = UnaChipDefaults.unaTextChipSingleChoiceColors(),
) {
    // The spring with stiffness 400 drives one fraction that every colorTransformation call below
    // reads. For example, selecting a chip moves it from 0 toward 1, and all four colors shift
    // together.
    val transformationValue by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = spring(stiffness = 400f),
        label = "colorTransformationAnimation"
    )
    val animBackgroundColor = colorTransformation(
        initialColor = colors.containerColor,
        targetColor = colors.selectedContainerColor,
        transformationValue = transformationValue
    )
    val textColor = colorTransformation(
        initialColor = colors.contentColor,
        targetColor = colors.selectedContentColor,
        transformationValue = transformationValue
    )
    val animTrailingTextColor = colorTransformation(
        initialColor = colors.trailingContentColor,
        targetColor = colors.selectedTrailingContentColor,
        transformationValue = transformationValue
    )
    val animTrailingIconColor = colorTransformation(
        initialColor = colors.trailingIconContentColor,
        targetColor = colors.selectedTrailingIconContentColor,
        transformationValue = transformationValue
    )
    // The modifier order matters. Height is fixed to chipHeight. sizeIn keeps the width between
    // chipHeight, so a one-letter chip is at least square, and chipMaxWidth. wrapContentWidth lets
    // the chip keep its own width instead of stretching to a larger incoming minimum. The alpha
    // comes last so it covers everything.
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier
            .height(UnaTheme.dimens.size.chipHeight)
            .sizeIn(
                minWidth = UnaTheme.dimens.size.chipHeight,
                maxWidth = UnaTheme.dimens.size.chipMaxWidth
            )
            .wrapContentWidth()
            .alpha(if (enabled) CHIP_ENABLED_ALPHA else CHIP_DISABLED_ALPHA),
        enabled = enabled,
        shape = UnaTheme.shapes.large,
        color = animBackgroundColor
    ) {
        // The first branch uses the same condition as the AnimatedVisibility below. When the
        // action button shows, its chipHeight-wide touch area supplies the end spacing, so the
        // padding is 0. This branch wins even when trailingIcon is also set.
        val endPadding = when {
            selected && selectedActionIcon != null && onAction != null -> 0.dp
            trailingIcon != null -> UnaTheme.dimens.offset.chipHorizontalPaddingSmall
            else -> UnaTheme.dimens.offset.chipHorizontalPadding
        }
        // Material3 would otherwise enlarge the surface and IconButton to its minimum touch size.
        // Clearing that size here keeps the action button at chipHeight and keeps it from making
        // the row taller than the chip.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // animateContentSize lets the chip's width change smoothly when the action button or
            // the trailing content appears or goes away.
            Row(
                modifier = Modifier
                    .animateContentSize()
                    .padding(
                        start = UnaTheme.dimens.offset.chipHorizontalPadding,
                        top = 0.dp,
                        end = endPadding,
                        bottom = 0.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight and fill = false, the main text takes only the width it needs. Once
                // the row reaches chipMaxWidth, it is the only child that shrinks, so it
                // ellipsizes while the trailing text, icon and action button keep their full size.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f, fill = false),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = UnaTheme.typography.bodyMedium
                )

                // The trailing text has no weight, so it is never cut short. Its spacer is added
                // only when the text is present, so an absent trailing text leaves no gap.
                if (trailingText != null) {
                    Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.chipContentPadding))
                    Text(
                        text = trailingText,
                        color = animTrailingTextColor,
                        style = UnaTheme.typography.labelLarge
                    )
                }

                // The trailing icon uses its own animated color pair, so it can change color
                // differently from the text.
                if (trailingIcon != null) {
                    Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.chipContentPadding))
                    trailingIcon.Icon(
                        tint = animTrailingIconColor
                    )
                }

                // Shown only when the chip is selected and both selectedActionIcon and onAction
                // are non-null. The content tolerates them turning null while hiding. With no exit
                // transition the button disappears at once on deselect.
                AnimatedVisibility(
                    visible = selected && selectedActionIcon != null && onAction != null,
                    enter = fadeIn() + scaleIn(),
                    exit = ExitTransition.None
                ) {
                    // The fallback lambda only matters for a recomposition where onAction has
                    // turned null. That case should not arise here, because the exit transition is
                    // None.
                    IconButton(
                        onClick = onAction ?: {},
                        modifier = Modifier.size(UnaTheme.dimens.size.chipHeight) // Задаем фиксированный размер
                    ) {
                        // The tint is the fixed selected color, not an animated one. The button
                        // only appears while the chip is selected.
                        selectedActionIcon?.Icon(
                            tint = colors.selectedTrailingIconContentColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Uses the same selection animation as the text chip, but the size is a fixed chipHeight square
 * clipped to a circle, so there are no width limits or padding rules.
 */
@Composable
fun UnaIconChip(
    icon: UnaIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    colors: UnaIconChipColors = UnaChipDefaults.unaIconChipSingleChoiceColors(),
) {
    val transformationValue by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = spring(stiffness = 400f),
        label = "colorTransformationAnimation"
    )

    val animBackgroundColor = colorTransformation(
        initialColor = colors.containerColor,
        targetColor = colors.selectedContainerColor,
        transformationValue = transformationValue
    )
    val animIconColor = colorTransformation(
        initialColor = colors.contentColor,
        targetColor = colors.selectedContentColor,
        transformationValue = transformationValue
    )

    // size sets both dimensions to chipHeight. The alpha is applied after the size, so it fades
    // the whole circle.
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier
            .size(UnaTheme.dimens.size.chipHeight)
            .alpha(if (enabled) CHIP_ENABLED_ALPHA else CHIP_DISABLED_ALPHA),

        enabled = enabled,
        shape = CircleShape,
        color = animBackgroundColor
    ) {
        // Clearing the minimum interactive size here too keeps the surface at chipHeight instead
        // of letting Material3 enlarge it.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // The Box repeats the chipHeight size so the icon is centered in the same square the
            // Surface occupies.
            Box(
                modifier = Modifier.size(UnaTheme.dimens.size.chipHeight),
                contentAlignment = Alignment.Center
            ) {
                icon.Icon(
                    tint = animIconColor
                )
            }
        }
    }
}

/**
 * Both rows read and write one selected index, which starts at 0. Tapping a chip in either row
 * therefore moves the selection in both rows. The second row shows the same state with the
 * multi-choice color set.
 */
@PreviewUiModes
@Composable
private fun UnaTextChipSingleChoicePreview() {
    UnaTheme {
        var selectedItemsIndex by remember {
            mutableIntStateOf(0)
        }

        val itemsText = listOf("All Cards", "Basic Card", "Web-Candy")
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(8.dp)
        ) {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                itemsIndexed(itemsText) { index, item ->
                    val isSelected = index == selectedItemsIndex
                    UnaTextChip(
                        text = buildAnnotatedString { append(item) },
                        onClick = { selectedItemsIndex = index },
                        selected = isSelected,
                        selectedActionIcon = UnaTheme.icons.x24.cross.takeIf { isSelected },
                        onAction = { println("Selected item") },
                        trailingText = buildAnnotatedString { append("$index") },
                    )
                }
            }
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                itemsIndexed(itemsText) { index, item ->
                    val isSelected = index == selectedItemsIndex
                    UnaTextChip(
                        text = buildAnnotatedString { append(item) },
                        onClick = { selectedItemsIndex = index },
                        selected = isSelected,
                        selectedActionIcon = UnaTheme.icons.x24.cross.takeIf { isSelected },
                        onAction = { println("Selected item") },
                        trailingText = buildAnnotatedString { append("$index") },
                        colors = UnaChipDefaults.unaTextChipMultiChoiceColors()
                    )
                }
            }
        }
    }
}

/**
 * Selection is a list of indices, so several chips can be selected at once.
 */
@PreviewUiModes
@Composable
private fun UnaTextChipMultiChoicePreview() {
    UnaTheme {
        var selectedItemsIndex by remember {
            mutableStateOf(listOf<Int>())
        }

        val itemsText = listOf("All Cards", "Basic Card", "Web-Candy")
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(8.dp)
        ) {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                itemsIndexed(itemsText) { index, item ->
                    val isSelected = index in selectedItemsIndex
                    UnaTextChip(
                        text = buildAnnotatedString { append(item) },
                        onClick = {
                            selectedItemsIndex = if (index in selectedItemsIndex) {
                                selectedItemsIndex - listOf(index)
                            } else {
                                selectedItemsIndex + listOf(index)
                            }
                        },
                        selected = isSelected,
                        selectedActionIcon = UnaTheme.icons.x24.cross.takeIf { isSelected },
                        onAction = { println("Selected item") },
                        trailingText = buildAnnotatedString { append("$index") },
                        colors = UnaChipDefaults.unaTextChipMultiChoiceColors()
                    )
                }
            }
        }
    }
}

/**
 * The first two chips both follow the "Menu" selection, but the second is disabled and ignores
 * taps. So the preview shows a selected chip next to the same chip selected and faded. The last
 * chip is never selected.
 */
@PreviewUiModes
@Composable
private fun UnaIconPreview() {
    UnaTheme {
        var selectedItem by remember { mutableStateOf("Menu") }

        Row(
            horizontalArrangement = Arrangement.Center
        ) {
            // Tapping this chip or the home chip replaces selectedItem, so at most one of them
            // appears selected.
            UnaIconChip(
                icon = UnaTheme.icons.x24.list,
                selected = selectedItem == "Menu",
                onClick = { selectedItem = "Menu" }
            )
            Spacer(Modifier.width(10.dp))
            UnaIconChip(
                icon = UnaTheme.icons.x24.list,
                selected = selectedItem == "Menu",
                onClick = {},
                enabled = false
            )
            Spacer(Modifier.width(10.dp))
            UnaIconChip(
                icon = UnaTheme.icons.x24.home,
                selected = selectedItem == "Home",
                onClick = { selectedItem = "Home" }
            )
            Spacer(Modifier.width(10.dp))
            UnaIconChip(
                icon = UnaTheme.icons.x24.questionOutlined,
                selected = false,
                onClick = {}
            )
        }
    }
}

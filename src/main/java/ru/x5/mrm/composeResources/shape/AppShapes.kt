/*
 * Defines the app's three corner shapes and a bottom-sheet variant derived from the large one.
 * They reach composition through a static composition local whose default comes from
 * roundedShapes. AppShapes can be built from three shapes alone, and then a material Shapes is
 * assembled from the same three so both sets agree. The preview reads shapes through AppTheme
 * inside an AppTheme block and passes each one to ShapePreview, which draws one labelled swatch.
 */
package ru.x5.mrm.composeResources.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Shapes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

/**
 * Extension for standard material shapes. Use this as default in your UI-elements.
 *
 * @property small - default small shape, which contains: {topEnd, topStart, bottomEnd, bottomStart}
 * @property medium - default medium shape, contains all elements as [small]
 * @property large - default large shape, contains all elements as [small]
 * @property materialShapes - wrapper for material shapes, using for unexpected situations, not recommend to use.
 * @property bottomSheet - default shape for bottom sheet, which use [large] as base, but without bottom corners
 * @constructor Create shapes for JUIT
 */
data class AppShapes(
    val small: CornerBasedShape,
    val medium: CornerBasedShape,
    val large: CornerBasedShape,
    // For unsupported open or customize shapes
    val materialShapes: Shapes,
) {

    /**
     * Fills materialShapes from the same small, medium and large values, so material components
     * that read Shapes get the same corners as AppShapes. The primary constructor lets a caller
     * supply a different Shapes instead.
     */
    constructor(
        small: CornerBasedShape,
        medium: CornerBasedShape,
        large: CornerBasedShape,
    ) : this(
        small = small,
        medium = medium,
        large = large,
        materialShapes = Shapes(
            small = small,
            medium = medium,
            large = large,
        ),
    )

    /**
     * Built anew on every read by copying large and zeroing only the bottom corners. With the
     * default 12 dp large shape, the result has 12 dp at both top corners and is square at the
     * bottom.
     */
    val bottomSheet: CornerBasedShape
        get() = large.copy(
            bottomEnd = CornerSize(0),
            bottomStart = CornerSize(0),
        )
}

/**
 * Default radii are 4, 8 and 12 dp, each applied to all four corners.
 */
private val roundedSmall: CornerBasedShape = RoundedCornerShape(4.dp)
private val roundedMedium: CornerBasedShape = RoundedCornerShape(8.dp)
private val roundedLarge: CornerBasedShape = RoundedCornerShape(12.dp)

/**
 * With no provider present, the value is roundedShapes() with the defaults above. Because it is
 * static, providing a new value recomposes the whole provided subtree, not just the places that
 * read it.
 */
val LocalAppShapes = staticCompositionLocalOf { roundedShapes() }

/**
 * Any parameter left out falls back to the matching default. It goes through the three-argument
 * constructor, so materialShapes mirrors the chosen shapes.
 */
fun roundedShapes(
    small: CornerBasedShape = roundedSmall,
    medium: CornerBasedShape = roundedMedium,
    large: CornerBasedShape = roundedLarge
) = AppShapes(
    small = small,
    medium = medium,
    large = large
)

@MultiThemePreviews
@Composable
private fun ShapesPreview() {
    // The AppTheme.shapes, colors, dimens and typography reads below are resolved inside this
    // block.
    AppTheme {
        // A fixed 500 dp width holds three columns side by side: small, medium and large.
        Row(
            modifier = Modifier.width(500.dp)
                .padding(AppTheme.dimens.offset.dp16)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp16)
            ) {
                Text(text = "Small", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body1Medium)
                ShapePreview(title = "Small", shape = AppTheme.shapes.small)
                // The subtitle is literal text and is not read from the shape, so it matches only
                // the default radius.
                ShapePreview(title = "Small", subtitle = "4 dp", shape = AppTheme.shapes.small)
                // Zeroing topStart and bottomStart squares the start edge (the left side in
                // left-to-right layouts) while the end edge keeps its radius. The End cut row
                // below mirrors this.
                ShapePreview(title = "Small", subtitle = "Start cut", shape = AppTheme.shapes.small.copy(
                    topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp)))
                ShapePreview(title = "Small", subtitle = "End cut", shape = AppTheme.shapes.small.copy(
                    topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)))
            }
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp16)) {
                Text(text = "Medium", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body1Medium)
                ShapePreview(title = "Medium", shape = AppTheme.shapes.medium)
                ShapePreview(title = "Medium", subtitle = "8 dp", shape = AppTheme.shapes.medium)
                ShapePreview(title = "Medium", subtitle = "Start cut", shape = AppTheme.shapes.medium.copy(
                    topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp)))
                ShapePreview(title = "Medium", subtitle = "End cut", shape = AppTheme.shapes.medium.copy(
                    topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)))
            }
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp16)) {
                Text(text = "Large", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body1Medium)
                ShapePreview(title = "Large", shape = AppTheme.shapes.large)
                ShapePreview(title = "Large", subtitle = "12 dp", shape = AppTheme.shapes.large)
                ShapePreview(title = "Large", subtitle = "Start cut", shape = AppTheme.shapes.large.copy(
                    topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp)))
                ShapePreview(title = "Large", subtitle = "End cut", shape = AppTheme.shapes.large.copy(
                    topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)))
            }
        }
    }
}

/**
 * Draws one 60 by 60 dp swatch filled with the accent colour and clipped to the given shape,
 * followed by the title and an optional subtitle.
 */
@Composable
private fun ShapePreview(
    title: String,
    subtitle: String? = null,
    shape: CornerBasedShape
) {
    Row(
        modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Surface has empty content and serves only to show its shape and colour.
        Surface(
            modifier = Modifier
                .padding(AppTheme.dimens.offset.dp8)
                .width(60.dp)
                .height(60.dp),
            shape = shape,
            color = AppTheme.colors.accent
        ) {

        }
        Column(
            modifier = Modifier
                .padding(start = AppTheme.dimens.offset.dp8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1Medium
            )
            // A null subtitle leaves only the title line, as in the first shape row of each
            // column.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.overline
                )
            }
        }
    }
}

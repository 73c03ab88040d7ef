/*
 * Draws a product card as a Material Surface: an optional photo on the left, then a weighted
 * column with the product name, a PLU line, an optional category and optional caller-supplied
 * slots above, beside and below them. The name and the PLU value pass through the private
 * highlightText helper, which colours every case-insensitive match of the matching highlight
 * string. Card clicks and photo clicks are wired separately, and each is enabled only when its
 * callback is non-null. In inspection mode the photo is replaced by a plain background box, so no
 * image state is created and the photo is not clickable.
 */
package ru.x5.dalnetra.aura.common.features.products.presentation

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__just_plu
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__no_photo
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * Prefix for every test tag in the card, giving tags such as "ProductCard_ProductNameLabel",
 * "ProductCard_ProductPlu" and "ProductCard_ProductCategory".
 */
private const val PRODUCT_CARD = "ProductCard"

/**
 * Used for both the width and the height of the photo through size(photoSize), so by default the
 * photo is a 64dp square.
 */
internal val ProductPhotoDefaultSize = 64.dp
/**
 * Negative, so the label box is drawn 18dp above its slot in the PLU row; offset moves only the
 * drawing, not the row's measured height.
 */
internal val DefaultLabelContentOffset = (-18).dp

/**
 * A null productName or productPlu is shown as "—". The default elevation drops to 0.dp when
 * backgroundColor is either transparent colour, so a see-through card casts no shadow. Each
 * BoxScope slot is laid out only when it is non-null.
 */
@Composable
@Deprecated("")
fun ProductCard(
    productPhoto: String,
    productName: String?,
    productCategory: String?,
    productPlu: String?,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(all = HaloTheme.spacings.m6),
    isPhotoVisible: Boolean = true,
    photoAndNameOffset: Dp = HaloTheme.spacings.m6,
    backgroundColor: Color = HaloTheme.colors.surface,
    photoSize: Dp = ProductPhotoDefaultSize,
    labelContentOffset: Dp = DefaultLabelContentOffset,
    labelBackgroundColor: Color = HaloTheme.colors.background,
    shape: Shape = HaloTheme.shapes.large,
    elevation: Dp = if (backgroundColor == Color.Transparent || backgroundColor == HaloTheme.colors.transparent) 0.dp else ProductCardElevation,
    highlightNameString: String? = null,
    highlightPluString: String? = null,
    onClick: (() -> Unit)? = null,
    onPhotoClick: (() -> Unit)? = null,
    photoLabelContent: (@Composable BoxScope.() -> Unit)? = null,
    actionContent: (@Composable BoxScope.() -> Unit)? = null,
    labelContent: (@Composable BoxScope.() -> Unit)? = null,
    topContent: (@Composable BoxScope.() -> Unit)? = null,
    bottomContent: (@Composable BoxScope.() -> Unit)? = null,
) {
    // With onClick null, clickable is disabled, so the card shows no ripple and exposes no click
    // action; the lambda invokes onClick safely because it is only reached when enabled.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(enabled = onClick != null, onClick = { onClick?.invoke() }),
        shape = shape,
        color = backgroundColor,
        shadowElevation = elevation,
    ) {
        // paddingValues sits inside the Surface, so the background and shape cover the padding
        // area.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues),
        ) {
            // When the photo is hidden, photoAndNameOffset and photoLabelContent are ignored and
            // the text column starts at the padding edge.
            if (isPhotoVisible) {
                Box(modifier = Modifier.padding(end = photoAndNameOffset)) {
                    // clip comes before background, so the surfaceDim fill is cut to the medium
                    // rounded shape rather than drawn as a square.
                    val imageModifier = Modifier
                        .size(photoSize)
                        .clip(shape = HaloTheme.shapes.medium)
                        .background(HaloTheme.colors.surfaceDim)
                    // LocalInspectionMode is true in layout previews, which take this branch.
                    if (LocalInspectionMode.current) {
                        // В превью изображение не загружается, показывается только фон
                        Box(modifier = imageModifier)
                    } else {
                        val state = rememberHaloAsyncImageState(productPhoto)
                        // The photo click is attached only in this branch. Loading shows an image
                        // icon, failure shows a crossed image icon, and a missing image shows the
                        // "no photo" string in upper case.
                        HaloAsyncImage(
                            state = state,
                            modifier = imageModifier.clickable(enabled = onPhotoClick != null, onClick = { onPhotoClick?.invoke() }),
                            loadingPlaceholder = { Icon(HaloIcons.X24.image, tint = HaloTheme.colors.onSurfaceVariant) },
                            errorPlaceholder = { Icon(HaloIcons.X24.imageCrossed, tint = HaloTheme.colors.onSurfaceVariant) },
                            noImagePlaceholder = {
                                Text(
                                    text = stringResource(Res.string.features_products_common__no_photo).uppercase(),
                                    textAlign = TextAlign.Center,
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    style = HaloTheme.typography.labelMedium,
                                )
                            },
                        )
                    }
                    // Drawn after the image in the same Box, so it sits on top. The offset of -m3
                    // on both axes makes it overhang the photo's top-left corner.
                    photoLabelContent?.let { content ->
                        Surface(
                            modifier = Modifier
                                .offset(x = (-HaloTheme.spacings.m3), y = (-HaloTheme.spacings.m3))
                                .align(Alignment.TopStart),
                            shape = HaloTheme.shapes.small,
                            shadowElevation = ProductCardElevation,
                        ) { content() }
                    }
                }
            }
            // weight(1f) gives the column all the row width left after the photo and its end
            // padding.
            Column(modifier = Modifier.weight(1f)) {
                // The m2 spacer is added only together with topContent, so no gap appears above
                // the name when the slot is absent.
                if (topContent != null) {
                    Box(content = topContent)
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                ) {
                    // The weighted name takes the remaining width and wraps, which keeps
                    // actionContent pinned at the row end.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("${PRODUCT_CARD}_ProductNameLabel"),
                        text = buildAnnotatedString {
                            highlightText(
                                baseText = productName ?: "—",
                                highlight = highlightNameString,
                                color = HaloTheme.colors.ext.color3,
                            )
                        },
                        style = HaloTheme.typography.textLineLarge,
                        color = HaloTheme.colors.onSurface,
                    )
                    // Supplies an unbounded ripple to the action slot, with a radius of half the
                    // minimum interactive size (24.dp with the usual 48.dp), so clickables inside
                    // that use LocalIndication get a round ripple that is not clipped to the Box.
                    if (actionContent != null) {
                        CompositionLocalProvider(
                            LocalIndication provides ripple(
                                bounded = false,
                                radius = LocalMinimumInteractiveComponentSize.current / 2,
                            )
                        ) { Box(contentAlignment = Alignment.Center, content = actionContent) }
                    }
                }
                // m3 gap between the name row and the PLU row.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
                // The test tag covers the whole row, including the PLU prefix and any label.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("${PRODUCT_CARD}_ProductPlu"),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The localised PLU prefix and its trailing space are joined as plain text,
                    // and highlighting runs only on the PLU value. For example, highlight "12" in
                    // PLU "3120" colours only "12", never part of the prefix.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = AnnotatedString(stringResource(Res.string.features_products_common__just_plu) + " ") +
                            buildAnnotatedString {
                                highlightText(
                                    baseText = productPlu ?: "—",
                                    highlight = highlightPluString,
                                    color = HaloTheme.colors.ext.color3,
                                )
                            },
                        style = HaloTheme.typography.textLineMedium,
                        color = HaloTheme.colors.onSurface,
                    )
                    // Order matters here: clip and background give the rounded fill, and the
                    // padding after them spaces labelContent inside that fill.
                    if (labelContent != null) {
                        Box(
                            modifier = Modifier
                                .offset(y = labelContentOffset)
                                .clip(shape = HaloTheme.shapes.small)
                                .background(labelBackgroundColor)
                                .padding(
                                    horizontal = HaloTheme.spacings.m2,
                                    vertical = HaloTheme.spacings.m1,
                                )
                        ) { labelContent() }
                    }
                }
                // Only null hides the category; any non-null string, even a blank one, adds the m2
                // spacer and the Text.
                if (productCategory != null) {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                    Text(
                        modifier = Modifier.testTag("${PRODUCT_CARD}_ProductCategory"),
                        text = productCategory,
                        style = HaloTheme.typography.labelSmall,
                        color = HaloTheme.colors.onSurfaceVariant
                    )
                }
                // An m4 spacer separates bottomContent from the line above it, which is the
                // category line when present and the PLU row otherwise.
                if (bottomContent != null) {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                    Box(content = bottomContent)
                }
            }
        }
    }
}

// Добавляет baseText, выделяя цветом все вхождения highlight без учёта регистра
private fun AnnotatedString.Builder.highlightText(baseText: String, highlight: String?, color: Color) {
    // One SpanStyle carrying only the colour is reused for every match.
    val style = SpanStyle(color = color)
    // A null highlight appends baseText unstyled in a single piece.
    if (highlight != null) {
        // The highlight is escaped, so it is matched as literal text. findAll
        // yields non-overlapping matches from left to right, so each slice below starts where the
        // previous match ended. For example, baseText "Milk Mill" with highlight "mil" styles
        // "Mil" twice, leaving "k " and "l" plain.
        val matches = Regex(Regex.escape(highlight), RegexOption.IGNORE_CASE).findAll(baseText)
        // lastIndex marks the first character of baseText not yet appended.
        var lastIndex = 0
        for (match in matches) {
            // Appends the plain text between the previous match and this one; for adjacent matches
            // this slice is empty.
            append(baseText.substring(lastIndex, match.range.first))
            withStyle(style) { append(baseText.substring(match.range)) }
            // match.range is inclusive, so the next plain slice starts at last + 1. For example,
            // "abc" matched at 0..2 in "abcd" sets lastIndex to 3.
            lastIndex = match.range.last + 1
        }
        // Appends the unmatched tail; when nothing matched, lastIndex is still 0 and the whole
        // baseText is added here.
        if (lastIndex < baseText.length) append(baseText.substring(lastIndex))
    } else {
        // Null-highlight path, with no SpanStyle applied.
        append(baseText)
    }
}

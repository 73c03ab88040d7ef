/*
 * Renders a product card as a Surface holding one row: a photo block on one side and a text column
 * with the name, a PLU line, an optional category and optional slots above, beside and below them.
 * ProductCardPhotoRight wraps the PhotoContent call in a composable lambda and invokes it either
 * before or after the column, depending on isPhotoAtStart. PhotoContent pads the photo on the side
 * facing the text and loads the image asynchronously with placeholders, except in inspection mode
 * where only the empty frame is drawn. The name and PLU lines both go through highlightText, which
 * colors every case-insensitive occurrence of a search string.
 */
package ru.x5.dalnetra.aura.common.features.products.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.text.RegexOption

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
 * A null name or PLU is shown as "—". A null onClick leaves the card unclickable. By default
 * labelContentOffset is negative, which draws the label above its normal position.
 */
@Deprecated("")
@Composable
fun ProductCardPhotoRight(
    productPhoto: String,
    productName: String?,
    productCategory: String? = null,
    productPlu: String?,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(HaloTheme.spacings.m6),
    isPhotoVisible: Boolean = true,
    photoAndNameOffset: Dp = HaloTheme.spacings.m6,
    backgroundColor: Color = HaloTheme.colors.surface,
    photoSize: Dp = ProductPhotoDefaultSize,
    labelContentOffset: Dp = -DEFAULT_LABEL_CONTENT_OFFSET.dp,
    labelBackgroundColor: Color = HaloTheme.colors.background,
    shape: Shape = HaloTheme.shapes.large,
    highlightNameString: String? = null,
    highlightPluString: String? = null,
    isPhotoAtStart: Boolean = true,
    photoBorderColor: Color = HaloTheme.colors.transparent,
    onClick: (() -> Unit)? = null,
    onPhotoClick: (() -> Unit)? = null,
    photoLabelContent: (@Composable BoxScope.() -> Unit)? = null,
    actionContent: (@Composable BoxScope.() -> Unit)? = null,
    labelContent: (@Composable BoxScope.() -> Unit)? = null,
    topContent: (@Composable BoxScope.() -> Unit)? = null,
    bottomContent: (@Composable BoxScope.() -> Unit)? = null,
) {
    // Clicks are enabled only when onClick is non-null, so a card without a handler does not react
    // to taps.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                enabled = onClick != null,
                onClick = { onClick?.invoke() }
            ),
        shape = shape,
        color = backgroundColor,
    ) {
        val photoContent = @Composable {
            PhotoContent(
                isPhotoVisible = isPhotoVisible,
                photoAtStart = isPhotoAtStart,
                photoAndNameOffset = photoAndNameOffset,
                photoSize = photoSize,
                productPhoto = productPhoto,
                photoBorderColor = photoBorderColor,
                onPhotoClick = onPhotoClick,
                photoLabelContent = photoLabelContent
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
        ) {
            if (isPhotoAtStart) photoContent()

            // weight(1f) gives the column whatever width the fixed-size photo leaves, so long text
            // wraps instead of pushing the photo out.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                // When topContent is given, it is followed by an m2 spacer. Without it, the name
                // line starts at the top of the column.
                topContent?.let { content ->
                    Box(contentAlignment = Alignment.TopStart) {
                        content()
                    }
                    Spacer(Modifier.height(HaloTheme.spacings.m2))
                }

                // A null name still goes through highlightText, using the dash as its text, so a
                // highlight of "—" would color it.
                val nameText = AnnotatedString.Builder().apply {
                    highlightText(
                        baseText = productName ?: "—",
                        highlight = highlightNameString,
                        color = HaloTheme.colors.ext.color3
                    )
                }.toAnnotatedString()

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
                ) {
                    // The weighted name takes the remaining width and wraps, while actionContent
                    // keeps its own width at the end of the row.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = nameText,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.textLineLarge,
                    )

                    actionContent?.let { content ->
                        Box(contentAlignment = Alignment.Center) {
                            content()
                        }
                    }
                }

                Spacer(Modifier.height(HaloTheme.spacings.m4))
                val pluText = AnnotatedString.Builder().apply {
                    highlightText(
                        baseText = productPlu ?: "—",
                        highlight = highlightPluString,
                        color = HaloTheme.colors.ext.color3
                    )
                }.toAnnotatedString()

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The resource label and a trailing space are appended before the highlighted
                    // PLU, so only the PLU part can be colored. For example, with PLU "31234" and
                    // highlight "12", the result is label, space, "3", colored "12", "34".
                    Text(
                        modifier = Modifier.weight(1f),
                        text = buildAnnotatedString {
                            append(buildAnnotatedString {
                                append("${stringResource(Res.string.features_products_common__just_plu)} ")
                            })

                            append(pluText)
                        },
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.textLineMedium,
                    )

                    // The label box is shifted vertically by labelContentOffset. Its default of
                    // −18 dp raises it. The offset does not change the measured size, so the row's
                    // height is computed as if the label were unshifted.
                    labelContent?.let { content ->
                        Box(
                            modifier = Modifier
                                .offset(y = labelContentOffset)
                                .clip(HaloTheme.shapes.small)
                                .background(labelBackgroundColor)
                                .padding(
                                    horizontal = HaloTheme.spacings.m2,
                                    vertical = HaloTheme.spacings.m1
                                ),
                            content = { content() }
                        )
                    }
                }

                // Only null hides the category. An empty string still adds the m3 spacer and an
                // empty Text.
                productCategory?.let {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))

                    Text(
                        text = productCategory,
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.labelSmall,
                    )
                }

                // bottomContent is separated from the lines above by an m4 spacer and aligned to
                // the top start.
                bottomContent?.let { content ->
                    Spacer(Modifier.height(HaloTheme.spacings.m4))
                    Box(contentAlignment = Alignment.TopStart) {
                        content()
                    }
                }
            }

            // This is the trailing-photo layout, used when isPhotoAtStart is false.
            if (!isPhotoAtStart) photoContent()
        }
    }
}

/**
 * Draws the photo frame with any label overlay, or nothing at all when isPhotoVisible is false.
 */
@Composable
private fun PhotoContent(
    isPhotoVisible: Boolean,
    photoAtStart: Boolean,
    photoAndNameOffset: Dp,
    photoSize: Dp,
    productPhoto: String,
    photoBorderColor: Color,
    onPhotoClick: (() -> Unit)?,
    photoLabelContent: (@Composable BoxScope.() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The gap always goes on the side facing the text column: end padding when the photo comes
    // first, start padding when it comes last.
    val paddingModifier = if (photoAtStart) {
        Modifier.padding(end = photoAndNameOffset)
    } else {
        Modifier.padding(start = photoAndNameOffset)
    }

    // Returning here emits nothing, padding included, so a hidden photo leaves no gap and the text
    // column fills the row.
    if (!isPhotoVisible) return

    Box(
        modifier = paddingModifier.then(modifier)
    ) {
        // The preview box and the async image share this modifier, so both get the same size,
        // medium clip, surfaceDim background and 1 dp border. With the default transparent border
        // color, the border is invisible.
        val imageModifier = Modifier
            .size(photoSize)
            .clip(HaloTheme.shapes.medium)
            .background(HaloTheme.colors.surfaceDim)
            .border(
                width = 1.dp,
                color = photoBorderColor,
                shape = HaloTheme.shapes.medium
            )

        // Preview mode shows only the empty photo frame
        if (LocalInspectionMode.current) {
            Box(modifier = imageModifier)
        } else {
            // Loading shows the image icon, an error the crossed image, no photo its caption.
            HaloAsyncImage(
                state = rememberHaloAsyncImageState(imagePath = productPhoto),
                modifier = imageModifier
                    .clickable(
                        enabled = onPhotoClick != null,
                        onClick = { onPhotoClick?.invoke() }
                    ),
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

        // The label is declared after the image, so it draws on top of it. It is aligned to the
        // top start and moved up and left by m4 past the photo's corner. The offset leaves the
        // Box's size unchanged.
        photoLabelContent?.let { content ->
            Box(
                modifier = Modifier
                    .offset(
                        x = -HaloTheme.spacings.m4,
                        y = -HaloTheme.spacings.m4
                    )
                    .align(Alignment.TopStart)
            ) {
                content()
            }
        }
    }
}

/**
 * This value is negated and converted to dp for the default labelContentOffset.
 */
private const val DEFAULT_LABEL_CONTENT_OFFSET = 18

/**
 * Highlight text is matched case-insensitively as literal text, so characters such as '.'
 * or '(' in it match themselves rather than acting as regex syntax.
 */
private fun AnnotatedString.Builder.highlightText(
    baseText: String,
    highlight: String?,
    color: Color
) {
    // The same SpanStyle is reused for every match.
    val spanStyle = SpanStyle(color = color)

    if (highlight != null) {
        // An empty highlight produces a pattern that matches the empty string at every index. Each
        // of those matches appends an empty styled span, so the text comes out unchanged.
        val regex = Regex.escape(highlight).toRegex(RegexOption.IGNORE_CASE)
        var lastIndex = 0

        // Matches arrive in ascending order and do not overlap. Each one appends the unhighlighted
        // gap before it, then the match itself with the style. For example, "Milk milk" with
        // highlight "MILK" gives colored "Milk", then " ", then colored "milk". lastIndex ends at
        // 9, the full length, so there is no tail.
        regex.findAll(baseText).forEach { match ->
            // Add text before the highlighted part
            append(baseText.substring(lastIndex, match.range.first))

            // Add highlighted text
            withStyle(spanStyle) {
                append(baseText.substring(match.range))
            }

            // range.last is inclusive, so adding one points just past the match, where the next
            // gap starts.
            lastIndex = match.range.last + 1
        }

        // Add remaining text after the last highlight
        if (lastIndex < baseText.length) {
            // The tail after the last match is added only when something remains. With no matches
            // at all, it is the whole text.
            append(baseText.substring(lastIndex))
        }
    } else {
        // Without a highlight, the text is appended plain.
        append(baseText)
    }
}

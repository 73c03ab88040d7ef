/*
 * Renders a product card: a Material3 Surface holding a row with an optional photo on the left and
 * a weighted text column on the right. The column holds the name with an optional action, the PLU
 * line with an optional label, an optional category and an optional bottom slot. Name and PLU text
 * pass through highlightText, which colors every case-insensitive literal match of the search
 * fragment with the attention color. A null name or PLU shows a dash, and each optional slot, with
 * the spacer before it, is composed only when its lambda is non-null.
 */
package ru.x5.una.kmp.features.products.common.presentation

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.text.Regex
import kotlin.text.RegexOption

import taltavel.una_kmp.features.products.common.presentation.generated.resources.Res
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__just_plu

import org.jetbrains.compose.resources.stringResource

import ru.x5.una.kmp.ui.components.image.UnaAppAsyncImage
import ru.x5.una.kmp.ui.components.image.rememberUnaAppAsyncImageState
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Default side of the square photo, in both width and height.
 */
val ProductPhotoDefaultSize = 64.dp
/**
 * Negative, so by default the PLU label is moved 18dp up from its centered place in the PLU row,
 * toward the name row.
 */
val DefaultLabelContentOffset = -18.dp

/**
 * Карточка товара.
 *
 * Авто-расчёт высоты из контента.
 *
 * [photoAndNameOffset] - отступ между фото товара и текстом правой части.
 *
 * [highlightNameString] / [highlightPluString] подсвечивают внутри строки
 * название/ПЛУ все вхождения фрагмента без учёта регистра (если null - не выделяется).
 * Для ПЛУ дополнительно добавляется префикс "ПЛУ".
 *
 * - [photoLabelContent] — контент поверх левого верхнего угла фото;
 * - [onPhotoClick] — нажатие на фото товара;
 * - [actionContent] — контент справа от названия;
 * - [labelContent] — плашка справа от ПЛУ;
 * - [topContent] / [bottomContent] — контент над названием и под карточкой.
 */
@Composable
fun ProductCard(
    productPhoto: String?,
    productName: String?,
    productCategory: String?,
    productPlu: String?,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(UnaTheme.dimens.dp12),
    isPhotoVisible: Boolean = true,
    photoAndNameOffset: Dp = UnaTheme.dimens.dp12,
    backgroundColor: Color = UnaTheme.colors.surface,
    photoSize: Dp = ProductPhotoDefaultSize,
    labelContentOffset: Dp = DefaultLabelContentOffset,
    labelBackgroundColor: Color = UnaTheme.colors.backgroundLevel0,
    shape: Shape = UnaTheme.shapes.large,
    elevation: Dp = UnaTheme.elevations.raised,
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
    // The caller's modifier comes first in the chain, so its size and padding apply outside the
    // card. Clicks on the card are enabled only when onClick is non-null, so a card without a
    // callback gets no ripple.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(enabled = onClick != null) { onClick?.invoke() },
        shape = shape,
        color = backgroundColor,
        shadowElevation = elevation,
    ) {
        // The padding sits inside the Surface, so the background and shape cover the padded area
        // too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            verticalAlignment = Alignment.Top
        ) {
            // When the photo is hidden, no Box is composed, so the name column starts right at the
            // card padding and photoAndNameOffset has no effect.
            if (isPhotoVisible) {
                // The end padding makes the gap between photo and text. It belongs to this Box, so
                // the label offset below is measured from the photo's corner.
                Box(modifier = Modifier.padding(end = photoAndNameOffset)) {
                    // Shared by the preview square and the real image, so both have the same size,
                    // rounded clip and tint.
                    val imageModifier = Modifier
                        .size(photoSize)
                        .clip(UnaTheme.shapes.medium)
                        .background(UnaTheme.colors.backgroundLevel1)

                    // LocalInspectionMode is true in previews, where only the empty tinted square
                    // is drawn and no image state is created.
                    if (LocalInspectionMode.current) {
                        Box(modifier = imageModifier)
                    } else {
                        val state = rememberUnaAppAsyncImageState(imagePath = productPhoto)
                        // Loading shows the image icon, an error the crossed image, no photo its
                        // caption, over the clipped, tinted square. The photo is tappable only
                        // when onPhotoClick is set. The click comes after the clip, so its ripple
                        // follows the photo shape.
                        UnaAppAsyncImage(
                            state = state,
                            modifier = imageModifier
                                .clickable(enabled = onPhotoClick != null) { onPhotoClick?.invoke() },
                            imageBackground = UnaTheme.colors.backgroundLevel1,
                            loadingPlaceholder = productCardImage,
                            errorPlaceholder = productCardImageCrossed,
                            noImagePlaceholder = productCardNoPhotoLabel,
                        )
                    }

                    // The Surface is moved 6dp left and 6dp up from the top-start corner, so the
                    // label sticks out past the photo edge. Its elevation lifts it above the
                    // image.
                    photoLabelContent?.also { content ->
                        Surface(
                            modifier = Modifier
                                .offset(-UnaTheme.dimens.dp6, -UnaTheme.dimens.dp6)
                                .align(Alignment.TopStart),
                            shape = UnaTheme.shapes.small,
                            shadowElevation = UnaTheme.elevations.raised,
                        ) {
                            // The lambda needs a BoxScope receiver. The Surface content slot gives
                            // none, so the photo Box scope is passed in.
                            content.invoke(this@Box)
                        }
                    }
                }
            }

            // The weight gives this column all the width left after the photo, so long text wraps
            // instead of pushing the card wider.
            Column(modifier = Modifier.weight(1f)) {
                // The 4dp spacer is composed only together with topContent, so a card without it
                // has no empty gap above the name.
                topContent?.also { topContent ->
                    Box {
                        topContent()
                    }

                    Spacer(modifier = Modifier.height(UnaTheme.dimens.dp4))
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
                ) {
                    // A null name is shown as a dash. highlightText still runs on the dash, so a
                    // fragment matching it would be colored.
                    val name = productName ?: "—"
                    // The weight lets the name take the free width and wrap, while actionContent
                    // keeps its own width at the right end.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = buildAnnotatedString {
                            highlightText(
                                baseText = name,
                                highlight = highlightNameString,
                                color = UnaTheme.colors.attention,
                            )
                        },
                        color = UnaTheme.colors.contentPrimary,
                        style = UnaTheme.typography.textLineLarge,
                    )

                    // Clickables inside actionContent that use LocalIndication get an unbounded
                    // ripple. Its radius is half the minimum touch size; with the usual 48dp that
                    // is 24dp, a circle that can extend past a small icon.
                    actionContent?.also { content ->
                        CompositionLocalProvider(
                            LocalIndication provides ripple(
                                bounded = false,
                                radius = LocalMinimumInteractiveComponentSize.current / 2,
                            )
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                content()
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(UnaTheme.dimens.dp6))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null PLU is shown as a dash, the same way as the name.
                    val plu = productPlu ?: "—"
                    // The resource prefix and a trailing space form a plain AnnotatedString joined
                    // with the highlighted part. Only the PLU value is searched, so a fragment
                    // that matches the prefix text is never colored.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = AnnotatedString(
                            text = "${stringResource(Res.string.features_products_common__just_plu)} ",
                        ) + buildAnnotatedString {
                            highlightText(
                                baseText = plu,
                                highlight = highlightPluString,
                                color = UnaTheme.colors.attention,
                            )
                        },
                        color = UnaTheme.colors.contentSecondary,
                        style = UnaTheme.typography.textLineMedium
                    )

                    // Offset moves the label only when drawn and does not change its measured
                    // size, so the PLU row keeps its height. The clip comes before the background
                    // so the tint is rounded, and the padding comes after it so the tint surrounds
                    // the text.
                    labelContent?.also { labelContent ->
                        Box(
                            modifier = Modifier
                                .offset(y = labelContentOffset)
                                .clip(UnaTheme.shapes.small)
                                .background(labelBackgroundColor)
                                .padding(
                                    horizontal = UnaTheme.dimens.dp4,
                                    vertical = UnaTheme.dimens.dp2
                                )
                        ) {
                            labelContent()
                        }
                    }
                }

                // Unlike name and PLU, a null category shows no dash: both the text and its spacer
                // are left out.
                productCategory?.also { category ->
                    Spacer(modifier = Modifier.height(UnaTheme.dimens.dp4))

                    Text(
                        text = category,
                        color = UnaTheme.colors.contentSecondary,
                        style = UnaTheme.typography.labelSmall,
                    )
                }

                // The 8dp spacer is composed only with bottomContent, and both sit inside the
                // weighted column.
                bottomContent?.also { content ->
                    Spacer(modifier = Modifier.height(UnaTheme.dimens.dp8))
                    Box {
                        content()
                    }
                }
            }
        }
    }
}

/**
 * Appends baseText to the builder, wrapping each match of highlight in a SpanStyle with the given
 * color. For "Milk milk" and "mil" the match ranges are 0..2 and 5..7, so it appends "", styled
 * "Mil", "k ", styled "mil", then the tail "k".
 */
private fun AnnotatedString.Builder.highlightText(
    baseText: String,
    highlight: String?,
    color: Color,
) {
    val highlightStyle = SpanStyle(color = color)
    if (highlight != null) {
        // Находим это выделение в baseText без учёта регистра
        val ranges = Regex(Regex.escape(highlight), RegexOption.IGNORE_CASE).findAll(baseText)
        // Index of the first character not yet appended. It starts at 0 and moves to just past
        // each match.
        var endPlainTextIndex = 0

        for (result in ranges) {
            // Все что до момента вхождения выделения добавляем как есть
            append(baseText.substring(endPlainTextIndex, result.range.first))

            // Само вхождение выделения добавляем с требуемым стилем
            withStyle(highlightStyle) {
                // substring with an IntRange includes both ends, so the whole match is copied.
                append(baseText.substring(result.range))
            }

            // range.last is inclusive, so one is added to resume right after the match. This
            // prevents the last matched character from also being appended as plain text.
            endPlainTextIndex = result.range.last + 1
        }

        // Если после последнего вхождения остался текст, то добавляем и его
        if (endPlainTextIndex < baseText.length) {
            // Without this step, the text after the last match would be lost. In the example
            // above, that is the final "k".
            append(baseText.substring(endPlainTextIndex))
        }
    } else {
        // With no fragment, the text is appended as one unstyled run.
        append(baseText)
    }
}

/*
 * Lays out a product card as a Compose Surface: a row holding a fixed-size photo on one side and a
 * weighted text column that takes the remaining width. The column stacks optional top content, the
 * name with optional action content, a PLU line with an optional raised label, an optional
 * category and optional bottom content, and each spacer is added only together with the part it
 * precedes. PhotoContent draws the photo, or a plain box in preview mode, and draws nothing when
 * the photo is hidden. highlightText colours each case-insensitive match of a search string in the
 * name and in the PLU.
 */
package ru.x5.una.kmp.features.products.common.presentation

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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import taltavel.una_kmp.features.products.common.presentation.generated.resources.Res
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__just_plu
import org.jetbrains.compose.resources.stringResource
import ru.x5.una.kmp.ui.components.image.UnaAppAsyncImage
import ru.x5.una.kmp.ui.components.image.rememberUnaAppAsyncImageState
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

/**
 * Used negated as the default labelContentOffset, so by default the label is drawn 18 dp higher
 * than its place in the PLU row.
 */
private const val DEFAULT_LABEL_CONTENT_OFFSET = 18

/**
 * Компонент карточки товара с фото справа.
 *
 * Отображает изображение товара с возможностью подсветки названия и PLU.
 *
 * Предоставляет свободу дизайна благодаря слотам:
 * - topContent; bottomContent; actionContent; labelContent; photoLabelContent.
 *
 * @param productPhoto url адреса изображения товара.
 * @param productName наименование товара.
 * @param productCategory наименование категории товара.
 * @param productPlu артикул товара (plu).
 * @param modifier [Modifier].
 * @param paddingValues внутренние отступы карточки товара.
 * @param isPhotoVisible флаг отображения изображения товара.
 * @param photoAndNameOffset отступ между изображением и наименованием товара.
 * @param backgroundColor цвет фона карточки товара.
 * @param photoSize размер изображения.
 * @param labelContentOffset отступ лейбла.
 * @param labelBackgroundColor цвет фона лейбла.
 * @param shape форма карточки товара.
 * @param highlightNameString текст для подсветки в наименовании товара.
 * @param highlightPluString текст для подсветки в PLU товара.
 * @param isPhotoAtStart отображение изображения товара в начале.
 * @param photoBorderColor цвет границы изображения.
 * @param onClick действие при клике на карточку товара.
 * @param onPhotoClick действие при клике на изображение товара.
 * @param photoLabelContent содержимое метки изображения.
 * @param actionContent содержимое действия.
 * @param labelContent содержимое метки.
 * @param topContent содержимое верхней части.
 * @param bottomContent содержимое нижней части.
 *
 * Этот компонент позволяет настраивать внешний вид и поведение карточки товара, включая
 * расположение фото, обработка кликов, и многое другое.
 */
@Composable
fun ProductCardPhotoRight(
    productPhoto: String?,
    productName: String?,
    productCategory: String? = null,
    productPlu: String?,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(UnaTheme.dimens.dp12),
    isPhotoVisible: Boolean = true,
    photoAndNameOffset: Dp = UnaTheme.dimens.dp12,
    backgroundColor: Color = UnaTheme.colors.surface,
    photoSize: Dp = ProductPhotoDefaultSize,
    labelContentOffset: Dp = -DEFAULT_LABEL_CONTENT_OFFSET.dp,
    labelBackgroundColor: Color = UnaTheme.colors.backgroundLevel0,
    shape: Shape = UnaTheme.shapes.large,
    highlightNameString: String? = null,
    highlightPluString: String? = null,
    isPhotoAtStart: Boolean = true,
    photoBorderColor: Color = UnaTheme.colors.transparent,
    onClick: (() -> Unit)? = null,
    onPhotoClick: (() -> Unit)? = null,
    photoLabelContent: (@Composable BoxScope.() -> Unit)? = null,
    actionContent: (@Composable BoxScope.() -> Unit)? = null,
    labelContent: (@Composable BoxScope.() -> Unit)? = null,
    topContent: (@Composable BoxScope.() -> Unit)? = null,
    bottomContent: (@Composable BoxScope.() -> Unit)? = null,
) {
    // Built once so the same photo can go before or after the text column: exactly one of the two
    // isPhotoAtStart checks in the row invokes it.
    val photoContent: @Composable () -> Unit = {
        PhotoContent(
            isPhotoVisible = isPhotoVisible,
            photoAtStart = isPhotoAtStart,
            photoAndNameOffset = photoAndNameOffset,
            photoSize = photoSize,
            productPhoto = productPhoto,
            photoBorderColor = photoBorderColor,
            onPhotoClick = onPhotoClick,
            photoLabelContent = photoLabelContent,
        )
    }

    // With no onClick the clickable is disabled, so the card takes no clicks and shows no press
    // feedback. The Surface shape and colour give the card its background.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                enabled = onClick != null
            ) {
                // The safe call is still needed because onClick is nullable inside the lambda,
                // even though a disabled clickable does not call it.
                onClick?.invoke()
            },
        shape = shape,
        color = backgroundColor,
    ) {
        // The padding sits inside the Surface, so it insets both the photo and the text from the
        // card edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
        ) {
            if (isPhotoAtStart) {
                photoContent.invoke()
            }

            // Weight 1f gives the column all width left after the photo, so the photo keeps
            // photoSize and long text wraps instead of pushing it out.
            Column(modifier = Modifier.weight(1f)) {

                // The 4 dp spacer is emitted only with topContent, so a card without it has no
                // extra gap above the name.
                topContent?.let {
                    Box(modifier = Modifier) {
                        it.invoke(this)
                    }
                    Spacer(modifier = Modifier.height(UnaTheme.dimens.dp4))
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
                    verticalAlignment = Alignment.Top,
                ) {
                    // A null name is shown as a dash, and the highlight search runs against that
                    // dash. Weight 1f lets actionContent keep its own width while the name wraps.
                    Text(
                        text = buildAnnotatedString {
                            highlightText(
                                productName ?: "—",
                                highlightNameString,
                                UnaTheme.colors.attention
                            )
                        },
                        color = UnaTheme.colors.contentPrimary,
                        style = UnaTheme.typography.textLineLarge,
                        modifier = Modifier.weight(1f),
                    )

                    actionContent?.let {
                        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                            it()
                        }
                    }
                }

                // This 8 dp gap is always present, whichever optional slots are set.
                Spacer(modifier = Modifier.height(UnaTheme.dimens.dp8))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the PLU value passes through highlightText. The localized prefix and
                    // its trailing space are a separate AnnotatedString joined in front, so a
                    // highlight never colours the prefix.
                    Text(
                        text = AnnotatedString(
                            text = stringResource(Res.string.features_products_common__just_plu) + " "
                        ) + buildAnnotatedString {
                            highlightText(
                                productPlu ?: "—",
                                highlightPluString,
                                UnaTheme.colors.attention
                            )
                        },
                        color = UnaTheme.colors.contentSecondary,
                        style = UnaTheme.typography.textLineMedium,
                        modifier = Modifier.weight(1f)
                    )

                    // offset moves the label only when drawn and does not change its measured
                    // size, so with the default -18 dp it rises toward the name row while the PLU
                    // row keeps its height. clip comes before background so the fill takes the
                    // small shape.
                    labelContent?.let {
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
                            it()
                        }
                    }

                }
                // The 6 dp spacer and the category text appear only when a category is given, and
                // the category is shown without highlighting.
                productCategory?.let {
                    Spacer(modifier = Modifier.height(UnaTheme.dimens.dp6))
                    Text(
                        text = productCategory,
                        color = UnaTheme.colors.contentSecondary,
                        style = UnaTheme.typography.labelSmall
                    )
                }

                // bottomContent always comes last in the column, after an 8 dp spacer that is
                // emitted only with it.
                bottomContent?.let {
                    Spacer(modifier = Modifier.height(UnaTheme.dimens.dp8))
                    Box(modifier = Modifier) {
                        it.invoke(this)
                    }
                }
            }

            if (!isPhotoAtStart) {
                photoContent.invoke()
            }
        }
    }
}

/**
 * Draws the photo box with the gap on the side facing the text. A hidden photo leaves no gap
 * either, because the padding belongs to the Box that is skipped.
 */
@Composable
private fun PhotoContent(
    isPhotoVisible: Boolean,
    photoAtStart: Boolean,
    photoAndNameOffset: Dp,
    photoSize: Dp,
    productPhoto: String?,
    photoBorderColor: Color,
    onPhotoClick: (() -> Unit)?,
    photoLabelContent: (@Composable BoxScope.() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // With the photo first, the gap goes at its end, and with the photo last, at its start, so it
    // always lies between photo and text.
    val startOffset = if (photoAtStart) {
        Modifier.padding(end = photoAndNameOffset)
    } else {
        Modifier.padding(start = photoAndNameOffset)
    }

    if (!isPhotoVisible) return

    // The gap padding comes before any caller modifier in the chain, so a caller modifier applies
    // inside that gap.
    Box(
        modifier = startOffset then modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The default border colour is transparent, so the 1 dp border only shows when a
        // photoBorderColor is passed. It still draws on the same medium shape as the clip.
        val imageModifier =
            Modifier
                .size(photoSize)
                .clip(UnaTheme.shapes.medium)
                .background(UnaTheme.colors.backgroundLevel1)
                .border(
                    width = 1.dp,
                    color = photoBorderColor,
                    shape = UnaTheme.shapes.medium,
                )

        // In preview (inspection mode) no image is loaded, and a box of the same size, shape and
        // background stands in for it.
        if (LocalInspectionMode.current) {
            Box(modifier = imageModifier)
        } else {
            // The state is created from productPhoto, which may be null.
            val state = rememberUnaAppAsyncImageState(
                imagePath = productPhoto
            )
            // Loading shows the image icon, an error the crossed image, no photo its caption.
            UnaAppAsyncImage(
                state = state,
                modifier = imageModifier.clickable(
                    enabled = onPhotoClick != null
                ) {
                    onPhotoClick?.invoke()
                },
                imageBackground = UnaTheme.colors.backgroundLevel1,
                loadingPlaceholder = productCardPhotoRightImage,
                errorPlaceholder = productCardPhotoRightImageCrossed,
                noImagePlaceholder = productCardPhotoRightNoPhotoLabel,
            )
        }

        // The -8 dp offset on both axes makes the label overlap the photo's top-start corner and
        // stick out past it.
        if (photoLabelContent != null) {
            Box(
                modifier = Modifier
                    .offset(x = -UnaTheme.dimens.dp8, y = -UnaTheme.dimens.dp8)
                    .align(Alignment.TopStart)
            ) {
                photoLabelContent()
            }
        }
    }
}

/**
 * Appends baseText to the builder and colours every case-insensitive match of highlight. For
 * example, baseText "Milk 3.2%" with highlight "milk" gives one match at 0..3: an empty prefix, a
 * coloured "Milk", then currentEnd becomes 4 and " 3.2%" is appended plain.
 */
private fun AnnotatedString.Builder.highlightText(
    baseText: String,
    highlight: String?,
    color: Color
) {
    val highlightStyle = SpanStyle(color = color)

    // With no highlight the text is appended unstyled and no regex is built.
    if (highlight == null) {
        append(baseText)
    } else {
        // The highlight is plain text, so regex metacharacters are matched literally
        val regex = Regex(Regex.escape(highlight), RegexOption.IGNORE_CASE)
        // findAll returns matches left to right without overlap, so each match starts at or after
        // currentEnd and the substrings below never go backward.
        val regexGroups = regex.findAll(baseText)

        // Index of the first character of baseText not yet appended.
        var currentEnd = 0
        regexGroups.forEach { group ->
            val notHighlightedText = baseText.substring(currentEnd, group.range.first)
            append(notHighlightedText)

            withStyle(highlightStyle) {
                val highlightedText = baseText.substring(group.range)
                append(highlightedText)
            }

            // range.last is inclusive, so the next unappended character is one past it.
            currentEnd = group.range.last + 1
        }

        // Appends the text after the last match. With no match at all currentEnd is still 0, so
        // the whole of baseText is appended here unstyled.
        if (currentEnd < baseText.length) {
            val notHighlightedText = baseText.substring(currentEnd)
            append(notHighlightedText)
        }
    }
}

/*
 * Lays out an order product card as a stateless composable built entirely from caller-supplied
 * slots, plus a design-time preview. A 64dp photo with an optional overlaid label sits at the
 * left. A text column to its right holds the title, optional subtitle, an optional
 * price-and-quantity row and optional extra info. Optional actions span the full width underneath.
 * The card sets a default text style and content color only for the title and for the
 * price-and-quantity row, so other slots keep whatever styling their own content or surroundings
 * give them.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.order

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardCounter
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common.ProductPhoto

/**
 * Карточка товара с элементами в заказе.
 *
 * [OrderProductCard] - стейтлесс компонент.
 *
 * [OrderProductCardPreview] - превью.
 */
@Composable
internal fun OrderProductCard(
    image: WebImage,
    title: @Composable () -> Unit,
    subtitle: @Composable (() -> Unit)? = null,
    label: @Composable (() -> Unit)? = null,
    pluContent: @Composable (RowScope.() -> Unit)? = null,
    quantityContent: @Composable (RowScope.() -> Unit)? = null,
    additionalInfoContent: @Composable (() -> Unit)? = null,
    actions: @Composable (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to this outer column, so size, padding or background
    // passed in wraps the whole card, including the actions.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Photo and text are top-aligned, so a two-line title grows downward without re-centering
        // the photo.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The box wraps the photo, so the label aligns against the photo's bounds rather than
            // the card's.
            Box(
                modifier = Modifier.wrapContentSize(),
                content = {
                    val photoModifier = Modifier
                        .clip(HaloTheme.shapes.medium)
                        .border(
                            border = HaloTheme.strokes.thin.copy(
                                brush = SolidColor(MaterialTheme.colorScheme.surfaceContainerHigh)
                            ),
                            shape = HaloTheme.shapes.medium
                        )
                    ProductPhoto(
                        model = image,
                        modifier = photoModifier
                            .size(64.dp)
                    )
                    // The label sits over the photo's top-end corner, inset by m2.
                    label?.let {
                        // The label is only composed when the slot is non-null, so a null label
                        // adds no empty box over the photo.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(HaloTheme.spacings.m2),
                            content = { it.invoke() },
                        )
                    }
                }
            )
            // Fixed m4 gap between photo and text, independent of any content.
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
            // This column takes no weight, so its width is whatever the row leaves after the photo
            // and spacer; slots inside it share the m1 vertical spacing.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            ) {
                // Title content inherits bodyLargeCompact and onSurface unless it sets its own
                // style or color.
                CompositionLocalProvider(
                    LocalTextStyle provides HaloTheme.typography.bodyLargeCompact,
                    LocalContentColor provides HaloTheme.colors.onSurface
                ) {
                    // The test tag is on this wrapper box, so testTag lookups find the title slot
                    // regardless of what content the caller supplies.
                    Box(
                        modifier = Modifier.testTag("ProductCardOrderLayout_TitleText"),
                        content = { title.invoke() }
                    )
                }
                // The subtitle gets no local style and inherits from the enclosing composition,
                // unlike the title.
                subtitle?.invoke()
                // The row is skipped only when both slots are null, so m1 spacing isn't spent on
                // an empty line.
                if (pluContent != null || quantityContent != null) {
                    // SpaceBetween pushes pluContent to the start and quantityContent to the end;
                    // if only one slot is present it sits at the start.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("ProductCardOrderLayout_PluContent"),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both slots default to bodyMedium in outlineVariant; in the preview the
                        // quantity text sets no style, so it renders with exactly these defaults.
                        CompositionLocalProvider(
                            LocalTextStyle provides HaloTheme.typography.bodyMedium,
                            LocalContentColor provides HaloTheme.colors.outlineVariant
                        ) {
                            // `this` is the enclosing Row's scope, so slot content can use
                            // RowScope modifiers such as weight or align.
                            pluContent?.invoke(this)
                            quantityContent?.invoke(this)
                        }
                    }
                }
                // Extra info is the last item in the text column and, like the subtitle, gets no
                // provided style.
                additionalInfoContent?.invoke()
            }
        }
        // Actions are outside the photo row, so they take the card's full width below both photo
        // and text.
        actions?.invoke()
    }
}

/**
 * Preview fills every slot except label, showing the fullest layout apart from the photo overlay.
 */
@Composable
@Preview(showBackground = true)
private fun OrderProductCardPreview() {
    // HaloTheme must wrap the card because the layout reads its shapes, strokes, spacings,
    // typography and colors.
    HaloTheme {
        // The long title with maxLines = 2 and ellipsis shows how truncation behaves within the
        // column width.
        OrderProductCard(
            image = emptyImage,
            label = null,
            title = {
                Text(
                    text = "Отличный бургер по-американски с беконом и мраморной вырезкой",
                    overflow = TextOverflow.Ellipsis,
                    style = HaloTheme.typography.bodyLargeCompact,
                    color = HaloTheme.colors.onSurface,
                    maxLines = 2,
                    textAlign = TextAlign.Start,
                )
            },
            subtitle = {
                Text(
                    text = "Производитель",
                    style = HaloTheme.typography.bodyLargeCompact,
                    textAlign = TextAlign.Start,
                    color = HaloTheme.colors.onSurface,
                    maxLines = 1
                )
            },
            pluContent = {
                Text(
                    text = "По скидке",
                    style = HaloTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start,
                    color = HaloTheme.colors.outlineVariant,
                    maxLines = 1
                )
            },
            quantityContent = {
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = "1111232,00 ₽"
                )
            },
            additionalInfoContent = {
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = "Будет зарезервирован",
                    style = HaloTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start,
                    color = HaloTheme.colors.outlineVariant,
                    maxLines = 1,
                )
            },
            actions = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m2)
                        .background(
                            color = HaloTheme.colors.surface,
                            shape = HaloTheme.shapes.medium,
                        )
                        .padding(
                            start = HaloTheme.spacings.m4,
                            end = HaloTheme.spacings.m3,
                            top = HaloTheme.spacings.m3,
                            bottom = HaloTheme.spacings.m3
                        ),
                ) {
                    // The counter gets no-op click handlers and a fixed count of 1.0, so it stays
                    // static in the preview.
                    ProductCardCounter(
                        modifier = Modifier.wrapContentSize(),
                        count = 1.0,
                        onPlusClick = {},
                        onMinusClick = {},
                    )
                }
            }
        )
    }
}

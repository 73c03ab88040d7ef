/*
 * Draws a product card with an optional photo thumbnail on the left, which can carry an overlaid
 * photo label. Beside it sit the name, an optional category, the PLU line, an optional label,
 * optional bottom content and an optional action at the top end. The public composable builds
 * these pieces as slots and passes them to a private SubcomposeLayout. That layout measures the
 * action first, so the name can wrap in the width left beside it, and stacks the remaining content
 * under the name. Two private builders turn the name and the PLU into annotated strings and color
 * each non-overlapping, case-insensitive match of a highlight query.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_base_product_cart_v2__just_plu
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image.LegacyProductPhotoThumbnail
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/** ВНИМАНИЕ: Данный компонент приведен AS-IS из Una.
 * Не рекомендуется использовать в новых местах, использовать для постепенного мигрирования на компоненты Halo */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Suppress("LongMethod", "LongParameterList")
@Composable
fun LegacyBaseProductCardV2(
    productPhoto: String,
    productName: String?,
    productCategory: String?,
    productPlu: String?,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(HaloTheme.spacings.m8),
    isPhotoVisible: Boolean = true,
    photoAndNameOffset: Dp = HaloTheme.spacings.m8,
    backgroundColor: Color = HaloTheme.colors.surface,
    photoSize: Dp = ImageM,
    labelContentOffset: Dp = -DEFAULT_LABEL_CONTENT_OFFSET.dp,
    labelBackgroundColor: Color = HaloTheme.colors.surfaceContainerLow,
    highlightNameString: String = "",
    highlightPluString: String = "",

    onClick: (() -> Unit)? = null,
    onPhotoClick: (() -> Unit)? = null,
    photoLabelContent: (@Composable BoxScope.() -> Unit)? = null,

    actionContent: (@Composable BoxScope.() -> Unit)? = null,
    labelContent: (@Composable BoxScope.() -> Unit)? = null,
    bottomContent: (@Composable BoxScope.() -> Unit)? = null,
) {
    // The clickable modifier is only added when a handler is given, so a card without onClick gets
    // no ripple and no click semantics.
    val clickModifier =
        if (onClick != null) {
            Modifier.clickable { onClick() }
        } else {
            Modifier
        }

    val layoutDirection = LocalLayoutDirection.current
    // Top and end padding are resolved here because the action box uses them to decide how far to
    // push out into the padding. End padding depends on layout direction.
    val topPadding = paddingValues.calculateTopPadding()
    val endPadding = paddingValues.calculateEndPadding(layoutDirection)

    // Background and click come before padding in the chain, so the colored and clickable area
    // includes the padding while the content is inset by it.
    Column(
        modifier = modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .then(clickModifier)
            .padding(paddingValues)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // When isPhotoVisible is false only the spacer remains, so the text still starts
            // photoAndNameOffset from the content edge.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    if (isPhotoVisible) {
                        Box(modifier = Modifier.size(photoSize)) {
                            LegacyProductPhotoThumbnail(
                                path = productPhoto,
                                modifier = Modifier.fillMaxSize(),
                                onClick = onPhotoClick,
                                imageSize = photoSize
                            )


                            if (photoLabelContent != null) {
                                // The photo label is anchored top-start and shifted 8dp up and 8dp
                                // toward the start, so it overhangs the thumbnail corner.
                                Box(
                                    Modifier
                                        .align(Alignment.TopStart)
                                        .offset(x = -8.dp ,y = -8.dp)

                                ) {
                                    photoLabelContent()
                                }
                            }
                        }
                    }

                    Spacer(Modifier.width(photoAndNameOffset))
                }
            }

            LegacyProductCartContentColumn(
                textContent = {
                    Column {
                        // The name is capped at two lines with an ellipsis. When an action is
                        // present, the layout measures it narrower than the card.
                        Text(
                            text = makeProductNameString(productName, highlightNameString),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                },
                otherContent = {
                    Column {

                        Box(modifier = Modifier.fillMaxWidth()) {
                            // A null or empty category drops both the text and its spacer, so the
                            // PLU line moves up directly under the name.
                            if (!productCategory.isNullOrEmpty()) {
                                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

                                Text(
                                    text = productCategory,
                                    style = HaloTheme.typography.bodyMedium,
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                        }
                    }

                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // weight(1f) makes the PLU text take the full row width left in the
                            // Row.
                            Text(
                                text = makePluString(productPlu, highlightPluString),
                                color = HaloTheme.colors.onSurfaceVariant,
                                style = HaloTheme.typography.bodyMedium,
                                modifier = Modifier.weight(1f)
                            )
                        }

                        if (labelContent != null) {
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.End,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // The label box is right-aligned and moved by labelContentOffset,
                                // -18dp by default, so it rises toward the PLU line. Offset does
                                // not change measured size, so its original space stays reserved
                                // below.
                                Box(
                                    modifier = Modifier
                                        .offset(y = labelContentOffset)
                                        .clip(HaloTheme.shapes.small)
                                        .background(labelBackgroundColor)
                                        .padding(
                                            horizontal = HaloTheme.spacings.m2,
                                            vertical = HaloTheme.spacings.m1
                                        )
                                ) {
                                    labelContent()
                                }
                            }
                        }
                        if (bottomContent != null) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .then(
                                        if (labelContent != null) {
                                            // Bottom content gets the same shift only when a label
                                            // exists, so it follows the label up instead of
                                            // leaving a gap under it.
                                            Modifier.offset(y = labelContentOffset)
                                        } else {
                                            Modifier
                                        }
                                    )
                            ) {
                                Box(modifier = Modifier.fillMaxWidth()) {
                                    bottomContent()
                                }
                            }
                        }
                    }
                },
                actionContent = {
                    if (actionContent != null) {
                        // Shift the touch target into the card padding so the icon itself lines up with the padding edge
                        val iconOffset = (TouchTargetDefault - IconSize) / 2
                        // With the constants below, iconOffset is (40 - 24) / 2 = 8dp. With 16dp
                        // padding the box moves 8dp up and 8dp toward the end. With the default
                        // 8dp padding the shift is 0dp. With 4dp padding the result would be -4dp,
                        // which is clamped to 0dp, so the box is never pulled inward.
                        val actionTopPadding =
                            if ((topPadding - iconOffset).value < 0.0) 0.dp else topPadding - iconOffset
                        val actionEndPadding =
                            if ((endPadding - iconOffset).value < 0.0) 0.dp else endPadding - iconOffset
                        Box(
                            modifier = Modifier
                                .size(TouchTargetDefault)
                                .offset(x = actionEndPadding, y = -actionTopPadding),
                            contentAlignment = Alignment.Center,
                        ) {
                            actionContent()
                        }
                    }
                },
            )
        }
    }
}

@Composable
private fun LegacyProductCartContentColumn(
    textContent: @Composable () -> Unit,
    otherContent: @Composable () -> Unit,
    actionContent: (@Composable () -> Unit)? = null,
) {
    // The gap between the name and the action is converted to pixels outside the measure block,
    // where the theme and density can be read.
    val spacer = with(LocalDensity.current) { HaloTheme.spacings.m2.toPx() }
    SubcomposeLayout { constraints ->
        var textContentHeight = 0

        // The action is measured first, with the full constraints, so its width is known before
        // the name is measured. If the slot emits nothing, because the card's actionContent is
        // null, the list is empty and actionPlaceable is null.
        val actionPlaceable = actionContent?.let { action ->
            subcompose(SlotsEnum.Action, action)
                .map { measurable ->
                    measurable.measure(constraints)
                }
                .firstOrNull()
        }

        // The name gets the max width minus the action width plus the gap. For example, with
        // maxWidth 300px, an action 100px wide and a 6px gap, the name is measured at most 194px
        // wide. With no action it gets the full width. Its height is recorded to position the
        // other slot.
        val textPlaceable = subcompose(SlotsEnum.Text, textContent)
            .map { measurable ->
                val actionContentWidth = actionPlaceable?.let { placeable ->
                    placeable.width + spacer.toInt()
                } ?: 0
                measurable
                    .measure(constraints.copy(maxWidth = constraints.maxWidth - actionContentWidth))
                    .apply { textContentHeight = height }
            }
            .first()

        // The other slot is measured with the full constraints, not the narrowed ones, so the
        // category, PLU, label and bottom rows can span under the action.
        val otherPlaceable = subcompose(SlotsEnum.Other, otherContent)
            .map { measurable ->
                measurable.measure(constraints)
            }
            .first()

        // When an action is present, the taller of the action and the text is counted; the other
        // slot is still placed directly under the text, using textContentHeight.
        val height = maxOf(actionPlaceable?.height ?: 0, textPlaceable.height) + otherPlaceable.height

        // The layout width is taken from the other slot, not from the name.
        layout(otherPlaceable.width, height) {
            textPlaceable.placeRelative(0, 0)
            // placeRelative mirrors x in right-to-left layouts, so the action sits at the end edge
            // in either direction.
            actionPlaceable?.placeRelative(
                x = constraints.maxWidth - actionPlaceable.width,
                y = 0,
            )
            // The other slot starts at the name's bottom, so with a taller action it may overlap
            // the action's lower part.
            otherPlaceable.placeRelative(0, textContentHeight)
        }
    }
}

@Composable
private fun makePluString(productPlu: String?, highlightPluString: String): AnnotatedString = buildAnnotatedString {
    // The PLU line always starts with the localized prefix and a space, whatever the highlight
    // query is.
    append(stringResource(Res.string.legacy_base_product_cart_v2__just_plu))
    append(" ")
    val highlightSpan = SpanStyle(color = HaloTheme.colors.outlineVariant)
    // A null PLU is shown as "-", and highlighting is then run against that dash.
    val textToHighlight = productPlu ?: "-"

    if (highlightPluString.isNotEmpty()) {
        // The query is escaped so its characters match literally, and matching ignores case.
        val regex = Regex(Regex.escape(highlightPluString), RegexOption.IGNORE_CASE)
        val matches = regex.findAll(textToHighlight)
        var lastIndex = 0
        // For each match, the plain text since the previous match is appended, then the match in
        // the highlight color, and the cursor moves past it. For PLU "12312" and query "12", the
        // output is a highlighted "12", a plain "3" and a highlighted "12". The cursor ends at 5,
        // which equals the length, so nothing trails.
        for (match in matches) {
            append(textToHighlight.substring(lastIndex, match.range.first))
            withStyle(highlightSpan) {
                append(textToHighlight.substring(match.range.first, match.range.last + 1))
            }
            lastIndex = match.range.last + 1
        }
        // This appends any text after the last match. When nothing matched it appends the whole
        // string, because lastIndex is still 0.
        if (lastIndex < textToHighlight.length) {
            append(textToHighlight.substring(lastIndex))
        }
    } else {
        append(textToHighlight)
    }
}

@Composable
private fun makeProductNameString(productName: String?, highlightNameString: String): AnnotatedString =
    buildAnnotatedString {
        // The name uses a different highlight color from the PLU. A null name is shown as an em
        // dash rather than the PLU's hyphen.
        val highlightSpan = SpanStyle(color = HaloTheme.colors.ext.color3)
        val textToHighlight = productName ?: "—"

        // This uses the same split-and-style loop as makePluString, without a prefix. An empty
        // query skips the regex and appends the text unstyled.
        if (highlightNameString.isNotEmpty()) {
            val regex = Regex(Regex.escape(highlightNameString), RegexOption.IGNORE_CASE)
            val matches = regex.findAll(textToHighlight)
            var lastIndex = 0
            for (match in matches) {
                append(textToHighlight.substring(lastIndex, match.range.first))
                withStyle(highlightSpan) {
                    append(textToHighlight.substring(match.range.first, match.range.last + 1))
                }
                lastIndex = match.range.last + 1
            }
            if (lastIndex < textToHighlight.length) {
                append(textToHighlight.substring(lastIndex))
            }
        } else {
            append(textToHighlight)
        }
    }

@Suppress("UnusedPrivateMember")
@Composable
private fun BaseProductCardsPreview() {
    HaloThemeFlowColumnPreview {
    }
}

/**
 * This is the default thumbnail size, used when photoSize is not passed.
 */
private val ImageM = 64.dp
/**
 * IconSize and TouchTargetDefault only feed the action offset. Their half-difference, 8dp, is how
 * far the icon sits inside its touch box.
 */
private val IconSize = 24.dp
private val TouchTargetDefault = 40.dp

/**
 * This is negated and converted to dp to form the default labelContentOffset of -18dp.
 */
private const val DEFAULT_LABEL_CONTENT_OFFSET = 18

/*
 * Builds the body of a product card inside a ConstraintLayout scope: a photo, an optional photo
 * badge, a top slot, a highlighted name, an action slot, a category, a highlighted PLU line, a
 * label and a bottom slot. ProductCardContent is itself a composable lambda. Each call marks the
 * tracker, resets the scope, recreates the same refs and barriers in a fixed order, and attaches
 * every child through constrainAs with remembered constraint blocks built by helper functions. The
 * name and PLU highlighting escapes the query, finds case-insensitive matches and colors them.
 * After composing, a SideEffect hands the scope, channel and the start and end states to
 * productCardSideEffect.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import kotlin.text.Regex
import kotlin.text.RegexOption
import ru.x5.una.features.products.common.ui.R
import ru.x5.una.ui.components.image.UnaAppAsyncImage
import ru.x5.una.ui.components.image.rememberUnaAppAsyncImageState
import ru.x5.una.ui.theme.UnaTheme

internal class ProductCardContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val labelContent: (@Composable BoxScope.() -> Unit)?,
    private val bottomContent: (@Composable BoxScope.() -> Unit)?,
    private val bottomPadding: Dp,
    private val photoSize: Dp,
    private val startPadding: Dp,
    private val topPadding: Dp,
    private val isPhotoVisible: Boolean,
    private val productPhoto: String?,
    private val onPhotoClick: (() -> Unit)?,
    private val photoLabelContent: (@Composable BoxScope.() -> Unit)?,
    private val photoAndNameOffset: Dp,
    private val endPadding: Dp,
    private val topContent: (@Composable BoxScope.() -> Unit)?,
    private val actionContent: (@Composable BoxScope.() -> Unit)?,
    private val labelContentOffset: Dp,
    private val labelBackgroundColor: Color,
    private val productName: String?,
    private val highlightNameString: String?,
    private val productCategory: String?,
    private val productPlu: String?,
    private val highlightPluString: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the tracker on every pass is a state write, so any code that reads
        // contentTracker is notified that the content recomposed.
        contentTracker.value = Unit
        // The first composition pass marks the layout as driven by the content
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs gives the refs below the same ids on every recomposition, as
        // long as they are created in the same order. Without the reset, each pass would allocate
        // fresh ids.
        scope.reset()
        val (photo, photoLabel, name, category, plu, action, label, topBoxRef, bottomRef) = scope.createRefs()
        // Barrier below whichever of the photo and the PLU line ends lower; only the label's
        // constraints use it.
        val photoPluBarrier = scope.createBottomBarrier(photo, plu)
        // Barrier below the PLU line, plus the label only when labelContent exists. Its margin is
        // 0.dp with a label. Without a label and without bottomContent it is bottomPadding, for
        // example 16.dp when bottomPadding is 16.dp. Without a label but with bottomContent it is
        // a fixed 12.dp. Only bottomConstraints reads this barrier.
        val pluLabelBarrier = scope.createBottomBarrier(
            *listOfNotNull(plu, if (labelContent != null) label else null).toTypedArray(),
            margin = when {
                labelContent != null -> 0.dp
                bottomContent == null -> bottomPadding
                else -> 12.dp
            }
        )
        // Shared by the preview box and the real image, so both get the same clip, size and
        // background.
        val imageModifier = Modifier
            .clip(UnaTheme.shapes.small)
            .size(photoSize)
            .background(UnaTheme.colors.backgroundLevel1)

        // In inspection mode the async image is replaced by an empty box constrained with
        // photoBoxConstraints, so previews never start loading productPhoto.
        if (LocalInspectionMode.current) {
            Box(
                modifier = with(scope) {
                    imageModifier.constrainAs(
                        photo,
                        remember(startPadding, topPadding, bottomPadding, isPhotoVisible) {
                            photoBoxConstraints(
                                startPadding = startPadding,
                                topPadding = topPadding,
                                bottomPadding = bottomPadding,
                                isPhotoVisible = isPhotoVisible,
                            )
                        }
                    )
                }
            )
        } else {
            // The image state is created from productPhoto, which may be null.
            val imageState = rememberUnaAppAsyncImageState(model = productPhoto)

            UnaAppAsyncImage(
                state = imageState,
                modifier = with(scope) {
                    // Clickable is applied before constrainAs and is disabled when onPhotoClick is
                    // null. The handler is remembered per onPhotoClick, so a new one is built only
                    // when that callback changes.
                    imageModifier.clickable(
                        enabled = onPhotoClick != null,
                        onClick = remember(onPhotoClick) { photoClickAction(onPhotoClick) },
                    ).constrainAs(
                        photo,
                        remember(startPadding, topPadding, bottomPadding, isPhotoVisible) {
                            photoConstraints(
                                startPadding = startPadding,
                                topPadding = topPadding,
                                bottomPadding = bottomPadding,
                                isPhotoVisible = isPhotoVisible,
                            )
                        }
                    )
                },
                backgroundColor = UnaTheme.colors.backgroundLevel1,
                placeholder = photoPlaceholder,
                error = photoError,
                fallback = photoFallback,
            )
        }
        // The badge is composed only when the photo is visible and a badge slot is given. The
        // offset of -8.dp on both axes moves it up and left of the place its constraints give it,
        // after layout.
        if (isPhotoVisible && photoLabelContent != null) {
            Box(
                modifier = with(scope) {
                    Modifier.constrainAs(
                        photoLabel,
                        remember(photo) {
                            photoLabelConstraints(photo)
                        }
                    )
                }.offset(x = (-8).dp, y = (-8).dp),
                contentAlignment = Alignment.TopStart,
                content = {
                    photoLabelContent(this)
                }
            )
        }
        // The top slot box is always composed, even when topContent is null, so topBoxRef always
        // has a child for nameConstraints. topContent is also a key of the constraint block, so
        // switching it between null and non-null rebuilds that block.
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(
                    topBoxRef,
                    remember(
                        topPadding,
                        photo,
                        photoAndNameOffset,
                        action,
                        endPadding,
                        topContent
                    ) {
                        topBoxConstraints(
                            topPadding = topPadding,
                            imageRef = photo,
                            photoAndNameOffset = photoAndNameOffset,
                            actionRef = action,
                            endPadding = endPadding,
                            topContent = topContent,
                        )
                    }
                )
            },
            contentAlignment = Alignment.TopStart,
            content = {
                topContent?.invoke(this)
            }
        )
        Text(
            modifier = with(scope) {
                Modifier.constrainAs(
                    name,
                    remember(
                        topBoxRef,
                        topPadding,
                        photo,
                        photoAndNameOffset,
                        startPadding,
                        action,
                        endPadding
                    ) {
                        nameConstraints(
                            topBoxRef = topBoxRef,
                            topPadding = topPadding,
                            imageRef = photo,
                            photoAndNameOffset = photoAndNameOffset,
                            startPadding = startPadding,
                            actionRef = action,
                            endPadding = endPadding,
                        )
                    }
                )
            },
            text = buildAnnotatedString {
                // Spans are added before the name is appended. Their offsets index into
                // productName, which becomes the whole text of this builder, so they line up.
                // nameContainsIndexes turns each match into a start offset, and the span covers
                // the query's length from there. For example, a start of 5 with a four-character
                // query colors 5 until 9.
                val highlightColor = SpanStyle(color = UnaTheme.colors.attention)
                // A null name is shown as an em dash, and highlighting then searches the dash.
                val productName = productName ?: "\u2014"
                if (highlightNameString != null) {
                    // The highlight is a plain substring search, so the query is matched literally
                    val regex = Regex.escape(highlightNameString).toRegex(setOf(RegexOption.IGNORE_CASE))
                    regex.findAll(productName)
                        .map(nameContainsIndexes)
                        .forEach {
                            addStyle(
                                style = highlightColor,
                                start = it,
                                end = it + highlightNameString.length
                            )
                        }
                }
                // The span length comes from the query, not from the matched text.
                append(productName)
            },
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.bodyMedium,
        )
        // The action box is touch-target sized, so the paddings are reduced to keep the icon in place
        val minTopPadding =
            if (topPadding - (UnaTheme.dimens.size.touchTargetDefault - UnaTheme.dimens.size.icon) / 2 < 0.dp) 0.dp
            else topPadding - (UnaTheme.dimens.size.touchTargetDefault - UnaTheme.dimens.size.icon) / 2
        // Both paddings subtract half the gap between the touch-target and icon sizes, then clamp
        // at zero. For example, with a 48.dp target and a 24.dp icon the reduction is 12.dp, so
        // 16.dp becomes 4.dp and 8.dp becomes 0.dp instead of -4.dp.
        val minEndPadding =
            if (endPadding - (UnaTheme.dimens.size.touchTargetDefault - UnaTheme.dimens.size.icon) / 2 < 0.dp) 0.dp
            else endPadding - (UnaTheme.dimens.size.touchTargetDefault - UnaTheme.dimens.size.icon) / 2
        // The action box is always touch-target sized and centers actionContent. Its constraints
        // are rebuilt when the reduced paddings or actionContent change.
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(
                    action,
                    remember(minTopPadding, minEndPadding, actionContent) {
                        actionConstraints(
                            topPadding = minTopPadding,
                            endPadding = minEndPadding,
                            actionContent = actionContent,
                        )
                    }
                )
            }.size(UnaTheme.dimens.size.touchTargetDefault),
            content = {
                actionContent?.invoke(this)
            },
            contentAlignment = Alignment.Center
        )
        // The category box exists even when productCategory is null, because pluConstraints refers
        // to category; only the inner text is skipped.
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(
                    category,
                    remember(
                        name,
                        photo,
                        photoAndNameOffset,
                        startPadding,
                        action,
                        endPadding
                    ) {
                        categoryConstraints(
                            nameRef = name,
                            imageRef = photo,
                            photoAndNameOffset = photoAndNameOffset,
                            startPadding = startPadding,
                            actionRef = action,
                            endPadding = endPadding,
                        )
                    }
                )
            },
            content = {
                productCategory?.let {
                    // This is the Material Text, not the Material3 one used for the name and PLU
                    // lines.
                    androidx.compose.material.Text(
                        text = it,
                        color = UnaTheme.colors.contentSecondary,
                        style = UnaTheme.typography.bodyMedium,
                    )
                }
            },
            contentAlignment = Alignment.TopStart
        )
        // The PLU prefix comes from resources, so it follows the app's locale.
        val pluName = stringResource(R.string.just_plu)
        Text(
            modifier = with(scope) {
                Modifier.constrainAs(
                    plu,
                    remember(
                        photo,
                        photoAndNameOffset,
                        startPadding,
                        label,
                        endPadding,
                        category,
                        bottomPadding
                    ) {
                        pluConstraints(
                            imageRef = photo,
                            photoAndNameOffset = photoAndNameOffset,
                            startPadding = startPadding,
                            labelRef = label,
                            endPadding = endPadding,
                            categoryRef = category,
                            bottomPadding = bottomPadding,
                        )
                    }
                )
            },
            text = AnnotatedString(pluName + " ") + buildAnnotatedString {
                // AnnotatedString plus shifts this builder's spans by the prefix length, which is
                // pluName plus one space. For example, with a three-character resource text, a
                // match starting at 2 for a two-character query is styled 2 until 4 here and ends
                // up at 6 until 8.
                val highlightColor = SpanStyle(color = UnaTheme.colors.attention)
                // As with the name, a null PLU is shown as an em dash.
                val productPlu = productPlu ?: "\u2014"
                if (highlightPluString != null) {
                    val regex = Regex.escape(highlightPluString).toRegex(setOf(RegexOption.IGNORE_CASE))
                    regex.findAll(productPlu)
                        .map(pluContainsIndexes)
                        .forEach {
                            addStyle(
                                style = highlightColor,
                                start = it,
                                end = it + highlightPluString.length
                            )
                        }
                }
                append(productPlu)
            },
            color = UnaTheme.colors.contentSecondary,
            style = UnaTheme.typography.bodyMedium,
        )
        // The label box is composed whether or not labelContent is set, so the label ref used by
        // pluConstraints always has a child. The offset comes before clip, background and padding,
        // so the clipped background and the inner padding move with it.
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(
                    label,
                    remember(photoPluBarrier, endPadding, labelContent) {
                        labelConstraints(
                            photoPluBarrier = photoPluBarrier,
                            endPadding = endPadding,
                            labelContent = labelContent,
                        )
                    }
                )
            }.offset(y = labelContentOffset)
                .clip(UnaTheme.shapes.small)
                .background(labelBackgroundColor)
                .padding(vertical = UnaTheme.dimens.offset.dp2, horizontal = UnaTheme.dimens.offset.dp4),
            contentAlignment = Alignment.TopStart,
            content = {
                labelContent?.invoke(this)
            }
        )
        // The bottom slot is placed from pluLabelBarrier, whose margin depends on whether
        // labelContent and bottomContent exist.
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(
                    bottomRef,
                    remember(
                        pluLabelBarrier,
                        photo,
                        photoAndNameOffset,
                        startPadding,
                        endPadding,
                        bottomPadding,
                        bottomContent
                    ) {
                        bottomConstraints(
                            pluLabelBarrier = pluLabelBarrier,
                            imageRef = photo,
                            photoAndNameOffset = photoAndNameOffset,
                            startPadding = startPadding,
                            endPadding = endPadding,
                            bottomPadding = bottomPadding,
                            bottomContent = bottomContent,
                        )
                    }
                )
            },
            content = {
                bottomContent?.invoke(this)
            },
            contentAlignment = Alignment.TopStart
        )
        // SideEffect runs after every successful composition. The effect is remembered per scope
        // and channel, so it is built once for them. start and end are passed as state objects,
        // not as their current values.
        SideEffect(
            effect = remember(scope, channel) {
                productCardSideEffect(
                    scope = scope,
                    anchors = start,
                    selectedAnchor = end,
                    channel = channel,
                )
            }
        )
    }
}

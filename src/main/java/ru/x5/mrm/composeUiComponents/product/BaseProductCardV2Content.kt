/*
 * Lays out a product card as the content of a ConstraintLayout: a photo thumbnail with an optional
 * corner label, a name with case-insensitive highlighting, an action box, an optional category, a
 * PLU line with its own highlighting, an optional label and an optional bottom slot. The owning
 * layout passes in shared state: the content tracker, composition source, constraint scope,
 * channel and start/end dimensions. Content writes to or passes on that state each time it
 * composes. Each pass resets the scope, creates references and barriers, and constrains every
 * child with a remembered constraint set built by a helper. It ends by handing a remembered action
 * to SideEffect.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.LayoutReference
import kotlinx.coroutines.channels.Channel
import kotlin.text.Regex
import kotlin.text.RegexOption
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.image.ProductPhotoThumbnail
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R

/**
 * Holds everything one card composition needs, so Content takes no parameters; the first six
 * constructor values are state owned by the enclosing layout and shared with it, the rest are card
 * data and slot content.
 */
internal class BaseProductCardV2Content(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Dimension?>,
    private val end: MutableState<Dimension?>,
    private val labelContent: @Composable() (BoxScope.() -> Unit)?,
    private val bottomContent: @Composable() (BoxScope.() -> Unit)?,
    private val bottomPadding: Dp,
    private val startPadding: Dp,
    private val topPadding: Dp,
    private val isPhotoVisible: Boolean,
    private val productPhoto: String?,
    private val onPhotoClick: (() -> Unit)?,
    private val photoSize: Dp,
    private val photoLabelContent: @Composable() (BoxScope.() -> Unit)?,
    private val photoAndNameOffset: Dp,
    private val endPadding: Dp,
    private val actionContent: @Composable() (BoxScope.() -> Unit)?,
    private val labelContentOffset: Dp,
    private val labelBackgroundColor: Color,
    private val productName: String?,
    private val highlightNameString: String,
    private val productCategory: String?,
    private val productPlu: String?,
    private val highlightPluString: String,
) {
    @Composable
    fun Content() {
        // Writing the shared tracker on every pass keeps this state touched by each recomposition
        // of the content.
        contentTracker.value = Unit
        // The source is only moved from Unknown to Content once; a value already set by someone
        // else is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope before createRefs and the barriers run again, so each recomposition
        // starts the reference and helper setup from a clean state instead of adding to the
        // previous pass.
        scope.reset()
        with(scope) {
            // Eight references, one per child composed below; the order of names decides which
            // reference each child gets, so reordering this list rewires the layout.
            val (
                productPhotoRef,
                photoLabelRef,
                productNameRef,
                productCategoryRef,
                productPluRef,
                actionBoxRef,
                labelContentRef,
                bottomContentRef
            ) = scope.createRefs()
            // Sits under whichever is lower, the photo or the PLU line; the label is constrained
            // against it, so it follows the taller of the two columns.
            val firstLineBottomBarrierRef =
                scope.createBottomBarrier(productPhotoRef, productPluRef)
            // The PLU line always bounds the bottom line; the label joins it only when label
            // content exists, so an empty label box cannot push the barrier down.
            val bottomLineRefs =
                mutableListOf<LayoutReference>().also {
                    it += productPluRef
                    if (labelContent != null) {
                        it += labelContentRef
                    }
                }
            // Picks the gap under the bottom line. A label gives 0.dp. Otherwise bottom content
            // gives a fixed 12.dp. With neither, the card's own bottomPadding is used. For
            // example, no label, bottom content present and bottomPadding 16.dp gives 12.dp.
            val bottomLineMargin: Dp = when {
                labelContent != null -> 0.dp
                bottomContent != null -> 12.dp
                else -> bottomPadding
            }
            val bottomLineBarrierRef =
                scope.createBottomBarrier(*bottomLineRefs.toTypedArray(), margin = bottomLineMargin)
            // Each remember key list matches the helper's arguments, so a constraint set is
            // rebuilt only when one of its inputs changes.
            ProductPhotoThumbnail(
                productPhoto,
                Modifier.constrainAs(
                    productPhotoRef,
                    remember(startPadding, topPadding, bottomPadding, isPhotoVisible) {
                        photoConstraints(startPadding, topPadding, bottomPadding, isPhotoVisible)
                    }
                ),
                onPhotoClick,
                photoSize
            )
            // The photo label is composed only when the photo is shown and there is label content.
            // The -8.dp offset on both axes moves it up and left of its constrained position.
            if (isPhotoVisible && photoLabelContent != null) {
                Box(
                    Modifier
                        .constrainAs(
                            photoLabelRef,
                            remember(productPhotoRef) {
                                photoLabelConstraints(productPhotoRef)
                            }
                        )
                        .offset(x = -8.dp, y = -8.dp),
                    Alignment.TopStart,
                    content = photoLabelContent
                )
            }
            // The highlight spans are added before the text is appended; the builder keeps the
            // ranges and applies them to the final string.
            Text(
                buildAnnotatedString {
                    val spanStyle = SpanStyle(color = AppTheme.colors.attention)
                    // Gives a non-null string, so the regex search and append below need no null
                    // branch.
                    val notNullProductName = productName.getOrDummy()
                    if (highlightNameString.isNotEmpty()) {
                        // Regex.escape makes the search string match literally, so characters such
                        // as "." or "+" in user input are not treated as patterns. For example,
                        // name "Milk milk" and highlight "milk" match at 0 and 5, styling 0 to 4
                        // and 5 to 9. The length of the search string sets each span's end.
                        Regex(Regex.escape(highlightNameString), RegexOption.IGNORE_CASE)
                            .findAll(notNullProductName)
                            .map { res -> res.range.first }?.toList()?.forEach {
                                addStyle(
                                    spanStyle,
                                    it,
                                    it + highlightNameString.length
                                )
                            }
                    }
                    append(notNullProductName)
                },
                Modifier.constrainAs(
                    productNameRef,
                    remember(
                        topPadding,
                        productPhotoRef,
                        photoAndNameOffset,
                        startPadding,
                        actionBoxRef,
                        endPadding
                    ) {
                        nameConstraints(
                            topPadding,
                            productPhotoRef,
                            photoAndNameOffset,
                            startPadding,
                            actionBoxRef,
                            endPadding
                        )
                    }
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1
            )
            // Half of the difference between the touch target and the icon is the empty margin
            // around the icon inside the action box.
            val notTouchSpaceForIcon =
                (AppTheme.dimens.size.touchTargetDefault - AppTheme.dimens.size.icon) / 2
            // The action box is pulled in by that margin so the icon itself lines up with the card
            // padding, clamped at zero. For example, a 48.dp target with a 24.dp icon gives 12.dp,
            // so topPadding 16.dp becomes 4.dp and 8.dp becomes 0.dp.
            val actionTopPadding = if (topPadding - notTouchSpaceForIcon < 0.dp) {
                0.dp
            } else {
                topPadding - notTouchSpaceForIcon
            }
            val actionEndPadding = if (endPadding - notTouchSpaceForIcon < 0.dp) {
                0.dp
            } else {
                endPadding - notTouchSpaceForIcon
            }
            // The box is always composed at touch-target size, even with no action content, so the
            // name and category keep a reference to constrain against.
            Box(
                Modifier
                    .constrainAs(
                        actionBoxRef,
                        remember(actionTopPadding, actionEndPadding, actionContent) {
                            actionConstraints(
                                actionTopPadding,
                                actionEndPadding,
                                actionContent
                            )
                        }
                    )
                    .size(AppTheme.dimens.size.touchTargetDefault),
                Alignment.Center
            ) { actionContent?.invoke(this) }
            // The box exists even without a category; only the inner Text depends on
            // productCategory, so the PLU line can always be placed below this reference.
            Box(
                Modifier.constrainAs(
                    productCategoryRef,
                    remember(
                        productNameRef,
                        productPhotoRef,
                        photoAndNameOffset,
                        startPadding,
                        actionBoxRef,
                        endPadding
                    ) {
                        categoryConstraints(
                            productNameRef,
                            productPhotoRef,
                            photoAndNameOffset,
                            startPadding,
                            actionBoxRef,
                            endPadding
                        )
                    }
                ),
                Alignment.TopStart
            ) { productCategory?.let { Text(it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body2) } }
            // The PLU prefix is its own AnnotatedString. Highlight offsets are found within the
            // PLU text alone, and plus shifts them past the prefix and its space. For example, the
            // match at 0 in the PLU starts after the prefix in the final text.
            Text(
                AnnotatedString(stringResource(R.string.just_plu) + " ").plus(
                    buildAnnotatedString {
                        val spanStyle = SpanStyle(color = AppTheme.colors.attention)
                        val notNullProductPlu = productPlu.getOrDummy()
                        if (highlightPluString.isNotEmpty()) {
                            // Same literal, case-insensitive matching as the name highlight,
                            // applied only to the PLU value and never to the prefix.
                            Regex(Regex.escape(highlightPluString), RegexOption.IGNORE_CASE)
                                .findAll(notNullProductPlu)
                                .map { res -> res.range.first }?.toList()?.forEach {
                                    addStyle(
                                        spanStyle,
                                        it,
                                        it + highlightPluString.length
                                    )
                                }
                        }
                        append(notNullProductPlu)
                    }
                ),
                Modifier.constrainAs(
                    productPluRef,
                    remember(
                        productPhotoRef,
                        photoAndNameOffset,
                        startPadding,
                        labelContentRef,
                        endPadding,
                        productCategoryRef,
                        bottomPadding
                    ) {
                        pluConstraints(
                            productPhotoRef,
                            photoAndNameOffset,
                            startPadding,
                            labelContentRef,
                            endPadding,
                            productCategoryRef,
                            bottomPadding
                        )
                    }
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
            // The label box is composed even when labelContent is null. labelContent is a remember
            // key, so its constraints are rebuilt when the slot appears or disappears. Offset,
            // clip, background and padding apply in that order, so the background takes the
            // clipped shape and the padding sits inside it.
            Box(
                Modifier
                    .constrainAs(
                        labelContentRef,
                        remember(endPadding, firstLineBottomBarrierRef, labelContent) {
                            labelConstraints(endPadding, firstLineBottomBarrierRef, labelContent)
                        }
                    )
                    .offset(0.dp, labelContentOffset)
                    .clip(AppTheme.shapes.small)
                    .background(labelBackgroundColor)
                    .padding(horizontal = AppTheme.dimens.offset.dp4, vertical = AppTheme.dimens.offset.dp2),
                Alignment.TopStart
            ) { labelContent?.invoke(this) }
            // The bottom slot hangs from the bottom-line barrier; bottomContent is a key, so its
            // constraints update when the slot is added or removed.
            Box(
                Modifier.constrainAs(
                    bottomContentRef,
                    remember(
                        bottomLineBarrierRef,
                        productPhotoRef,
                        photoAndNameOffset,
                        startPadding,
                        endPadding,
                        bottomPadding,
                        bottomContent
                    ) {
                        bottomConstraints(
                            bottomLineBarrierRef,
                            productPhotoRef,
                            photoAndNameOffset,
                            startPadding,
                            endPadding,
                            bottomPadding,
                            bottomContent
                        )
                    }
                ),
                Alignment.TopStart
            ) { bottomContent?.invoke(this) }
        }
        // The action is remembered on scope and channel, so one instance is reused across
        // recompositions; the start and end states are passed by reference and not used as keys.
        SideEffect(
            remember(scope, channel) {
                sideEffectAction(
                    scope,
                    start,
                    end,
                    channel
                )
            }
        )
    }
}

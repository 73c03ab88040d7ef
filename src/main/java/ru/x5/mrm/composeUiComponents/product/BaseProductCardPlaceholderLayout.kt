/*
 * Composes a shimmering product-card placeholder inside a constraint layout when invoked as a
 * composable lambda. Each run writes the content tracker, sets the composition source to Content
 * only if it was still Unknown, resets the scope, and creates seven references. The photo sits at
 * the top start; the name, category and PLU bars stack to its end; the action box takes the top
 * end corner. The label sits below a photo/PLU barrier, and the bottom slot fills the space down
 * to the parent bottom. After a successful composition, a Unit is sent into the channel.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import kotlinx.coroutines.channels.Channel

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer

/**
 * Content of the product card placeholder laid out in a constraint layout:
 * photo, name, category, PLU, action, label and bottom slots.
 */
class BaseProductCardPlaceholderLayout(
	private val contentTracker: MutableState<Unit>,
	private val compositionSource: Ref<CompositionSource>,
	private val scope: ConstraintLayoutScope,
	private val channel: Channel<Unit>,
	private val start: MutableState<ConstraintSet?>,
	private val end: MutableState<ConstraintSet?>,
	private val bottomPlaceholder: @Composable (BoxScope.() -> Unit)?,
	private val bottomPadding: Dp,
	private val photoSize: Dp,
	private val startPadding: Dp,
	private val topPadding: Dp,
	private val visiblePhoto: Boolean,
	private val color: Color,
	private val highlightColor: Color,
	private val photoAndNameOffset: Dp,
	private val endPadding: Dp,
	private val actionPlaceholder: @Composable (BoxScope.() -> Unit)?,
	private val visibleProductCategory: Boolean,
	private val labelPlaceholder: @Composable (BoxScope.() -> Unit)?,
	private val labelContentOffset: Dp,
) : @Composable () -> Unit {

	@Composable
	override fun invoke() {
		// Written on every composition of this content; the value itself carries no data.
		contentTracker.value = Unit
		// Only Unknown is replaced, so a source that was already set is kept.
		if (compositionSource.value == CompositionSource.Unknown) {
			compositionSource.value = CompositionSource.Content
		}
		// Clears the references left from the previous pass, so createRefs below starts from a
		// fresh set.
		scope.reset()
		with(scope) {
			val (photo, name, category, plu, actionBox, labelBox, bottomBox) = createRefs()
			// With a bottom slot the margin is zero because the bottom box adds bottomPadding
			// itself. For example, with bottomPadding 12 the gap below the barrier is 12 either
			// way, not 24.
			val photoPluLabelBarrier = createBottomBarrier(
				photo, plu, labelBox,
				margin = if (bottomPlaceholder != null) 0.dp else bottomPadding
			)
			// Leaves out the label so the label can be anchored below it without depending on a
			// barrier that includes itself.
			val photoPluBarrier = createBottomBarrier(photo, plu)
			Box(
				Modifier
					.size(photoSize)
					.constrainAs(photo) {
						top.linkTo(parent.top, margin = topPadding)
						start.linkTo(parent.start, margin = startPadding)
						if (visiblePhoto) {
							bottom.linkTo(parent.bottom, margin = bottomPadding)
						} else {
							// With the photo hidden, both edges sit at the parent top plus
							// topPadding, and the photo is gone, so it takes no space and is not drawn.
							bottom.linkTo(parent.top, margin = topPadding)
							visibility = Visibility.Gone
						}
						width = Dimension.fillToConstraints
					}
					.placeholder(
						visible = true,
						color = color,
						shape = AppTheme.shapes.small,
						highlight = PlaceholderHighlight.shimmer(highlightColor)
					)
			)
			val body1Height = with(LocalDensity.current) { AppTheme.typography.body1.lineHeight.toDp() }
			val body2Height = with(LocalDensity.current) { AppTheme.typography.body2.lineHeight.toDp() }
			Box(
				Modifier
					.height(body1Height)
					.constrainAs(name) {
						top.linkTo(photo.top, margin = topPadding)
						// Both edges anchor near the photo top, so the fixed-height bar is centred
						// between them. With topPadding 8 and an offset of 4, its centre lands 10
						// below the photo top.
						bottom.linkTo(photo.top, margin = topPadding + photoAndNameOffset)
						start.linkTo(photo.end, margin = startPadding)
						width = Dimension.fillToConstraints
						end.linkTo(actionBox.start, margin = endPadding)
					}
			) {
				// The vertical padding thins the bar inside one text line, and a corner radius
				// equal to the line height gives it round ends.
				Box(
					Modifier
						.fillMaxHeight()
						.fillMaxWidth(.9f)
						.padding(vertical = AppTheme.dimens.offset.placeholderVertical)
						.placeholder(
							visible = true,
							color = color,
							shape = RoundedCornerShape(body1Height),
							highlight = PlaceholderHighlight.shimmer(highlightColor),
						)
				)
			}

			// The touch target is larger than the icon, so the action box is pulled
			// towards the corner to keep the icon itself on the paddings.
			val iconOffset = (AppTheme.dimens.size.touchTargetDefault - AppTheme.dimens.size.icon) / 2
			// Clamped so the margin never goes negative. With a touch target of 48, an icon of 24
			// and topPadding 8, iconOffset is 12 and the margin becomes 0.
			val actionTopPadding =
				if ((topPadding - iconOffset).value < 0) 0.dp else topPadding - iconOffset
			val actionEndPadding =
				if ((endPadding - iconOffset).value < 0) 0.dp else endPadding - iconOffset
			Box(
				Modifier
					.size(AppTheme.dimens.size.touchTargetDefault)
					.constrainAs(actionBox) {
						top.linkTo(
							parent.top,
							margin = actionTopPadding
						)
						end.linkTo(
							parent.end,
							margin = actionEndPadding
						)
					}, contentAlignment = Alignment.Center
			) {
				// With no slot, the box still reserves a touch-target-sized square that the name
				// and category end against.
				actionPlaceholder?.invoke(this)
			}

			Box(
				Modifier
					.constrainAs(category) {
						top.linkTo(name.bottom, margin = photoAndNameOffset)

						start.linkTo(photo.end, margin = startPadding)
						// goneMargin is used only when the action box is gone. It is then
						// endPadding for a visible category and startPadding otherwise.
						end.linkTo(
							actionBox.start,
							margin = endPadding,
							goneMargin = if (visibleProductCategory) endPadding else startPadding
						)
						// A gone category collapses, so the PLU bar, linked to its bottom, moves
						// up under the name.
						visibility = if (visibleProductCategory) Visibility.Visible else Visibility.Gone
					}
			) {
				Box(
					Modifier
						.fillMaxWidth(.7f)
						.height(body2Height)
						.padding(vertical = AppTheme.dimens.offset.placeholderVertical)
						.placeholder(
							visible = true,
							color = color,
							shape = RoundedCornerShape(body2Height),
							highlight = PlaceholderHighlight.shimmer(highlightColor),
						)
				)
			}
			Box(
				Modifier.constrainAs(plu) {
					top.linkTo(category.bottom, margin = photoAndNameOffset)
					start.linkTo(photo.end, margin = startPadding)
					// Ending at the label start keeps the PLU bar from running under the label.
					end.linkTo(labelBox.start, margin = endPadding)
					width = Dimension.fillToConstraints
				}
			) {
				Box(
					Modifier
						.fillMaxWidth(.4f)
						.height(body2Height)
						.padding(vertical = AppTheme.dimens.offset.placeholderVertical)
						.placeholder(
							visible = true,
							color = color,
							shape = RoundedCornerShape(body2Height),
							highlight = PlaceholderHighlight.shimmer(highlightColor),
						)
				)
			}
			Box(
				Modifier
					.constrainAs(labelBox) {
						// The offset below moves only the drawn label by labelContentOffset. Its
						// constraint position and the barriers that include it stay where the
						// layout put them.
						top.linkTo(photoPluBarrier)
						end.linkTo(parent.end, margin = endPadding)
					}
					.offset(x = 0.dp, y = labelContentOffset)) {
				labelPlaceholder?.invoke(this)
			}
			Box(
				Modifier
					.constrainAs(bottomBox) {
						// Stretches from bottomPadding below the lowest of the photo, PLU and
						// label to bottomPadding above the parent bottom.
						height = Dimension.fillToConstraints
						top.linkTo(photoPluLabelBarrier, bottomPadding)
						bottom.linkTo(parent.bottom, bottomPadding)

						start.linkTo(photo.end, margin = startPadding)
						end.linkTo(parent.end, margin = endPadding)
					}
			) {
				bottomPlaceholder?.invoke(this)
			}
		}

		// Runs only after the composition is applied. trySend does not suspend and just fails if
		// the channel cannot take the value.
		SideEffect {
			channel.trySend(Unit)
		}
	}
}

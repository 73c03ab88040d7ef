package ru.x5.mrm.composeUiComponents.appBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.TopCenter
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.modifier.drawSwipeableIndicator
import ru.x5.mrm.composeUiComponents.scaffold.LocalFabPlacement

/**
 * Component that displays bottom navigation.
 *
 * [collapsedContent] - content that is always displayed.
 *
 * [expandedContent] - content that is displayed below the always displayed content.
 * A swipeable indicator is drawn on the collapsed part while this content has a non-zero height.
 *
 * [collapsedHeight] - height of always displayed content.
 *
 * [cutoutShape] - shape that is cut out of the bar when a docked FAB is placed on it.
 * If null or there is no docked FAB, the bar is drawn as a rectangle.
 *
 * [backgroundColor] - Bar background color.
 *
 * [elevation] - Footer-bar shadow elevation.
 */
@Suppress("StringLiteralDuplication")
@Composable
fun AppFooterBar(
  collapsedContent: @Composable BoxScope.() -> Unit,
  modifier: Modifier = Modifier,
  expandedContent: @Composable BoxScope.() -> Unit = {},
  collapsedHeight: Dp = AppTheme.dimens.size.footerBarHeight,
  cutoutShape: Shape? = null,
  backgroundColor: Color = AppTheme.colors.appbar,
  elevation: Dp = AppTheme.elevations.large,
) {
  val cutoutPlacement = LocalFabPlacement.current
  // The cutout needs all three: a shape, a FAB placement from the enclosing scaffold, and that FAB
  // being docked. Otherwise the bar is a plain rectangle.
  val bottomAppBarShape = if (cutoutShape != null && cutoutPlacement != null && cutoutPlacement.isDocked) {
    BottomAppBarCutoutShape(cutoutShape, cutoutPlacement)
  } else {
    RectangleShape
  }

  // This is remembered so that it survives recomposition. It starts false, so the indicator is not
  // shown until the expanded box has been laid out at least once.
  val isDrawSwipeableIndicator = remember { mutableStateOf(false) }

  Surface(
    modifier = modifier,
    shape = bottomAppBarShape,
    color = backgroundColor,
    shadowElevation = elevation
  ) {
    Column(Modifier.fillMaxWidth().wrapContentHeight()) {
      Box(
        Modifier
          .fillMaxWidth()
          .height(collapsedHeight)
          .drawSwipeableIndicator(isDrawSwipeableIndicator.value),
        content = collapsedContent
      )
      // Each layout pass reports this box's height. Zero height, for example empty
      // expandedContent, hides the indicator. Because the state is written after layout, a change
      // shows up one frame later.
      Box(
        Modifier
          .fillMaxWidth()
          .wrapContentHeight()
          .onGloballyPositioned { isDrawSwipeableIndicator.value = it.size.height != 0 },
        content = expandedContent
      )
    }
  }
}

private fun square(x: Float) = x * x

/**
 * Calculates the Y offset of the cutout circle center from the cutout radius and the vertical offset.
 *
 * @return Y offset of cutout circle center
 */
public fun calculateCutoutCircleYIntercept(
  cutoutRadius: Float,
  verticalOffset: Float
): Float = -sqrt(square(cutoutRadius) - square(verticalOffset))

/**
 * Calculates the point where the rounded edge of radius [radius] touches the cutout.
 * The quadratic equation has two solutions; one of them is chosen depending on the sign of
 * [verticalOffset], and its Y value is negated if it lies to the left of [controlPointX].
 *
 * @return X offset and Y offset of the intercept
 */
public fun calculateRoundedEdgeIntercept(
  controlPointX: Float,
  verticalOffset: Float,
  radius: Float,
): Pair<Float, Float> {
  // algebraically solve the quadratic equation with 2 solutions

  val gradAddSqrt = sqrt(
    square(verticalOffset) * square(radius) *
        (square(controlPointX) + square(verticalOffset) - square(radius))
  )
  // These are the two roots. Both are NaN or infinite when controlPointX and verticalOffset are
  // both zero. Example: controlPointX=3, verticalOffset=4, radius=3 gives x1=(27-48)/25=-0.84 and
  // x2=(27+48)/25=3.
  val x1 =
    (square(radius) * controlPointX - gradAddSqrt) /
        (square(controlPointX) + square(verticalOffset))
  val x2 =
    (square(radius) * controlPointX + gradAddSqrt) /
        (square(controlPointX) + square(verticalOffset))
  // Only the non-negative root is taken. It is NaN when |x| exceeds radius. In the example,
  // y1≈2.88 and y2=0.
  val y1 = sqrt(square(radius) - square(x1))
  val y2 = sqrt(square(radius) - square(x2))

  // Positive vertical offset takes the solution with the larger y, otherwise the one with the smaller y
  val rvX: Float
  val rvY: Float
  // A verticalOffset of exactly zero falls into the smaller-y branch. When y1 equals y2, both
  // branches pick x2.
  when {
    verticalOffset > 0 -> {
      if (y1 > y2) {
        rvX = x1
        rvY = y1
      } else {
        rvX = x2
        rvY = y2
      }
    }
    else -> {
      if (y1 < y2) {
        rvX = x1
        rvY = y1
      } else {
        rvX = x2
        rvY = y2
      }
    }
  }

  // Flip the y value if the solution lies to the left of the control point
  return if (rvX < controlPointX) {
    // In the example, -0.84 < 3, so the result is (-0.84, -2.88).
    rvX to -rvY
  } else {
    rvX to rvY
  }
}

internal val bottomAppBarRoundedEdgeRadius: Dp = 4.dp
internal val bottomAppBarCutoutOffset: Dp = 8.dp

@Suppress("CommentOverPrivateProperty")
@Preview
@Composable
private fun AppFooterBarPreview() {
  AppTheme {
    Column {
      // The 80dp expanded text gives a non-zero height, so this preview shows the swipeable
      // indicator.
      AppFooterBar(
        collapsedContent = {
          Text(
            modifier = Modifier.align(TopCenter), text = "Collapsed content",
            style = AppTheme.typography.body1,
          )
        },
        expandedContent = {
          Text(
            modifier = Modifier
              .height(80.dp)
              .padding(top = AppTheme.dimens.offset.dp4)
              .fillMaxWidth()
              .wrapContentHeight(),
            text = "Expanded content",
            style = AppTheme.typography.body1,
            textAlign = TextAlign.Center,
          )
        },
      )
    }
  }
}

@Suppress("CommentOverPrivateProperty")
@Preview
@Composable
private fun ExpandableAppFooterBarPreview() {
  AppTheme {
    Column {
      // With empty collapsed content, the collapsed box still takes collapsedHeight.
      AppFooterBar(
        collapsedContent = {},
        expandedContent = {
          Text(
            modifier = Modifier
              .height(80.dp)
              .padding(top = AppTheme.dimens.offset.dp4)
              .fillMaxWidth()
              .wrapContentHeight(),
            text = "Expanded content",
            style = AppTheme.typography.body1,
            textAlign = TextAlign.Center,
          )
        },
      )
    }
  }
}

@Suppress("CommentOverPrivateProperty")
@Preview
@Composable
private fun CustomContentAppFooterBarPreview() {
  AppTheme {
    Column {
      // With empty expandedContent, the expanded box has zero height, so no indicator is drawn.
      AppFooterBar(
        collapsedContent = {
          Box(Modifier.align(Center)) {
          }
        },
        expandedContent = {},
      )
    }
  }
}

/**
 * [AppFooterBar] whose always displayed content comes last, as a trailing lambda.
 */
@Composable
fun AppFooterBar(
  modifier: Modifier = Modifier,
  backgroundColor: Color = AppTheme.colors.appbar,
  elevation: Dp = AppTheme.elevations.large,
  content: @Composable BoxScope.() -> Unit,
) = AppFooterBar(
  collapsedContent = content,
  modifier = modifier,
  backgroundColor = backgroundColor,
  elevation = elevation,
)

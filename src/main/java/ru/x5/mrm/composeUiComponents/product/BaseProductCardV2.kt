/*
 * Renders a product card as one ConstraintLayout: an optional photo on the left, a text column
 * with name, category and a "PLU"-prefixed code, an action slot at the top end, a small label slot
 * and a full-width bottom slot. Text and slots are chained vertically through name, category and
 * PLU, then through two bottom barriers, so what sits below the PLU depends on which optional
 * slots are supplied. Case-insensitive literal matches of the highlight strings are coloured
 * inside the name and the PLU.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.compose.foundation.layout.BoxScope
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.image.ProductPhotoThumbnail
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R

/**
 * Default upward shift in dp for the label box; it is negated where used, so the label is drawn
 * 18dp above its laid-out position.
 */
private const val DEFAULT_LABEL_CONTENT_OFFSET = 18

/**
 * Any null slot lambda leaves its box empty; a null onClick leaves the whole card non-clickable,
 * and photo clicks go only to onPhotoClick.
 */
@Composable
fun BaseProductCardV2(
  productPhoto: String? = null,
  productName: String?,
  productCategory: String? = null,
  productPlu: String?,
  modifier: Modifier = Modifier,
  paddingValues: PaddingValues = PaddingValues(AppTheme.dimens.offset.side),
  isPhotoVisible: Boolean = true,
  photoAndNameOffset: Dp = AppTheme.dimens.offset.side,
  backgroundColor: Color = AppTheme.colors.surface,
  photoSize: Dp = AppTheme.dimens.size.imageM,
  labelContentOffset: Dp = -(DEFAULT_LABEL_CONTENT_OFFSET.dp),
  labelBackgroundColor: Color = AppTheme.colors.background10,
  highlightNameString: String = "",
  highlightPluString: String = "",
  onClick: (() -> Unit)? = null,
  onPhotoClick: (() -> Unit)? = null,
  photoLabelContent: (@Composable BoxScope.() -> Unit)? = null,
  actionContent: (@Composable BoxScope.() -> Unit)? = null,
  labelContent: (@Composable BoxScope.() -> Unit)? = null,
  bottomContent: (@Composable BoxScope.() -> Unit)? = null
) {
  // Start and end padding are resolved against the current layout direction, so start and end swap
  // sides in right-to-left layouts.
  val layoutDirection = LocalLayoutDirection.current
  val topPadding = paddingValues.calculateTopPadding()
  val bottomPadding = paddingValues.calculateBottomPadding()
  val startPadding = paddingValues.calculateStartPadding(layoutDirection)
  val endPadding = paddingValues.calculateEndPadding(layoutDirection)
  // The caller's modifier is applied first and the click handler last, after the background, so
  // the ripple covers the filled card.
  val clickableModifier: Modifier = when {
    onClick != null -> Modifier.clickable(onClick = onClick)
    else -> Modifier
  }

  ConstraintLayout(
      modifier = modifier.then(
          Modifier
              .fillMaxWidth()
              .wrapContentHeight()
              .background(backgroundColor)
      ).then(clickableModifier)
  ) {
    // Every reference is created even when its slot is null; hidden slots are handled through
    // visibility rather than by leaving references out.
    val (
        photo,
        photoLabel,
        name,
        category,
        plu,
        actionBox,
        labelBox,
        bottomBox
    ) = createRefs()

    // The label box hangs below whichever is lower, the photo or the PLU line.
    val photoPluBarrier = createBottomBarrier(photo, plu)
    // The label box joins this barrier only when labelContent exists: otherwise it stays Invisible
    // yet keeps its size, and would push the bottom slot down for nothing.
    val pluLabelBarrier = createBottomBarrier(
        *(mutableListOf<ConstrainedLayoutReference>(plu).apply {
          if (labelContent != null) {
            add(labelBox)
          }
        }).toTypedArray(),
        margin = when {
          labelContent != null -> 0.dp
          bottomContent != null -> 12.dp
          else -> bottomPadding
        }
    )

    // With the top and bottom linked and no vertical bias set, the photo is centred vertically
    // between the paddings.
    ProductPhotoThumbnail(
        productPhoto,
        modifier = Modifier.constrainAs(photo) {
          top.linkTo(parent.top, topPadding)
          bottom.linkTo(parent.bottom, bottomPadding)
          start.linkTo(parent.start, startPadding)

          horizontalBias = 0f

          // When Gone, the text columns fall back to their goneMargin of startPadding instead of
          // photoAndNameOffset.
          visibility = if (isPhotoVisible) Visibility.Visible else Visibility.Gone
        },
        onClick = onPhotoClick,
        imageSize = photoSize
    )

    // The corner badge is drawn only over a visible photo; the offset shifts it 8dp up and to the
    // start, over the photo's corner.
    if (isPhotoVisible && photoLabelContent != null) {
      Box(
          modifier = Modifier
              .constrainAs(photoLabel) {
                start.linkTo(photo.start)
                top.linkTo(photo.top)
              }
              .offset(x = (-8).dp, y = (-8).dp)
      ) {
        photoLabelContent()
      }
    }

    val highlightStyle = SpanStyle(color = AppTheme.colors.attention)

    val nameBuilder = AnnotatedString.Builder().apply {
      val nameString = productName.getOrDummy()

      // Styles are added while the builder is still empty. The match indices from nameString
      // become offsets in the appended text because nameString is the first and only text
      // appended.
      if (highlightNameString.isNotEmpty()) {
        // The pattern is escaped, so highlight text is matched literally; findAll returns
        // non-overlapping matches, e.g. "milk" in "Milk milk" styles 0..4 and 5..9.
        Regex(pattern = Regex.escape(highlightNameString), option = RegexOption.IGNORE_CASE)
            .findAll(nameString)
            .map { it.range.first }
            .toList()
            .forEach { index ->
              addStyle(
                  style = highlightStyle,
                  start = index,
                  end = index + highlightNameString.length
              )
            }
      }

      append(nameString)
    }

    val nameText: AnnotatedString = nameBuilder.toAnnotatedString()

    Text(
        nameText,
        Modifier.constrainAs(name) {
          top.linkTo(parent.top, topPadding)
          // The name fills the space between the photo and the action box, keeping endPadding from
          // the box's start.
          start.linkTo(photo.end, photoAndNameOffset, goneMargin = startPadding)
          end.linkTo(actionBox.start, endPadding)

          width = Dimension.fillToConstraints
        },
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body1
    )

    // Space between the icon and the edge of its touch target
    val iconOffset =    (AppTheme.dimens.size.touchTargetDefault - AppTheme.dimens.size.icon)
        .div(2)
    // Padding is reduced by the icon's inset so the icon, not its touch target, lines up with the
    // card padding; e.g. 16dp padding, 48dp target and 24dp icon give 16 - 12 = 4dp, clamped at 0.
    val actionTopPadding = if (topPadding - iconOffset < 0.dp) 0.dp else topPadding - iconOffset
    val actionEndPadding = if (endPadding - iconOffset < 0.dp) 0.dp else endPadding - iconOffset

    Box(modifier = Modifier
        .constrainAs(actionBox) {
          top.linkTo(parent.top, actionTopPadding)
          end.linkTo(parent.end, actionEndPadding)

          visibility = if (actionContent != null) Visibility.Visible else Visibility.Gone
        }
        .size(AppTheme.dimens.size.touchTargetDefault),
        contentAlignment = Alignment.Center
    ) {
      actionContent?.invoke(this)
    }

    // The category box stays in the chain even when productCategory is null, so the PLU then sits
    // directly under the name.
    Box(
        Modifier.constrainAs(category) {
          top.linkTo(name.bottom)
          start.linkTo(photo.end, photoAndNameOffset, goneMargin = startPadding)
          end.linkTo(actionBox.start, endPadding)

          width = Dimension.fillToConstraints
        }
    ) {
      productCategory?.let {
        Text(
            text = it,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2
        )
      }
    }

    // The label text comes from a string resource and is followed by a space.
    val pluPrefix: AnnotatedString = AnnotatedString("${stringResource(R.string.just_plu)} ")

    val pluBuilder = AnnotatedString.Builder().apply {
      val pluString = productPlu.getOrDummy()

      if (highlightPluString.isNotEmpty()) {
        Regex(pattern = Regex.escape(highlightPluString), option = RegexOption.IGNORE_CASE)
            .findAll(pluString)
            .map { it.range.first }
            .toList()
            .forEach { index ->
              addStyle(
                  style = highlightStyle,
                  start = index,
                  end = index + highlightPluString.length
              )
            }
      }

      append(pluString)
    }

    val pluText: AnnotatedString = pluBuilder.toAnnotatedString()

    // Concatenation shifts the PLU spans by the prefix length, so matches found in the bare PLU
    // still land on the right characters.
    val pluLine = pluPrefix + pluText

    Text(
        pluLine,
        Modifier.constrainAs(plu) {
          top.linkTo(category.bottom)
          start.linkTo(photo.end, photoAndNameOffset, goneMargin = startPadding)
          // The PLU width ends at the label box, which keeps its width even when Invisible, so the
          // PLU never runs under the label.
          end.linkTo(labelBox.start, endPadding)

          height = Dimension.preferredWrapContent
          width = Dimension.fillToConstraints
        },
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body2
    )

    Box(
        modifier = Modifier
            .constrainAs(labelBox) {
              top.linkTo(photoPluBarrier)
              // Invisible rather than Gone keeps the label's size in the layout whether or not
              // labelContent is set.
              visibility = labelContent?.let { Visibility.Visible } ?: Visibility.Invisible

              end.linkTo(parent.end, endPadding)
            }
            .offset(0.dp, labelContentOffset)
            .clip(AppTheme.shapes.small)
            .background(labelBackgroundColor)
            .padding(
                horizontal = AppTheme.dimens.offset.dp4,
                vertical = AppTheme.dimens.offset.dp2
            )

    ) {
      labelContent?.invoke(this)
    }

    Box(
        modifier = Modifier.constrainAs(bottomBox) {
          // The bottom slot starts below the PLU or label barrier and ends at the parent bottom,
          // so the card's bottom padding applies beneath it.
          top.linkTo(pluLabelBarrier)
          start.linkTo(photo.end, photoAndNameOffset, goneMargin = startPadding)
          end.linkTo(parent.end, endPadding)
          bottom.linkTo(parent.bottom, bottomPadding)
          visibility = if (bottomContent != null) Visibility.Visible else Visibility.Gone

          width = Dimension.fillToConstraints
          height = Dimension.preferredWrapContent
        }
    ) {
      bottomContent?.invoke(this)
    }
  }
}

/**
 * Preview with the default theme values and no optional slots.
 */
@Composable
@Preview(showBackground = true)
private fun BaseProductCardsPreview() {
  AppTheme {
    BaseProductCardV2(
        productPhoto = "",
        productName = "Product name",
        productCategory = "Category",
        productPlu = "1234567"
    )
  }
}

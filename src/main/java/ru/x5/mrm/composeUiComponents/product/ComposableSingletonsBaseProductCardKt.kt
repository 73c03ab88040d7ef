/*
 * Builds sample product cards from composable lambdas stored in top-level vals. Icon lambdas
 * become the content of icon buttons. Those buttons, together with text lambdas, fill the action,
 * subtitle, info and bottom slots of BaseProductCard. Two Column lambdas, lambda-9 and lambda-18,
 * each stack three cards that pair short and long texts, so the card's wrapping and truncation can
 * be compared side by side. Each val is created once when the file's properties are initialized,
 * and every caller shares that same instance.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Wraps BaseProductLayoutPreview so it can be passed where a no-argument composable is expected.
 */
private val `lambda-1`: @Composable () -> Unit = {
  BaseProductLayoutPreview()
}

private val `lambda-2`: @Composable () -> Unit = {
  BaseProductExpandedLayoutPreview()
}

/**
 * The trash icon is tinted with the theme's primary icon color and has no content description.
 */
private val `lambda-3`: @Composable () -> Unit = {
  Icon(
    icon = AppTheme.icons.x24.trash,
    contentDescription = null,
    tint = AppTheme.colors.iconPrimary
  )
}

/**
 * The BoxScope receiver is never read in the body, which is why the warning is suppressed. The
 * receiver is still declared because BaseProductCard's action slot takes a BoxScope lambda. The
 * button is sized to the theme's icon dimension.
 */
@Suppress("UnusedReceiverParameter")
private val `lambda-4`: @Composable BoxScope.() -> Unit = {
  IconButton(
    onClick = {
    },
    modifier = Modifier.size(AppTheme.dimens.size.icon),
    content = `lambda-3`
  )
}

/**
 * alignByBaseline is only available inside RowScope, so this subtitle lines up its first baseline
 * with its siblings in the card's row. Text longer than two lines is cut off with an ellipsis and
 * aligned to the end edge.
 */
private val `lambda-5`: @Composable RowScope.() -> Unit = {
  Text(
    text = "Additional text", 
    modifier = Modifier.alignByBaseline(),
    color = AppTheme.colors.negative,
    textAlign = TextAlign.End,
    overflow = TextOverflow.Ellipsis,
    maxLines = 2,
    style = AppTheme.typography.h7
  )
}

/**
 * Repeats lambda-3 so the second card gets its own icon lambda.
 */
private val `lambda-6`: @Composable () -> Unit = {
  Icon(
    icon = AppTheme.icons.x24.trash,
    contentDescription = null,
    tint = AppTheme.colors.iconPrimary
  )
}

@Suppress("UnusedReceiverParameter")
private val `lambda-7`: @Composable BoxScope.() -> Unit = {
  IconButton(
    onClick = {
    },
    modifier = Modifier.size(AppTheme.dimens.size.icon),
    content = `lambda-6`
  )
}

/**
 * Uses longer text than lambda-5 so that the two-line limit and the ellipsis come into play.
 */
private val `lambda-8`: @Composable RowScope.() -> Unit = {
  Text(
    text = "Additional long long long long long text", 
    modifier = Modifier.alignByBaseline(),
    color = AppTheme.colors.negative,
    textAlign = TextAlign.End,
    overflow = TextOverflow.Ellipsis,
    maxLines = 2,
    style = AppTheme.typography.h7
  )
}

/**
 * The Column adds side-offset padding above and below the stack of cards. Cards are placed from
 * the top and aligned to the start edge.
 */
private val `lambda-9`: @Composable () -> Unit = {
  Column(
    modifier = Modifier.padding(top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.side),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // A card with short texts and a ten-digit previous price shows the baseline layout. Bottom
    // padding separates it from the next card.
    BaseProductCard(
      name = "Name",
      image = null,
      weightBy100 = "Category", 
      prevPrice = "1234567890", 
      modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
      action = `lambda-4`,
      subtitle = `lambda-5`
    )
    // Same slots as the first card, but with long name, category and subtitle texts, to show how
    // the card behaves under text overflow.
    BaseProductCard(
      name = "Product long long long long long long name",
      image = null,
      weightBy100 = "Product long long long long long long long category", 
      prevPrice = "1234567890", 
      modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
      action = `lambda-7`,
      subtitle = `lambda-8`
    )
    // This card has no action or subtitle, and its size is overridden with imageL. It has no
    // modifier, so no padding follows it at the bottom of the column.
    BaseProductCard(
      name = "Product long long long long long long name",
      image = null,
      weightBy100 = "Product long long long long long long long category", 
      prevPrice = "1234567890", 
      size = AppTheme.dimens.size.imageL
    )
  }
}

private val `lambda-10`: @Composable () -> Unit = {
  Icon(
    icon = AppTheme.icons.x24.trash,
    contentDescription = null,
    tint = AppTheme.colors.iconPrimary
  )
}

@Suppress("UnusedReceiverParameter")
private val `lambda-11`: @Composable BoxScope.() -> Unit = {
  IconButton(
    onClick = {
    },
    modifier = Modifier.size(AppTheme.dimens.size.icon),
    content = `lambda-10`
  )
}

private val `lambda-12`: @Composable RowScope.() -> Unit = {
  Text(
    text = "Additional text", 
    modifier = Modifier.alignByBaseline(),
    color = AppTheme.colors.negative,
    textAlign = TextAlign.End,
    overflow = TextOverflow.Ellipsis,
    maxLines = 2,
    style = AppTheme.typography.h7
  )
}

/**
 * Info-slot text is drawn in the theme's info color. Its repeated words make it span several
 * lines.
 */
@Suppress("UnusedReceiverParameter")
private val `lambda-13`: @Composable BoxScope.() -> Unit = {
  Text(
    text = "infoContent infoContent infoContent " +
        "infoContent infoContent infoContent", 
    color = AppTheme.colors.info,
    style = AppTheme.typography.h7
  )
}

/**
 * Bottom-slot text is drawn in the attention color, which sets it apart from the info slot.
 */
@Suppress("UnusedReceiverParameter")
private val `lambda-14`: @Composable BoxScope.() -> Unit = {
  Text(
    text = "bottomContent bottomContent bottomContent " +
        "bottomContent bottomContent bottomContent", 
    color = AppTheme.colors.attention,
    style = AppTheme.typography.h7
  )
}

@Suppress("UnusedReceiverParameter")
private val `lambda-15`: @Composable BoxScope.() -> Unit = {
  Text(
    text = "infoContent infoContent infoContent " +
        "infoContent infoContent infoContent", 
    color = AppTheme.colors.info,
    style = AppTheme.typography.h7
  )
}

@Suppress("UnusedReceiverParameter")
private val `lambda-16`: @Composable BoxScope.() -> Unit = {
  Text(
    text = "bottomContent bottomContent bottomContent " +
        "bottomContent bottomContent bottomContent", 
    color = AppTheme.colors.attention,
    style = AppTheme.typography.h7
  )
}

@Suppress("UnusedReceiverParameter")
private val `lambda-17`: @Composable BoxScope.() -> Unit = {
  Text(
    text = "bottomContent bottomContent bottomContent " +
        "bottomContent bottomContent bottomContent", 
    color = AppTheme.colors.attention,
    style = AppTheme.typography.h7
  )
}

/**
 * Same card layout as lambda-9, with the infoContent and bottomContent slots filled as well.
 */
private val `lambda-18`: @Composable () -> Unit = {
  Column(
    modifier = Modifier.padding(top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.side),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    BaseProductCard(
      name = "Name",
      image = null,
      weightBy100 = "Category", 
      prevPrice = "1234567890", 
      modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
      action = `lambda-11`,
      subtitle = `lambda-12`,
      infoContent = `lambda-13`,
      bottomContent = `lambda-14`
    )
    // This card has no modifier, so it adds no bottom padding. The spacing before the next card
    // comes from that card's own top padding.
    BaseProductCard(
      name = "Product long long long long long long name",
      image = null,
      weightBy100 = "Product long long long long long long long category", 
      prevPrice = "1234567890", 
      size = AppTheme.dimens.size.imageL,
      infoContent = `lambda-15`,
      bottomContent = `lambda-16`
    )
    // Only the bottom slot is filled here, showing the card without info content.
    BaseProductCard(
      name = "Product long long long long long long name",
      image = null,
      weightBy100 = "Product long long long long long long long category", 
      prevPrice = "1234567890", 
      size = AppTheme.dimens.size.imageL,
      modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
      bottomContent = `lambda-17`
    )
  }
}

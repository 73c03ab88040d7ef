/*
 * Builds the colour sets and inner layout for the button family: per-variant colour holders filled
 * from the current theme, a shared row that lays out icon, label and badge, and a helper that
 * works out horizontal content padding. Each public colour function reads UnaTheme.colors and maps
 * scheme tokens to fields through a private builder. The builder's output is then returned as is,
 * or copied with caller overrides wherever a colour is specified. The row and the padding helper
 * both read spacing from UnaTheme.dimens.offset, so they must run inside composition under the
 * theme.
 */
package ru.x5.una.ui.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.UnaColorScheme
import ru.x5.una.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.color.fromToken
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.badge.UnaBadge
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon

/**
 * Private builders hold the token mapping for each variant, and the public overloads only resolve
 * the theme and apply overrides, so a token change needs to be made in one place only.
 */
object UnaButtonDefaults {
  /**
   * Primary is the filled style: white text and icon on an accent container, with the badge
   * colours swapped so it reads as white on accent text.
   */
  private fun getDefaultUnaPrimaryButtonColors(scheme: UnaColorScheme) = UnaPrimaryButtonColors(
    containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    iconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    badgeContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    badgeContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
  )

  /**
   * Secondary keeps accent content on a level-one background, and its badge is the reverse of
   * primary's: white text on an accent pill.
   */
  private fun getDefaultUnaSecondaryButtonColors(scheme: UnaColorScheme) = UnaSecondaryButtonColors(
    containerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    iconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    badgeContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    badgeContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
  )

  /**
   * Elevated matches secondary except that its container comes from the Surface token.
   */
  private fun getDefaultUnaElevatedButtonColors(scheme: UnaColorScheme) = UnaElevatedButtonColors(
    containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Surface),
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    iconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    badgeContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    badgeContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
  )

  /**
   * Outlined has no container colour at all; its frame is drawn from the Border token instead.
   */
  private fun getDefaultUnaOutlinedButtonColors(scheme: UnaColorScheme) = UnaOutlinedButtonColors(
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    iconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    badgeContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    badgeContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    borderColor = scheme.fromToken(UnaColorSchemeKeyToken.Border),
  )

  /**
   * Simple carries neither container nor border colours, only content, icon and badge.
   */
  private fun getDefaultUnaSimpleButtonColors(scheme: UnaColorScheme) = UnaSimpleButtonColors(
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    iconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    badgeContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    badgeContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
  )

  @Composable
  fun unaPrimaryButtonColors(): UnaPrimaryButtonColors = getDefaultUnaPrimaryButtonColors(UnaTheme.colors)

  /**
   * Every given field is passed to copy; one left at Color.Unspecified keeps its theme value.
   */
  @Composable
  fun unaPrimaryButtonColors(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    badgeContentColor: Color = Color.Unspecified,
    badgeContainerColor: Color = Color.Unspecified,
  ): UnaPrimaryButtonColors = getDefaultUnaPrimaryButtonColors(UnaTheme.colors).let { defaults ->
    defaults.copy(
      containerColor = containerColor.takeOrElse { defaults.containerColor },
      contentColor = contentColor.takeOrElse { defaults.contentColor },
      iconContentColor = iconContentColor.takeOrElse { defaults.iconContentColor },
      badgeContentColor = badgeContentColor.takeOrElse { defaults.badgeContentColor },
      badgeContainerColor = badgeContainerColor.takeOrElse { defaults.badgeContainerColor },
    )
  }

  /**
   * Returns the untouched secondary mapping for the current theme.
   */
  @Composable
  fun unaSecondaryButtonColors(): UnaSecondaryButtonColors = getDefaultUnaSecondaryButtonColors(UnaTheme.colors)

  /**
   * Each argument left at Color.Unspecified falls back to the secondary default through
   * takeOrElse. For example, passing only contentColor = Color.Red changes text colour and leaves
   * the icon on Accent.
   */
  @Composable
  fun unaSecondaryButtonColors(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    badgeContentColor: Color = Color.Unspecified,
    badgeContainerColor: Color = Color.Unspecified,
  ): UnaSecondaryButtonColors = getDefaultUnaSecondaryButtonColors(UnaTheme.colors).let { defaults ->
    defaults.copy(
      containerColor = containerColor.takeOrElse { defaults.containerColor },
      contentColor = contentColor.takeOrElse { defaults.contentColor },
      iconContentColor = iconContentColor.takeOrElse { defaults.iconContentColor },
      badgeContentColor = badgeContentColor.takeOrElse { defaults.badgeContentColor },
      badgeContainerColor = badgeContainerColor.takeOrElse { defaults.badgeContainerColor },
    )
  }

  /**
   * Returns the untouched elevated mapping for the current theme.
   */
  @Composable
  fun unaElevatedButtonColors(): UnaElevatedButtonColors = getDefaultUnaElevatedButtonColors(UnaTheme.colors)

  /**
   * Same fallback rule as the secondary overload, applied to the elevated defaults, so overriding
   * one field leaves the other four on their theme tokens.
   */
  @Composable
  fun unaElevatedButtonColors(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    badgeContentColor: Color = Color.Unspecified,
    badgeContainerColor: Color = Color.Unspecified,
  ): UnaElevatedButtonColors = getDefaultUnaElevatedButtonColors(UnaTheme.colors).let { defaults ->
    defaults.copy(
      containerColor = containerColor.takeOrElse { defaults.containerColor },
      contentColor = contentColor.takeOrElse { defaults.contentColor },
      iconContentColor = iconContentColor.takeOrElse { defaults.iconContentColor },
      badgeContentColor = badgeContentColor.takeOrElse { defaults.badgeContentColor },
      badgeContainerColor = badgeContainerColor.takeOrElse { defaults.badgeContainerColor },
    )
  }

  /**
   * Returns the untouched outlined mapping for the current theme.
   */
  @Composable
  fun unaOutlinedButtonColors(): UnaOutlinedButtonColors = getDefaultUnaOutlinedButtonColors(UnaTheme.colors)

  /**
   * Same rule as the primary overload: an omitted colour keeps its theme value.
   */
  @Composable
  fun unaOutlinedButtonColors(
    contentColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    badgeContentColor: Color = Color.Unspecified,
    badgeContainerColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
  ): UnaOutlinedButtonColors = getDefaultUnaOutlinedButtonColors(UnaTheme.colors).let { defaults ->
    defaults.copy(
      contentColor = contentColor.takeOrElse { defaults.contentColor },
      iconContentColor = iconContentColor.takeOrElse { defaults.iconContentColor },
      badgeContentColor = badgeContentColor.takeOrElse { defaults.badgeContentColor },
      badgeContainerColor = badgeContainerColor.takeOrElse { defaults.badgeContainerColor },
      borderColor = borderColor.takeOrElse { defaults.borderColor },
    )
  }

  /**
   * Returns the untouched simple mapping for the current theme.
   */
  @Composable
  fun unaSimpleButtonColors(): UnaSimpleButtonColors = getDefaultUnaSimpleButtonColors(UnaTheme.colors)

  /**
   * Same rule as the primary overload: an omitted colour keeps its theme value.
   */
  @Composable
  fun unaSimpleButtonColors(
    contentColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    badgeContentColor: Color = Color.Unspecified,
    badgeContainerColor: Color = Color.Unspecified,
  ): UnaSimpleButtonColors = getDefaultUnaSimpleButtonColors(UnaTheme.colors).let { defaults ->
    defaults.copy(
      contentColor = contentColor.takeOrElse { defaults.contentColor },
      iconContentColor = iconContentColor.takeOrElse { defaults.iconContentColor },
      badgeContentColor = badgeContentColor.takeOrElse { defaults.badgeContentColor },
      badgeContainerColor = badgeContainerColor.takeOrElse { defaults.badgeContainerColor },
    )
  }
}

/**
 * Opacity values: 1f keeps a colour as it is, while the disabled value keeps 30 percent of it.
 */
internal const val BUTTON_ENABLED_ALPHA = 1f
internal const val BUTTON_DISABLED_ALPHA = .3f

/**
 * Amount trimmed from the medium and large horizontal padding on the side where an icon or badge
 * sits.
 */
private val IconBadgePaddingOffset = 2.dp

/**
 * Declared on RowScope so it can align itself inside the caller's Row; unspecified colours are
 * handed straight to Icon, Text and UnaBadge, which apply their own fallbacks.
 */
@Composable
internal fun RowScope.UnaButtonContentRow(
    text: AnnotatedString,
    icon: UnaIcon? = null,
    badgeText: AnnotatedString? = null,
    iconContentColor: Color = Color.Unspecified,
    textContentColor: Color = Color.Unspecified,
    badgeContentColor: Color = Color.Unspecified,
    badgeContainerColor: Color = Color.Unspecified,
) {
    // Modifier.align here is the parent RowScope's, centring this nested row vertically within the
    // button.
    Row(
        modifier = Modifier.align(alignment = Alignment.CenterVertically),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon and its trailing gap are emitted together, so a row without an icon starts
        // directly with the text and gets no leading space.
        if (icon != null) {
            icon.Icon(
                tint = iconContentColor,
            )

            Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.buttonContentRowIconPadding))
        }

        // Baseline alignment is switched on only when a badge follows, so the label and the badge
        // text line up on one baseline; without a badge the text stays vertically centred like the
        // icon.
        val textAlignModifier = when {
            badgeText != null -> Modifier.alignByBaseline()
            else -> Modifier
        }

        // The label never wraps: long text is cut to one line with an ellipsis. The style comes
        // from LocalTextStyle, so the enclosing button decides the typography.
        Text(
            text = text,
            modifier = textAlignModifier,
            color = textContentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTextStyle.current,
        )

        // The badge gap and the badge appear only together, and the badge uses the same baseline
        // alignment as the text above.
        if (badgeText != null) {
            Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.buttonContentRowBadgePadding))

            UnaBadge(
                modifier = Modifier.alignByBaseline(),
                text = badgeText,
                containerColor = badgeContainerColor,
                contentColor = badgeContentColor,
            )
        }
    }
}

/**
 * Returns only start and end padding. For example, MEDIUM with an icon and no badge gives start =
 * buttonContentHorizontalPadding − 2.dp and end = buttonContentHorizontalPadding, while LARGE with
 * both flags set subtracts 2.dp from both sides of the large value.
 */
@Composable
internal fun calculateButtonContentPadding(
    size: UnaButtonSize,
    withoutContainer: Boolean = false,
    isIconExists: Boolean = false,
    isBadgeExists: Boolean = false,
): PaddingValues {
    // Both values are assigned exactly once on every branch. Adding a UnaButtonSize entry without
    // a matching branch leaves them unassigned, and the code stops compiling.
    val startPadding: Dp
    val endPadding: Dp

    // A button without a container ignores size, icon and badge, and always gets the small padding
    // on both sides.
    if (withoutContainer) {
        startPadding = UnaTheme.dimens.offset.buttonContentHorizontalPaddingSmall
        endPadding = startPadding
    } else {
        when (size) {
            // SMALL ignores the icon and badge flags, so no offset is trimmed at that size.
            UnaButtonSize.SMALL -> {
                startPadding = UnaTheme.dimens.offset.buttonContentHorizontalPaddingSmall
                endPadding = UnaTheme.dimens.offset.buttonContentHorizontalPaddingSmall
            }

            // Start is trimmed for a leading icon and end for a trailing badge, matching where
            // each element sits in UnaButtonContentRow.
            UnaButtonSize.MEDIUM -> {
                startPadding = UnaTheme.dimens.offset.buttonContentHorizontalPadding -
                    (if (isIconExists) IconBadgePaddingOffset else 0.dp)

                endPadding = UnaTheme.dimens.offset.buttonContentHorizontalPadding -
                    (if (isBadgeExists) IconBadgePaddingOffset else 0.dp)
            }

            // Same trimming rule as MEDIUM, applied to the large base padding.
            UnaButtonSize.LARGE -> {
                startPadding = UnaTheme.dimens.offset.buttonContentHorizontalPaddingLarge -
                    (if (isIconExists) IconBadgePaddingOffset else 0.dp)

                endPadding = UnaTheme.dimens.offset.buttonContentHorizontalPaddingLarge -
                    (if (isBadgeExists) IconBadgePaddingOffset else 0.dp)
            }
        }
    }

    // Top and bottom take PaddingValues' zero defaults, leaving vertical spacing to the caller.
    return PaddingValues(start = startPadding, end = endPadding)
}

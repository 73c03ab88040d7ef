/*
 * Holds one composable lambda, stored in an object, that draws a fixed grid of UnaLabel samples
 * themed by UnaThemeV2. The lambda builds a Column of five rows. The first row uses the labels'
 * default colours, and the other four use the info, positive, attention and negative tokens, in
 * that order. Every value the layout needs is read from UnaThemeV2.colors and UnaThemeV2.dimens
 * when the lambda runs, and UnaLabelDefaults.unaLabelColors supplies the base colour set that each
 * themed label copies. The lambda takes no arguments and holds no state, so any caller can invoke
 * it and it always draws the same layout.
 */
package ru.x5.una.ui.components.v2.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.Plus
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Showcase of every label colour variant, filled and outlined, with and without an icon.
internal object ComposableSingletonsUnaLabelKt {
  /**
   * Each row has four UnaLabels showing the text "Label": one without an icon, one with the x16
   * Plus icon, a Spacer, then the same two labels again with the same arguments. The Spacer gets a
   * bare Modifier, so it has no size. Still, spacedBy puts a dp8 gap on each side of it, so the
   * gap between the two pairs is twice dp8, for example 8 + 0 + 8 = 16 if dp8 is 8 dp.
   * Alignment.Bottom lines up the labels' bottom edges, so any difference in height shows at the
   * top. In the themed rows, the plain label passes the strong token first and contentWhite twice.
   * The icon label passes the matching Background token first and the strong token twice. The
   * colours are passed by position to copy, so reordering that method's parameters would silently
   * swap which slot receives which colour. The second and third arguments are equal in every call,
   * so those two slots alone could swap without any visible change.
   */
  internal val `lambda$-1572549877`: @Composable () -> Unit = {
      Column(
        modifier = Modifier.background(color = UnaThemeV2.colors.surface)
            .padding(
                horizontal = UnaThemeV2.dimens.side,
                vertical = UnaThemeV2.dimens.dp16
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = UnaThemeV2.dimens.dp8
        ),
        content = {
          Row(
              horizontalArrangement = Arrangement.spacedBy(
                  space = UnaThemeV2.dimens.dp8
              ),
              verticalAlignment = Alignment.Bottom,
              content = {
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    icon = UnaIcons.x16.Plus,
                )
                Spacer(
                    modifier = Modifier
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    icon = UnaIcons.x16.Plus,
                )
              }
          )
          Row(
              horizontalArrangement = Arrangement.spacedBy(
                  space = UnaThemeV2.dimens.dp8
              ),
              verticalAlignment = Alignment.Bottom,
              content = {
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.info, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    icon = UnaIcons.x16.Plus,
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.infoBackground, UnaThemeV2.colors.info,
                            UnaThemeV2.colors.info),
                )
                Spacer(
                    modifier = Modifier
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.info, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    icon = UnaIcons.x16.Plus,
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.infoBackground, UnaThemeV2.colors.info,
                            UnaThemeV2.colors.info),
                )
              }
          )
          Row(
              horizontalArrangement = Arrangement.spacedBy(
                  space = UnaThemeV2.dimens.dp8
              ),
              verticalAlignment = Alignment.Bottom,
              content = {
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.positive, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    icon = UnaIcons.x16.Plus,
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.positiveBackground, UnaThemeV2.colors.positive,
                            UnaThemeV2.colors.positive),
                )
                Spacer(
                    modifier = Modifier
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.positive, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    icon = UnaIcons.x16.Plus,
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.positiveBackground, UnaThemeV2.colors.positive,
                            UnaThemeV2.colors.positive),
                )
              }
          )
          Row(
              horizontalArrangement = Arrangement.spacedBy(
                  space = UnaThemeV2.dimens.dp8
              ),
              verticalAlignment = Alignment.Bottom,
              content = {
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.attention, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    icon = UnaIcons.x16.Plus,
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.attentionBackground, UnaThemeV2.colors.attention,
                            UnaThemeV2.colors.attention),
                )
                Spacer(
                    modifier = Modifier
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.attention, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    icon = UnaIcons.x16.Plus,
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.attentionBackground, UnaThemeV2.colors.attention,
                            UnaThemeV2.colors.attention),
                )
              }
          )
          Row(
              horizontalArrangement = Arrangement.spacedBy(
                  space = UnaThemeV2.dimens.dp8
              ),
              verticalAlignment = Alignment.Bottom,
              content = {
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.negative, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    icon = UnaIcons.x16.Plus,
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.negativeBackground, UnaThemeV2.colors.negative,
                            UnaThemeV2.colors.negative),
                )
                Spacer(
                    modifier = Modifier
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.negative, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                )
                UnaLabel(
                    text = androidx.compose.ui.text.AnnotatedString("Label"),
                    icon = UnaIcons.x16.Plus,
                    colors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.negativeBackground, UnaThemeV2.colors.negative,
                            UnaThemeV2.colors.negative),
                )
              }
          )
        }
      )
  }
}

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
import ru.x5.una.ui.icons.x16.plus
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Showcase of every label colour variant, filled and outlined, with and without an icon.
internal object `ComposableSingletons$UnaLabelKt` {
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
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    filled = true
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    suffix = UnaIcons.x16.plus,
                    filled = true
                )
                Spacer(
                    modifier = Modifier
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    filled = false
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    suffix = UnaIcons.x16.plus,
                    filled = false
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
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.info, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                    filled = true
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    suffix = UnaIcons.x16.plus,
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.infoBackground, UnaThemeV2.colors.info,
                            UnaThemeV2.colors.info),
                    filled = true
                )
                Spacer(
                    modifier = Modifier
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.info, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                    filled = false
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    suffix = UnaIcons.x16.plus,
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.infoBackground, UnaThemeV2.colors.info,
                            UnaThemeV2.colors.info),
                    filled = false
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
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.positive, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                    filled = true
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    suffix = UnaIcons.x16.plus,
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.positiveBackground, UnaThemeV2.colors.positive,
                            UnaThemeV2.colors.positive),
                    filled = true
                )
                Spacer(
                    modifier = Modifier
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.positive, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                    filled = false
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    suffix = UnaIcons.x16.plus,
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.positiveBackground, UnaThemeV2.colors.positive,
                            UnaThemeV2.colors.positive),
                    filled = false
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
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.attention, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                    filled = true
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    suffix = UnaIcons.x16.plus,
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.attentionBackground, UnaThemeV2.colors.attention,
                            UnaThemeV2.colors.attention),
                    filled = true
                )
                Spacer(
                    modifier = Modifier
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.attention, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                    filled = false
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    suffix = UnaIcons.x16.plus,
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.attentionBackground, UnaThemeV2.colors.attention,
                            UnaThemeV2.colors.attention),
                    filled = false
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
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.negative, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                    filled = true
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    suffix = UnaIcons.x16.plus,
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.negativeBackground, UnaThemeV2.colors.negative,
                            UnaThemeV2.colors.negative),
                    filled = true
                )
                Spacer(
                    modifier = Modifier
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.negative, UnaThemeV2.colors.contentWhite,
                            UnaThemeV2.colors.contentWhite),
                    filled = false
                )
                UnaLabel(
                    label = androidx.compose.ui.text.AnnotatedString("Label"),
                    suffix = UnaIcons.x16.plus,
                    labelColors = UnaLabelDefaults.unaLabelColors()
                        .copy(UnaThemeV2.colors.negativeBackground, UnaThemeV2.colors.negative,
                            UnaThemeV2.colors.negative),
                    filled = false
                )
              }
          )
        }
      )
  }
}

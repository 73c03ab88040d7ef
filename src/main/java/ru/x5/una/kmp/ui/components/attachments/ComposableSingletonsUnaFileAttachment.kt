/*
 * Holds one composable lambda that stacks four UnaFileAttachment samples in a full-width column
 * using the theme surface colour, side padding and dp12 spacing between items. The samples vary
 * only the file name length and which icons are given, and all use the overlay elevation, so each
 * differs from a neighbour in a single respect.
 */
package ru.x5.una.kmp.ui.components.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Attach
import ru.x5.una.kmp.ui.icons.x24.CloseCircled
import ru.x5.una.kmp.ui.theme.UnaTheme

@Suppress("unused")
object ComposableSingletonsUnaFileAttachment {

  /**
   * JvmField exposes the lambda to Java callers as a plain static field of the object, with no
   * getter.
   */
  @JvmField
  val previewContent: @Composable () -> Unit = {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(UnaTheme.colors.surface)
        .padding(UnaTheme.dimens.side),
      verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp12)
    ) {
      // The short name with both icons is the baseline; the null content descriptions mark both
      // icons as decorative for accessibility services.
      UnaFileAttachment(
        fileName = "Файл.pdf",
        leadingIcon = {
          Icon(
            imageVector = UnaIcons.x24.Attach,
            contentDescription = null
          )
        },
        trailingIcon = {
          Icon(
            imageVector = UnaIcons.x24.CloseCircled,
            contentDescription = null
          )
        },
        elevation = UnaTheme.elevations.overlay
      )
      // Same icons as the baseline, so only the longer file name differs.
      UnaFileAttachment(
        fileName = "Очень_очень_очень_длинное_имя_файла.pdf",
        leadingIcon = {
          Icon(
            imageVector = UnaIcons.x24.Attach,
            contentDescription = null
          )
        },
        trailingIcon = {
          Icon(
            imageVector = UnaIcons.x24.CloseCircled,
            contentDescription = null
          )
        },
        elevation = UnaTheme.elevations.overlay
      )
      // leadingIcon is omitted here, so the component's own default for that parameter applies.
      UnaFileAttachment(
        fileName = "Очень_очень_очень_длинное_имя_файла.pdf",
        trailingIcon = {
          Icon(
            imageVector = UnaIcons.x24.CloseCircled,
            contentDescription = null
          )
        },
        elevation = UnaTheme.elevations.overlay
      )
      // trailingIcon is omitted instead, mirroring the previous sample.
      UnaFileAttachment(
          fileName = "Очень_очень_очень_длинное_имя_файла.pdf",
          leadingIcon = {
              Icon(
                  imageVector = UnaIcons.x24.Attach,
                  contentDescription = null
              )
          },
          elevation = UnaTheme.elevations.overlay
      )
    }
  }
}

/*
 * Builds a composable preview lambda that stacks four UnaFileAttachment items in a full-width,
 * surface-coloured column spaced by the theme's 12 dp gap. The items vary only in file name length
 * and in which of the two icon slots is filled, while all share the overlay elevation.
 */
package ru.x5.una.ui.components.v2.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Attach
import ru.x5.una.ui.icons.x24.CloseCircled
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The sample is stored as a lambda value on the object, initialised once with the object, so it
 * can be handed to any slot taking a composable function.
 */
internal object UnaFileAttachmentLambdas {
    // Sample of attachments with and without leading and trailing icons
    val attachmentsSample = @Composable {
        // Padding comes after background in the modifier chain, so the surface colour also covers
        // the padded margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaThemeV2.colors.surface)
                .padding(UnaThemeV2.dimens.side),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp12),
            horizontalAlignment = Alignment.Start,
        ) {
            // A short name with both icons is the baseline case.
            UnaFileAttachment(
                fileName = "Файл.pdf",
                leadingIcon = { Icon(imageVector = UnaIcons.x24.Attach, contentDescription = null) },
                trailingIcon = { Icon(imageVector = UnaIcons.x24.CloseCircled, contentDescription = null) },
                elevation = UnaThemeV2.elevations.overlay,
            )
            // Same icons as above but with a long name, showing how the name fits between both
            // slots.
            UnaFileAttachment(
                fileName = "Очень_очень_очень_длинное_имя_файла.pdf",
                leadingIcon = { Icon(imageVector = UnaIcons.x24.Attach, contentDescription = null) },
                trailingIcon = { Icon(imageVector = UnaIcons.x24.CloseCircled, contentDescription = null) },
                elevation = UnaThemeV2.elevations.overlay,
            )
            // The leading icon is left out, so this item relies on that parameter's default value.
            UnaFileAttachment(
                fileName = "Очень_очень_очень_длинное_имя_файла.pdf",
                trailingIcon = { Icon(imageVector = UnaIcons.x24.CloseCircled, contentDescription = null) },
                elevation = UnaThemeV2.elevations.overlay,
            )
            // The trailing icon is left out here, mirroring the previous item with the other slot
            // empty.
            UnaFileAttachment(
                fileName = "Очень_очень_очень_длинное_имя_файла.pdf",
                leadingIcon = { Icon(imageVector = UnaIcons.x24.Attach, contentDescription = null) },
                elevation = UnaThemeV2.elevations.overlay,
            )
        }
    }
}

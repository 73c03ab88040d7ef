/*
 * Shows a file name inside a bordered surface as two texts, a base name that shrinks and
 * ellipsizes and an extension that stays whole, with optional icons on either side. Name and
 * extension are split once per fileName and kept in remembered state. The name's onTextLayout
 * callback sets a flag during layout, and the next recomposition adds a 1dp gap before the
 * extension. A preview renders one name that fits and one long name in a width-capped row.
 */
package ru.x5.una.ui.components.v2.attachments

import ru.x5.una.ui.utils.preview.PreviewUiModes
import ru.x5.una.ui.icons.x24.CloseCircled
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.Icon
import androidx.compose.material3.IconButton
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * @param fileName - full name of the file including extension
 */
@Composable
fun UnaFileAttachment(
    fileName: String,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    elevation: Dp = UnaThemeV2.elevations.noShadow,
) {

    // remember is keyed on fileName, so name and extension follow the current fileName. With no dot
    // the whole string is the name, e.g. "notes" gives name "notes" and no extension.
    var name by remember(fileName) {
        // Splits at the last dot, so "report.final.pdf" gives name "report.final", and
        // ".gitignore" gives an empty name.
        mutableStateOf(fileName.substringBeforeLast("."))
    }
    var fileExtension by remember(fileName) {
        mutableStateOf(
            fileName.substringAfterLast(".").takeIf {
                // substringAfterLast returns the whole string when there is no dot, so equality
                // means no extension. "archive." gives "" and so the extension ".".
                it != fileName
            }?.let {
                ".$it"
            }
        )
    }
    // Set only from onTextLayout and never set back to false, so once the name has overflowed the
    // gap stays until fileName changes.
    var shouldShowSpacerBeforeExtension by remember(fileName) { mutableStateOf(false) }

    // The caller's modifier goes on the surface, so any width limit it sets bounds the whole row.
    Surface(
        modifier = modifier,
        shape = UnaThemeV2.shapes.mediumOver,
        shadowElevation = elevation,
        border = BorderStroke(width = 1.dp, color = UnaThemeV2.colors.border),
    ) {
        Row(
            modifier = Modifier.height(UnaThemeV2.dimens.dp40),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 8dp edge gaps on both sides are always present, and each icon adds its own inner
            // 8dp gap only when it is given.
            Spacer(Modifier.width(UnaThemeV2.dimens.dp8))
            if (leadingIcon != null) {
                leadingIcon()
                Spacer(Modifier.width(UnaThemeV2.dimens.dp8))
            }
            // Weighted Row children are measured after the unweighted ones, so the extension and
            // icons keep their full width and only the name is cut. With fill = false, a short
            // name takes just its own width.
            Text(
                modifier = Modifier.weight(1f, fill = false),
                text = name,
                overflow = TextOverflow.Ellipsis,
                color = UnaThemeV2.colors.contentPrimary,
                onTextLayout = { textLayoutResult ->
                    if (textLayoutResult.hasVisualOverflow) {
                        // show additional spacer in order to be able to display the whole extension
                        shouldShowSpacerBeforeExtension = true
                    }
                },
                style = UnaThemeV2.typography.bodyLarge,
            )

            // Both conditions are needed, so a name without an extension never gets the extra gap.
            if (shouldShowSpacerBeforeExtension && fileExtension != null) {
                Spacer(Modifier.width(1.dp))
            }

            fileExtension?.let { extension ->
                Text(
                    text = extension,
                    color = UnaThemeV2.colors.contentPrimary,
                    style = UnaThemeV2.typography.bodyLarge
                )
            }

            if (trailingIcon != null) {
                Spacer(Modifier.width(UnaThemeV2.dimens.dp8))
                trailingIcon()
            }

            Spacer(Modifier.width(UnaThemeV2.dimens.dp8))
        }
    }
}

/**
 * The first case fits at full width and renders as "some_file_name.ru.x5" plus ".una". The second
 * is capped at 300dp so that its name overflows and ellipsizes.
 */
@PreviewUiModes
@Composable
fun FileAttachmentPreview() = UnaThemeV2 {
    Column {
        UnaFileAttachment(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            fileName = "some_file_name.ru.x5.una",
            trailingIcon = {
                IconButton(onClick = {}) {
                    UnaIcons.x24.CloseCircled.Icon()
                }
            },
            elevation = UnaThemeV2.elevations.raised,
        )
        UnaFileAttachment(
            modifier = Modifier
                .padding(16.dp)
                .widthIn(max = 300.dp),
            fileName = "some_very_extra_long_file_name_that_wont_fit_into_one_line.ru.x5.una",
            trailingIcon = {
                IconButton(onClick = {}) {
                    UnaIcons.x24.CloseCircled.Icon()
                }
            },
            elevation = UnaThemeV2.elevations.raised,
        )
    }
}

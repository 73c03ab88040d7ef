/*
 * Renders a file attachment chip: a bordered Surface holds a fixed-height Row with the file's base
 * name, its extension and optional icons on either side. The base name can shrink and end in an
 * ellipsis, while the extension text is never cut, so it stays visible on long names. A remembered
 * flag, set from the name's text layout, adds a thin gap before the extension once the name has
 * overflowed.
 */
package ru.x5.una.kmp.ui.components.attachments

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 *  Компонент для отображения имени файла вложения.
 *
 *  @param fileName имя вложения
 *  @param modifier [Modifier]
 *  @param leadingIcon иконка в начале вложения
 *  @param trailingIcon иконка в конце вложения
 *  @param elevation тень вложения
 */
@Composable
public fun UnaFileAttachment(
    fileName: String,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: (@Composable RowScope.() -> Unit)? = null,
    elevation: Dp = UnaTheme.elevations.noShadow
) {
    // With no dot, substringBeforeLast returns the whole name; "report.final.docx" gives
    // "report.final". Keying on fileName recomputes the value when the name changes.
    val name = remember(fileName) { mutableStateOf(fileName.substringBeforeLast(".")) }
    val extension = remember(fileName) {
        mutableStateOf(
            fileName.substringAfterLast(".").let {
                // substringAfterLast returns the whole string when there is no dot, so equality
                // means no extension: "a.docx" gives ".docx", and "readme" gives null.
                if (it != fileName) ".$it" else null
            }
        )
    }
    // Only ever set to true; it goes back to false only when a new fileName resets the remember
    // key.
    val spacerShouldBeVisible = remember(fileName) { mutableStateOf(false) }

    Surface(
        modifier = modifier,
        shape = UnaTheme.shapes.mediumOver,
        border = BorderStroke(1.dp, UnaTheme.colors.border),
        shadowElevation = elevation
    ) {
        Row(
            modifier = Modifier.height(UnaTheme.dimens.dp40),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The outer 8dp spacers always pad both ends; the inner ones appear only next to an
            // icon that is present.
            Spacer(modifier = Modifier.width(UnaTheme.dimens.dp8))
            leadingIcon?.let {
                it()
                Spacer(modifier = Modifier.width(UnaTheme.dimens.dp8))
            }
            // weight with fill = false caps the name at the space that is left without stretching
            // it, so the name ellipsizes instead of the extension or trailing icon.
            Text(
                text = name.value,
                modifier = Modifier.weight(1F, fill = false),
                color = UnaTheme.colors.contentPrimary,
                style = UnaTheme.typography.bodyLarge,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = {
                    if (it.hasVisualOverflow) {
                        // Writing state during layout triggers another composition, which then
                        // shows the 1dp gap.
                        spacerShouldBeVisible.value = true
                    }
                },
            )
            if (spacerShouldBeVisible.value && extension.value != null) {
                Spacer(modifier = Modifier.width(1.dp))
            }
            extension.value?.let {
                Text(
                    text = it,
                    color = UnaTheme.colors.contentPrimary,
                    style = UnaTheme.typography.bodyLarge,
                )
            }
            trailingIcon?.let {
                Spacer(modifier = Modifier.width(UnaTheme.dimens.dp8))
                it()
            }
            Spacer(modifier = Modifier.width(UnaTheme.dimens.dp8))
        }
    }
}

/**
 * The long, dotless base name overflows, showing the ellipsis with ".docx" kept after it.
 */
@Preview(name = "FileAttachment")
@Composable
fun FileAttachmentPreview() {
    UnaTheme {
        UnaFileAttachment(
            fileName = "1122334455667788991011121314151617181920.docx",
            modifier = Modifier,
            elevation = UnaTheme.elevations.noShadow,
        )
    }
}

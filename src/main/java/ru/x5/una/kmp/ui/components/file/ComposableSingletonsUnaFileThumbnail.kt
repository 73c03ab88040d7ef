/*
 * Draws a catalogue of UnaFileThumbnail examples: one composable lambda lays out eight thumbnails
 * in two rows inside a padded column on the theme's background. Each call passes a file name, an
 * extension and a size in bytes. Where a call sets colors, it starts from
 * UnaFileThumbnailDefaults.unaFileThumbnailColors() and uses copy to replace only
 * fileExtensionContentColor, so extensions show in red, green or blue. The first row covers sizes
 * from bytes to gigabytes, and the second row clusters sizes around 1024 bytes.
 */
package ru.x5.una.kmp.ui.components.file

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.additionalRed
import ru.x5.una.kmp.ui.theme.color.additionalGreen
import ru.x5.una.kmp.ui.theme.color.additionalBlue

/**
 * Preview of [UnaFileThumbnail]: a normal row and a row in the error state.
 */
@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
object ComposableSingletonsUnaFileThumbnail {

    /**
     * Stored as a property holding a composable lambda rather than as a function, so a caller
     * renders the preview by invoking it from inside a composition.
     */
    val fileThumbnailsPreview: @Composable () -> Unit = @Composable {
        // Padding comes after background in the modifier chain, so the padded margin is painted
        // with backgroundLevel0 too. The dp16 spacing separates the two rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaTheme.colors.backgroundLevel0)
                .padding(horizontal = UnaTheme.dimens.side, vertical = UnaTheme.dimens.dp12),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
            horizontalAlignment = Alignment.Start
        ) {
            // Sizes in this row climb across several magnitudes: 100, 7000, 159383552 (exactly 152
            // × 1048576) and 106300440576 (exactly 99 × 1073741824).
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
                verticalAlignment = Alignment.Top
            ) {
                // No colors argument, so this thumbnail keeps whatever default UnaFileThumbnail
                // declares for that parameter.
                UnaFileThumbnail(fileName = AnnotatedString("Большое наименование документа"), modifier = Modifier, fileExtension = AnnotatedString("zip"), fileSize = 100L)

                // copy keeps every other color from the defaults and swaps just the extension text
                // color, here additionalRed for the pdf entry.
                UnaFileThumbnail(
                    fileName = AnnotatedString("Большое наименование документа"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("pdf"),
                    fileSize = 7000L,
                    colors = UnaFileThumbnailDefaults
                        .unaFileThumbnailColors()
                        .copy(
                            fileExtensionContentColor = UnaTheme.colors.additionalRed
                        )
                )

                // Short file name paired with a mid-range size, with the extension drawn in
                // additionalGreen.
                UnaFileThumbnail(
                    fileName = AnnotatedString("Документ"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("xls"),
                    fileSize = 159383552L,
                    colors = UnaFileThumbnailDefaults
                        .unaFileThumbnailColors()
                        .copy(
                            fileExtensionContentColor = UnaTheme.colors.additionalGreen
                        )
                )

                // The largest value in the preview; it needs the L suffix because it exceeds Int's
                // range.
                UnaFileThumbnail(
                    fileName = AnnotatedString("Большое наименование документа"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("pdf"),
                    fileSize = 106300440576L,
                    colors = UnaFileThumbnailDefaults
                        .unaFileThumbnailColors()
                        .copy(
                            fileExtensionContentColor = UnaTheme.colors.additionalBlue
                        )
                )
            }

            // Sizes in this row sit near 1024: 900, 999 and 1023 fall just below it, and 2048 is
            // exactly twice it.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
                verticalAlignment = Alignment.Top
            ) {
                // 1023 is one byte short of 1024 and, like the first thumbnail above, uses the
                // default colors.
                UnaFileThumbnail(
                    fileName = AnnotatedString("Большое наименование документа"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("zip"),
                    fileSize = 1023L,
                )

                UnaFileThumbnail(
                    fileName = AnnotatedString("Большое наименование документа"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("pdf"),
                    fileSize = 2048L,
                    colors = UnaFileThumbnailDefaults
                        .unaFileThumbnailColors()
                        .copy(
                            fileExtensionContentColor = UnaTheme.colors.additionalRed
                        )
                )

                UnaFileThumbnail(
                    fileName = AnnotatedString("Документ"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("xls"),
                    fileSize = 999L,
                    colors = UnaFileThumbnailDefaults
                        .unaFileThumbnailColors()
                        .copy(
                            fileExtensionContentColor = UnaTheme.colors.additionalGreen
                        )
                )

                // The only doc entry, with the extension drawn in additionalBlue like the last pdf
                // in the first row.
                UnaFileThumbnail(
                    fileName = AnnotatedString("Большое наименование документа"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("doc"),
                    fileSize = 900L,
                    colors = UnaFileThumbnailDefaults
                        .unaFileThumbnailColors()
                        .copy(
                            fileExtensionContentColor = UnaTheme.colors.additionalBlue
                        )
                )
            }
        }
    }
}

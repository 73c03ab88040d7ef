/*
 * Builds a fixed sample layout of UnaFileThumbnail from one composable lambda held in an internal
 * object. The lambda draws a padded column on the level-0 background holding two full-width rows
 * of four thumbnails each. The first row runs file sizes from 100 to about a hundred billion, and
 * the second keeps them close to 1024. Each row mixes one thumbnail on the default colors with
 * copies that recolor only the extension label red, green or blue. Sizes, spacing and colors are
 * all read from UnaThemeV2, and since the lambda is marked @Composable it can only be invoked from
 * within a composition.
 */
package ru.x5.una.ui.components.v2.file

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
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.additionalBlue
import ru.x5.una.ui.theme.v2.color.additionalGreen
import ru.x5.una.ui.theme.v2.color.additionalRed

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsUnaFileThumbnail {
    /**
     * Kept in a val, so one lambda instance is created when the object initializes and is reused
     * on every read; it takes no parameters, so each call draws the same eight thumbnails.
     */
    val lambda342537031 =
        @Composable {
            // Background is applied before padding in the chain, so the colored area also covers
            // the side and vertical padding; spacedBy adds the dp16 gap only between the two rows,
            // not above the first or below the last.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(color = UnaThemeV2.colors.backgroundLevel0)
                        .padding(
                            horizontal = UnaThemeV2.dimens.side,
                            vertical = UnaThemeV2.dimens.dp12,
                        ),
                verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
                horizontalAlignment = Alignment.Start,
            ) {
                // spacedBy puts dp16 only between neighbouring thumbnails, and Alignment.Top lines
                // up their tops if their heights differ, for example because of a longer name.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
                    verticalAlignment = Alignment.Top,
                ) {
                    // No colors argument is passed, so this thumbnail uses that parameter's
                    // default; 100 is the smallest size in this row.
                    UnaFileThumbnail(
                        fileName =
                            AnnotatedString(
                                text = "Большое наименование документа",
                            ),
                        modifier = Modifier,
                        fileExtension =
                            AnnotatedString(
                                text = "zip",
                            ),
                        fileSize = 100,
                    )
                    // copy keeps every other default color and replaces only the extension content
                    // color, here with red.
                    UnaFileThumbnail(
                        fileName =
                            AnnotatedString(
                                text = "Большое наименование документа",
                            ),
                        modifier = Modifier,
                        fileExtension =
                            AnnotatedString(
                                text = "pdf",
                            ),
                        fileSize = 7_000,
                        colors =
                            UnaFileThumbnailDefaults.unaFileThumbnailColors().copy(
                                fileExtensionContentColor = UnaThemeV2.colors.additionalRed,
                            ),
                    )
                    // The shorter name sits beside longer ones, and 159_383_552 equals 152 × 1024
                    // × 1024.
                    UnaFileThumbnail(
                        fileName =
                            AnnotatedString(
                                text = "Документ",
                            ),
                        modifier = Modifier,
                        fileExtension =
                            AnnotatedString(
                                text = "xls",
                            ),
                        fileSize = 159_383_552,
                        colors =
                            UnaFileThumbnailDefaults.unaFileThumbnailColors().copy(
                                fileExtensionContentColor = UnaThemeV2.colors.additionalGreen,
                            ),
                    )
                    // 106_300_440_576 equals 99 × 1024³ and is above Int's maximum of
                    // 2_147_483_647, so the literal is a Long and fileSize must accept Long
                    // values.
                    UnaFileThumbnail(
                        fileName =
                            AnnotatedString(
                                text = "Большое наименование документа",
                            ),
                        modifier = Modifier,
                        fileExtension =
                            AnnotatedString(
                                text = "pdf",
                            ),
                        fileSize = 106_300_440_576,
                        colors =
                            UnaFileThumbnailDefaults.unaFileThumbnailColors().copy(
                                fileExtensionContentColor = UnaThemeV2.colors.additionalBlue,
                            ),
                    )
                }
                // Same arrangement and alignment as the first row, but every size stays near 1024.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
                    verticalAlignment = Alignment.Top,
                ) {
                    // 1023 is one below 1024, and this thumbnail again falls back to the default
                    // colors.
                    UnaFileThumbnail(
                        fileName =
                            AnnotatedString(
                                text = "Большое наименование документа",
                            ),
                        modifier = Modifier,
                        fileExtension =
                            AnnotatedString(
                                text = "zip",
                            ),
                        fileSize = 1023,
                    )
                    // 2048 is exactly 2 × 1024, paired with the red extension color.
                    UnaFileThumbnail(
                        fileName =
                            AnnotatedString(
                                text = "Большое наименование документа",
                            ),
                        modifier = Modifier,
                        fileExtension =
                            AnnotatedString(
                                text = "pdf",
                            ),
                        fileSize = 2048,
                        colors =
                            UnaFileThumbnailDefaults.unaFileThumbnailColors().copy(
                                fileExtensionContentColor = UnaThemeV2.colors.additionalRed,
                            ),
                    )
                    // 999 is below both 1000 and 1024; the shorter name and the green extension
                    // color repeat the pattern of the first row.
                    UnaFileThumbnail(
                        fileName =
                            AnnotatedString(
                                text = "Документ",
                            ),
                        modifier = Modifier,
                        fileExtension =
                            AnnotatedString(
                                text = "xls",
                            ),
                        fileSize = 999,
                        colors =
                            UnaFileThumbnailDefaults.unaFileThumbnailColors().copy(
                                fileExtensionContentColor = UnaThemeV2.colors.additionalGreen,
                            ),
                    )
                    // 900 is the smallest size in this row, and this is the only doc extension in
                    // the layout.
                    UnaFileThumbnail(
                        fileName =
                            AnnotatedString(
                                text = "Большое наименование документа",
                            ),
                        modifier = Modifier,
                        fileExtension =
                            AnnotatedString(
                                text = "doc",
                            ),
                        fileSize = 900,
                        colors =
                            UnaFileThumbnailDefaults.unaFileThumbnailColors().copy(
                                fileExtensionContentColor = UnaThemeV2.colors.additionalBlue,
                            ),
                    )
                }
            }
        }
}

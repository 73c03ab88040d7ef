/*
 * Holds a composable lambda that lays out two rows of four AttachmentFile items in a full-width
 * column on the level-0 background, so their looks can be compared side by side. The first row
 * shows each item unselected. The second repeats the same four UiAttachmentFile values with
 * selection mode on and each item selected. Items differ in name, MIME type, extension and the
 * fifth constructor value, so one screen covers several file kinds. All data is literal and no
 * callbacks are passed.
 */
package ru.x5.una.features.attachments.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile
import ru.x5.una.ui.theme.v2.UnaThemeV2

object ComposableSingletonsAttachmentFile {
    /**
     * The lambda is stored in an internal mutable var exposed as a plain JVM field. The column
     * spaces its children 16 dp apart and pads by the side and 12 dp theme dimensions.
     */
    @JvmField
    internal var lambda82108893: @Composable () -> Unit =  {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = UnaThemeV2.colors.backgroundLevel0,
                )
                .padding(
                    horizontal = UnaThemeV2.dimens.side,
                    vertical = UnaThemeV2.dimens.dp12
                ),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
            horizontalAlignment = Alignment.Start
        ) {
            //before selected
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
                verticalAlignment = Alignment.Top
            ) {
                // Row one omits isSelectedMode, so these items take AttachmentFile's default for
                // it, and each passes isSelected = false. The second argument of every
                // UiAttachmentFile here is null.
                AttachmentFile(
                    UiAttachmentFile(
                        "Большое наименование документа",
                        null,
                        "application/pdf",
                        "pdf",
                        100,
                    ),
                    modifier = Modifier,
                    isSelected = false,
                )
                // This is the only item whose short name already contains its extension; the
                // others use a long generic name, so both name lengths appear.
                AttachmentFile(
                    UiAttachmentFile(
                        "Документ.xls",
                        null,
                        "application/vnd.ms-excel",
                        "xls",
                        505,
                    ),
                    modifier = Modifier,
                    isSelected = false,
                )
                AttachmentFile(
                    UiAttachmentFile(
                        "Большое наименование документа",
                        null,
                        "application/msword",
                        "doc",
                        1536000,
                    ),
                    modifier = Modifier,
                    isSelected = false,
                )
                // The fifth value 5368709120 is above Int.MAX_VALUE (2147483647), so this literal
                // is a Long and the parameter it feeds must accept Long. Across the row the values
                // grow 100, 505, 1536000, 5368709120.
                AttachmentFile(
                    UiAttachmentFile(
                        "Большое наименование документа",
                        null,
                        "text/plain",
                        "txt",
                        5368709120,
                    ),
                    modifier = Modifier,
                    isSelected = false,
                )
            }
            //selected
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
                verticalAlignment = Alignment.Top
            ) {
                // Row two repeats row one's data in the same order but sets isSelectedMode and
                // isSelected to true, so each column pairs the unselected and selected look of one
                // file.
                AttachmentFile(
                    UiAttachmentFile(
                        "Большое наименование документа",
                        null,
                        "application/pdf",
                        "pdf",
                        100,
                    ),
                    modifier = Modifier,
                    isSelectedMode = true,
                    isSelected = true,
                )
                AttachmentFile(
                    UiAttachmentFile(
                        "Документ.xls",
                        null,
                        "application/vnd.ms-excel",
                        "xls",
                        505,
                    ),
                    modifier = Modifier,
                    isSelectedMode = true,
                    isSelected = true,
                )
                AttachmentFile(
                    UiAttachmentFile(
                        "Большое наименование документа",
                        null,
                        "application/msword",
                        "doc",
                        1536000,
                    ),
                    modifier = Modifier,
                    isSelectedMode = true,
                    isSelected = true,
                )
                // This is the last item of the selected row and again carries the Long-sized
                // value, so the largest value is also shown selected.
                AttachmentFile(
                    UiAttachmentFile(
                        "Большое наименование документа",
                        null,
                        "text/plain",
                        "txt",
                        5368709120,
                    ),
                    modifier = Modifier,
                    isSelectedMode = true,
                    isSelected = true,
                )
            }
        }
    }
}

/*
 * Holds one composable lambda that lays out eight LegacyAttachmentFile calls in two full-width
 * rows of four, spaced by the theme's m8 spacing and aligned to the top. Both rows show the same
 * four files: a PDF, an Excel sheet, a Word document and a text file typed as UNKNOWN. The first
 * row passes isError = false, and the second passes both error = true and isError = true, so the
 * rows differ only in those arguments. Every file has a null picture, and its name, extension,
 * MIME type, size and AttachmentType are given as literals.
 */
package ru.x5.dalnetra.aura.common.features.attachment.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Preview content for LegacyAttachmentFile: a plain row and an error row.
@Suppress("SpellCheckingInspection", "ktlint", "UNCHECKED_CAST")
internal object `ComposableSingletons$LegacyAttachmentFileKt` {
  /**
   * The two Row calls sit directly in the lambda body, so they are laid out one after the other by
   * whichever flow column supplies the FlowColumnScope.
   */
  internal var `lambda$1576207442`: Function3<FlowColumnScope, Composer, Int, Unit> = composableLambdaInstance(1576207442, false, @Composable { colummn: FlowColumnScope ->

    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
      verticalAlignment = Alignment.Top,
    ) {
      // This name contains no dot, and the extension arrives separately as "pdf", so the name and
      // the extension field carry different information.
      LegacyAttachmentFile(
        file = UiAttachmentFile(
          name = "Большое наименование документа",
          picture = null,
          extension = "pdf",
          mimeType = "application/pdf",
          size = 100L,
          type = AttachmentType.PDF,
        ),
        modifier = Modifier,
        isError = false,
      )
      // Here the name already ends in .xls and the extension field repeats it, so one row holds
      // both styles of name.
      LegacyAttachmentFile(
        file = UiAttachmentFile(
          name = "Документ.xls",
          picture = null,
          extension = "xls",
          mimeType = "application/vnd.ms-excel",
          size = 505L,
          type = AttachmentType.EXCEL,
        ),
        modifier = Modifier,
        isError = false,
      )
      // Sizes in each row rise from 100 and 505 to 1_536_000 and 5_368_709_120, so the same
      // component receives values across several orders of magnitude.
      LegacyAttachmentFile(
        file = UiAttachmentFile(
          name = "Большое наименование документа",
          picture = null,
          extension = "doc",
          mimeType = "application/msword",
          size = 1_536_000L,
          type = AttachmentType.WORD,
        ),
        modifier = Modifier,
        isError = false,
      )
      // 5_368_709_120 is 5 × 1024 × 1024 × 1024, which is above Int.MAX_VALUE (2_147_483_647), so
      // only a Long size can hold it; the txt file is paired with AttachmentType.UNKNOWN rather
      // than a type of its own.
      LegacyAttachmentFile(
        file = UiAttachmentFile(
          name = "Большое наименование документа",
          picture = null,
          extension = "txt",
          mimeType = "text/plain",
          size = 5_368_709_120L,
          type = AttachmentType.UNKNOWN,
        ),
        modifier = Modifier,
        isError = false,
      )
    }
    // Same spacing and alignment as the first row, so the two rows line up column by column.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
      verticalAlignment = Alignment.Top,
    ) {
      // Every call in this row sets both error and isError to true, and its file data is copied
      // unchanged from the matching call above.
      LegacyAttachmentFile(
        file = UiAttachmentFile(
          name = "Большое наименование документа",
          picture = null,
          extension = "pdf",
          mimeType = "application/pdf",
          size = 100L,
          type = AttachmentType.PDF,
        ),
        modifier = Modifier,
        error = true,
        isError = true,
      )
      // The Excel case keeps its 505 size and its .xls name so it can be compared directly with
      // the error-free version.
      LegacyAttachmentFile(
        file = UiAttachmentFile(
          name = "Документ.xls",
          picture = null,
          extension = "xls",
          mimeType = "application/vnd.ms-excel",
          size = 505L,
          type = AttachmentType.EXCEL,
        ),
        modifier = Modifier,
        error = true,
        isError = true,
      )
      LegacyAttachmentFile(
        file = UiAttachmentFile(
          name = "Большое наименование документа",
          picture = null,
          extension = "doc",
          mimeType = "application/msword",
          size = 1_536_000L,
          type = AttachmentType.WORD,
        ),
        modifier = Modifier,
        error = true,
        isError = true,
      )
      // The last error case combines the UNKNOWN type with the largest size value.
      LegacyAttachmentFile(
        file = UiAttachmentFile(
          name = "Большое наименование документа",
          picture = null,
          extension = "txt",
          mimeType = "text/plain",
          size = 5_368_709_120L,
          type = AttachmentType.UNKNOWN,
        ),
        modifier = Modifier,
        error = true,
        isError = true,
      )
    }
  }) as Function3<FlowColumnScope, Composer, Int, Unit>
}

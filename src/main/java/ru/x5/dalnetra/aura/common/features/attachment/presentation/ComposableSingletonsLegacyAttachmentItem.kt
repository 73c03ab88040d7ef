/*
 * Holds one composable lambda that stacks LegacyAttachmentItem calls inside the caller's
 * FlowColumnScope. It first shows one item for each of eight AttachmentType values, each with 0 as
 * the first argument, a file name and three empty strings. After an m8 spacer come items that take
 * an onDelete handler, including names built by repeating a fragment twenty times. The last two
 * items sit in Rows with a weight modifier and a shape whose end corners are squared off.
 */
package ru.x5.dalnetra.aura.common.features.attachment.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Preview content for LegacyAttachmentItem covering every attachment type and the deletable variants.
@Suppress("SpellCheckingInspection", "ktlint", "UNCHECKED_CAST")
internal object `ComposableSingletons$LegacyAttachmentItemKt` {
  /**
   * The three empty strings after the name stay blank on every item in this lambda, so among the
   * first eight calls only the name and the AttachmentType change.
   */
  internal var `lambda$907010349`: Function3<FlowColumnScope, Composer, Int, Unit> = composableLambdaInstance(907010349, false, @Composable { colummn: FlowColumnScope ->

    LegacyAttachmentItem(
      item = UiAttachmentItemData(0, "Filename.txt", "", "", "", AttachmentType.UNKNOWN),
    )
    LegacyAttachmentItem(
      item = UiAttachmentItemData(0, "Filename.doc", "", "", "", AttachmentType.WORD),
    )
    LegacyAttachmentItem(
      item = UiAttachmentItemData(0, "Filename.xls", "", "", "", AttachmentType.EXCEL),
    )
    LegacyAttachmentItem(
      item = UiAttachmentItemData(0, "Filename.ppt", "", "", "", AttachmentType.POWERPOINT),
    )
    LegacyAttachmentItem(
      item = UiAttachmentItemData(0, "Filename.pdf", "", "", "", AttachmentType.PDF),
    )
    LegacyAttachmentItem(
      item = UiAttachmentItemData(0, "Filename.png", "", "", "", AttachmentType.IMAGE),
    )
    LegacyAttachmentItem(
      item = UiAttachmentItemData(0, "Filename.mp3", "", "", "", AttachmentType.AUDIO),
    )
    LegacyAttachmentItem(
      item = UiAttachmentItemData(0, "Filename.avi", "", "", "", AttachmentType.VIDEO),
    )
    // Separates the plain items from the ones that take onDelete.
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
    // Same PDF data as the plain item above; passing onDelete is the only difference, and remember
    // keeps the empty handler as one instance across recompositions.
    LegacyAttachmentItem(
      item = UiAttachmentItemData(0, "Filename.pdf", "", "", "", AttachmentType.PDF),
      onDelete = remember { { } },
    )
    // "Long_filename_" has 14 characters, so repeating it 20 times gives 280, and adding ".txt"
    // makes a 284-character name.
    LegacyAttachmentItem(
      item = UiAttachmentItemData(0, "Long_filename_".repeat(20) + ".txt", "", "", "", AttachmentType.UNKNOWN),
      onDelete = remember { { } },
    )
    // wrapContentSize lets the Row take only the size its child needs, within what the parent
    // allows.
    Row(
      modifier = Modifier.wrapContentSize(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      // weight(1f, false) comes from RowScope: with fill set to false, the item may use up to the
      // Row's remaining width but is not stretched to fill it. The shape copies theme small with
      // topEnd and bottomEnd set to 0.dp, so only the start corners stay rounded.
      LegacyAttachmentItem(
        item = UiAttachmentItemData(0, "Filename.pdf", "", "", "", AttachmentType.PDF),
        modifier = Modifier.weight(1f, false),
        shape = HaloTheme.shapes.small.copy(topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
        onDelete = remember { { } },
      )
    }
    // Same Row layout as above, but with a 284-character .doc name typed as WORD.
    Row(
      modifier = Modifier.wrapContentSize(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      LegacyAttachmentItem(
        item = UiAttachmentItemData(0, "Long_filename_".repeat(20) + ".doc", "", "", "", AttachmentType.WORD),
        modifier = Modifier.weight(1f, false),
        shape = HaloTheme.shapes.small.copy(topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
        onDelete = remember { { } },
      )
    }
  }) as Function3<FlowColumnScope, Composer, Int, Unit>
}

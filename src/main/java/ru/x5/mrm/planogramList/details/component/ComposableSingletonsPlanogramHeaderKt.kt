/*
 * Holds a fixed set of composable lambdas, each built once in the object's init block and then
 * shared by every reader. One draws a themed icon inside a box scope. The others call
 * PlanogramHeaderPreview with different completion, attachment and photo inputs.
 */
package ru.x5.mrm.planogramList.details.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.core.model.AttachmentType

internal object ComposableSingletonsPlanogramHeaderKt {
  /**
   * Every field is nullable and starts as null. It holds a lambda only after init runs, which
   * happens on the object's first access.
   */
  @JvmField
  internal var `lambda-1`:
      @Composable()
      (BoxScope.() -> Unit)? =
    null
  @JvmField
  internal var `lambda-2`:
      @Composable()
      (() -> Unit)? =
    null
  @JvmField
  internal var `lambda-3`:
      @Composable()
      (() -> Unit)? =
    null
  @JvmField
  internal var `lambda-4`:
      @Composable()
      (() -> Unit)? =
    null
  @JvmField
  internal var `lambda-5`:
      @Composable()
      (() -> Unit)? =
    null
  @JvmField
  internal var `lambda-6`:
      @Composable()
      (() -> Unit)? =
    null
  @JvmField
  internal var `lambda-7`:
      @Composable()
      (() -> Unit)? =
    null

  init {
    // Printer icon shown inside the secondary button
    `lambda-1` = { -> Icon(icon = AppTheme.icons.x24.printer, tint = AppTheme.colors.iconSecondary) }
    // lambda-2 and lambda-3 are identical, as are lambda-4 and lambda-5. Each pair differs from
    // the other only in isCompleted.
    `lambda-2` = { PlanogramHeaderPreview(isCompleted = false) }
    `lambda-3` = { PlanogramHeaderPreview(isCompleted = false) }
    `lambda-4` = { PlanogramHeaderPreview(isCompleted = true) }
    `lambda-5` = { PlanogramHeaderPreview(isCompleted = true) }
    // lambda-6 and lambda-7 each pass one attachment and one photo. They differ only in file name,
    // type string and the AttachmentType that defineByMimeType derives from that string.
    `lambda-6` = {
      PlanogramHeaderPreview(
        isCompleted = false,
        attachments = listOf(
          UiAttachmentItemData(0, "attachment.pdf", "", "", "pdf", AttachmentType.defineByMimeType("pdf"))
        ),
        photos = listOf("photo.jpg"),
      )
    }
    `lambda-7` = {
      PlanogramHeaderPreview(
        isCompleted = false,
        attachments = listOf(
          UiAttachmentItemData(0, "document.xls", "", "", "excel", AttachmentType.defineByMimeType("excel"))
        ),
        photos = listOf("photo.jpg"),
      )
    }
  }
}

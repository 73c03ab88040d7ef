/*
 * Bundles the completion flag, assignee, attachments and photo strings for one header as read-only
 * values.
 */
package ru.x5.mrm.planogramList.details.component

import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData

class PlanogramHeaderData(
  val isCompleted: Boolean,
  val assignee: String,
  val attachments: List<UiAttachmentItemData>,
  val photos: List<String>,
)

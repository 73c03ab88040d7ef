/*
 * Saves a defect draft for an act, by updating an existing defect when editing or creating a new
 * one tied to the pallet. It then uploads newly added photos and, when editing, deletes
 * attachments removed from the draft. The loading flag covers the whole sequence and is cleared on
 * any outcome. Success routes to the finish screen, and failures are logged and shown through the
 * screen's error display.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Defect
import java.util.concurrent.CancellationException

internal suspend fun handleSaveOrUpdate(
  screen: DefaultScreenMviComponent,
  showConfig: ShowErrorConfig,
  component: DefaultCreateDefectComponent,
  draft: Defect,
) {
  try {
    // Loading is cleared both on success and on failure, before routing or error handling.
    try {
      component.updateState { copy(isLoading = true) }

      val isEdit = component.state.value.isEdit
      val defectId = if (isEdit) {
        // In edit mode a missing local id throws here, and the outer catch shows it as an error.
        val localId = checkNotNull(component.defectLocalId) { "defectLocalId is null" }
        component.saveOrUpdateUseCase(
          actId = component.actId,
          defectLocalId = localId,
          defect = draft,
        )
      } else {
        component.saveDefectUseCase(
          actId = component.actId,
          defect = draft,
          palletId = component.palletNumber,
        )
      }

      // Only attachments without a server id are new and need uploading.
      val newPhotos = draft.attachments.filter { it.id == null }.map { it.photoPath }
      if (newPhotos.isNotEmpty()) {
        // The upload is keyed by the id returned from the save step, and a draft with no product
        // sends an empty PLU.
        val plu = draft.product?.plu.orEmpty()
        component.uploadAttachmentsUseCase(
          actId = component.actId,
          productPlu = plu,
          defectId = defectId,
          attachmentPaths = newPhotos,
        )
      }

      if (component.state.value.isEdit) {
        val original = component.originalDefect
        val deletedIds = if (original != null) {
          val originalServerIds = original.attachments.mapNotNull { it.id }.toSet()
          val draftServerIds = draft.attachments.mapNotNull { it.id }.toSet()
          (originalServerIds - draftServerIds).toList()
        } else emptyList()

        if (deletedIds.isNotEmpty()) {
          component.deleteAttachmentsUseCase(component.actId, deletedIds)
        }
      }
    } finally {
      component.updateState { copy(isLoading = false) }
    }
    // Reached only when every step above succeeded.
    component.route(CreateDefectComponent.Route.Finish(component.state.value.isEdit))
  } catch (t: Throwable) {
    Logger.e(t) { "" }
    if (t is CancellationException) {
      // Rethrows if this coroutine was itself cancelled, so no error is shown then, while other
      // cancellations fall through to the error display.
      currentCoroutineContext().ensureActive()
    }
    screen.showError(showConfig, t)
  }
}

/*
 * Runs the ICT task screen's send-to-PC action and its reject bottom sheet, with each handler
 * reading current state, reporting analytics, then updating state or showing a snackbar. Sending
 * to PC passes three guards (feature toggle, request already in flight, attachment lookup) before
 * a coroutine sets isSendingToPc, calls the use case and maps Success, Ignored and Failure to
 * analytics outcomes and snackbars. isSendingToPc is the shared flag that turns away repeat clicks
 * until the finally block clears it. Opening the reject sheet resets its selection, and dismissing
 * it records whether a reason was picked before hiding it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_retry_later
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.SendAttachmentToPcResult
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAttachmentRef
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAttachmentType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctSendToPcOutcome
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource

class DefaultIctTaskComponent : DefaultBaseScreenComponent<
	IctTaskComponent.Intent,
	IctTaskComponent.State,
	IctTaskComponent.Effect,
	IctTaskComponent.Route
>, IctTaskComponent {
	private val log = Logger.withTag("DefaultIctTaskComponent")

	// attachmentId is used as a position in state.attachments, not matched against an id field, so
	// 2 means the third attachment.
	private fun handleOnSendToPcClick(attachmentId: Int) {
		if (!state.value.isSendToPcEnabled) {
			log.d { "Send to PC: the feature is disabled by the toggle, the intent is ignored" }
			return
		}
		val attachmentInfo = attachmentRef(index = attachmentId)
		// Clicks during an active request are still reported with isRepeat = true, then dropped
		// without starting a second request.
		if (state.value.isSendingToPc) {
			analytics.sendToPcClicked(attachment = attachmentInfo, isRepeat = true)
			log.d { "Send to PC: request is already in progress, ignoring the click" }
			return
		}
		analytics.sendToPcClicked(attachment = attachmentInfo, isRepeat = false)
		val attachment = state.value.attachments.getOrNull(index = attachmentId)
		// getOrNull returns null for a negative or too-large index, and the user then sees the
		// generic retry-later message.
		if (attachment == null) {
			log.e { "Send to PC: attachment not found for id=$attachmentId" }
			analytics.errorShown(reason = IctErrorReason.SEND_TO_PC_FAILED)
			// getString from Compose resources is a suspending call, so the snackbar text is
			// loaded inside a coroutine.
			launch {
				showSendToPcErrorSnackbar(description = getString(Res.string.ict_attached_files_retry_later))
			}
			return
		}

		launch {
			updateState { it.copy(
				isSendingToPc = true
			)}
			// The timestamp returned here is turned into each outcome's duration by elapsedMs.
			val requestedAtMs = analytics.requestStarted()
			try {
				when (val result = sendAttachmentToPcUseCase(attachment = attachment)) {
					is SendAttachmentToPcResult.Success -> {
						analytics.sendToPcFinished(
							durationMs = elapsedMs(since = requestedAtMs),
							attachmentType = attachmentInfo.type,
							outcome = IctSendToPcOutcome.SUCCESS,
						)
						// Any pending info snackbar text is cleared before the success snackbar is
						// shown.
						updateState {
							it.copy(
								infoSnackbarText = null,
							)
						}
						showSendToPcSuccessSnackbar()
					}

					is SendAttachmentToPcResult.Ignored -> {
						analytics.sendToPcFinished(
							durationMs = elapsedMs(since = requestedAtMs),
							attachmentType = attachmentInfo.type,
							outcome = IctSendToPcOutcome.IGNORED,
						)
						// The Ignored outcome only logs and reports analytics, and the user gets
						// no snackbar.
						log.e { "Send to PC: backend rejected the request body, nothing is shown to the user" }
					}

					is SendAttachmentToPcResult.Failure -> {
						analytics.sendToPcFinished(
							durationMs = elapsedMs(since = requestedAtMs),
							attachmentType = attachmentInfo.type,
							outcome = IctSendToPcOutcome.FAILED,
						)
						analytics.errorShown(reason = IctErrorReason.SEND_TO_PC_FAILED)
						log.e { "Failed to send attachment to PC: ${result.message}" }
						// The backend message is shown when present, otherwise the localized
						// retry-later string.
						showSendToPcErrorSnackbar(
							result.message ?: getString(Res.string.ict_attached_files_retry_later)
						)
					}
				}
			} finally {
				// Resetting in finally clears the flag even if the use case throws or the
				// coroutine is cancelled, otherwise every later click would be ignored.
				updateState {
					it.copy(
						isSendingToPc = false
					)
				}
			}
		}
	}

	private fun handleOnAttachmentPreviewUnavailable() {
		// The click is reported as an XLS attachment with no index and isDownload = false.
		analytics.attachmentClicked(attachment = IctAttachmentRef(null, type = IctAttachmentType.XLS), isDownload = false)
		analytics.errorShown(reason = IctErrorReason.PREVIEW_UNAVAILABLE)
		launch {
			showPreviewUnavailableSnackbar()
		}
	}

	private fun handleOnShowTaskRejectBottomSheet() {
		analytics.rejectClicked()
		analytics.rejectSheetOpened()
		// Each opening resets the chosen reason and the free-text input, so an earlier attempt's
		// choice does not carry over.
		updateState {
			it.copy(
				isShowTaskRejectBottomSheet = true,
				taskRejectReasons = taskRejectReasons,
				selectedRejectReason = null,
				otherRejectReasonInput = "",
			)
		}
	}

	private fun handleOnTaskRejectBottomSheetDismissed(source: IctDismissSource) {
		// reasonWasSelected is read from state before the sheet is hidden.
		analytics.rejectSheetDismissed(
			source = source,
			reasonWasSelected = state.value.selectedRejectReason != null,
		)
		handleOnHideTaskRejectBottomSheet()
	}

	private fun handleOnHideTaskRejectBottomSheet() {
		// Only visibility changes here, and the selection and input stay until the next opening
		// resets them.
		updateState {
			it.copy(
				isShowTaskRejectBottomSheet = false,
			)
		}
	}

}

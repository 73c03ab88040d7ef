package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accept
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cannot_save_photos_on_remote_resource
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__retry_or_make_photo_manually_on_phone
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__try_an_again

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData

internal class DefaultPalletDetailsComponent
    constructor(
        componentContext: ComponentContext,
        stringProvider: StringProvider,
        startMode: PalletDetailsComponent.StartMode,
        private val deps: PalletDetailsDeps,
    ) : DefaultScreenMviComponent<PalletDetailsState, PalletDetailsAction, PalletDetailsMessage, Nothing>(
            componentContext = componentContext,
            bindViewModel = if (startMode is PalletDetailsComponent.StartMode.Start) {
                { DefaultPalletDetailsViewModel(startMode.args, stringProvider, deps.acceptPalletUseCase, deps.sendPalletPhotosUseCase, deps.getPalletAttributesUseCase) }
            } else {
                null
            },
        ),
    PalletDetailsComponent {
    override fun trySendPhotos(
        data: PalletData,
        onSuccess: () -> Unit,
    ) {
        launchWithErrorLoading {
            runCatching {
                showLoading()
                // Loading is hidden before rethrowing so a failed fetch or upload does not leave
                // it visible. runCatching then handles the error.
                try {
                    val photos = getPhotosUseCase(photosToBeSent.toList())
                    sendPhotosUseCase("pallets", data.supplierName, data.number, photos)

                    // Photos are recorded as sent only after sendPhotosUseCase returns without
                    // throwing.
                    sentPhotos.addAll(this@DefaultPalletDetailsComponent.photos)
                } catch (e: Throwable) {
                    hideLoading()
                    throw e
                }
                hideLoading()
                onSuccess()
            }.onFailure { error ->
                Logger.e("", error)
                if (error is CancellationException) {
                    // runCatching also catches CancellationException. If this coroutine was
                    // cancelled, ensureActive rethrows it, so the failure dialog below is never
                    // shown for a cancelled job.
                    currentCoroutineContext().ensureActive()
                }
            }.onFailure {
                // The photo count is passed as the format argument of the message.
                val message = getString(Res.string.features_acceptance__cannot_save_photos_on_remote_resource, photos.size)
                val details = getString(Res.string.features_acceptance__retry_or_make_photo_manually_on_phone)
                val positiveButtonText = getString(Res.string.features_acceptance__accept)
                val negativeButtonText = getString(Res.string.features_acceptance__try_an_again)
                // Confirming with the accept button still runs onSuccess, so the flow continues
                // even though the upload failed. The other button adds no action here.
                showDialog(
                    Dialog.Confirmation(
                        DialogConfig.Confirmation(message, details, positiveButtonText, negativeButtonText),
                        onConfirm = { onSuccess() },
                    ),
                )
            }
        }
    }
}

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

class DefaultWriteOffPositionComponent :
    DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(),
    WriteOffPositionComponent {

    private var documentId: Long = -1
    internal var currentPosition: WriteOffDocumentTypedPosition? = null

    // Saves a scanned CIS or alcohol stamp to the current write-off position, checking the stamp and
    // creating, updating or removing the position as needed.
    private fun addCisOrAlcoholStampAndSavePositionIfNeed(cisOrAlcoholStamp: String) {
        launch {
            // The loading flag is set and any previous error cleared before the type-specific work
            // starts.
            updateState { prevState ->
                prevState.copy(
                    positionData = prevState.positionData.copy(
                        isLoadingNewStamp = true,
                        error = false,
                    )
                )
            }
            when (currentPosition) {
                is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                    checkCis(cisOrAlcoholStamp, currentPosition?.product?.plu)
                }

                is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                    addOrUpdateInternalMarkingPosition(cisOrAlcoholStamp)
                }

                is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                    addOrUpdateReadyFoodPosition(cisOrAlcoholStamp, null)
                }

                is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                    // This check sits outside runCatching. If it throws, the coroutine ends before
                    // any position is created or changed.
                    writeOffAlcoholStampCheckUseCase(
                        documentId,
                        currentPosition?.product?.plu ?: "",
                        cisOrAlcoholStamp,
                    )

                    // A stamp can only be attached to an existing position, so an alcohol position
                    // without a positionId is created first.
                    if (currentPosition?.positionId == null) {
                        runCatching {
                            createWriteOffDocumentPositionUseCase(
                                documentId,
                                currentPosition?.product?.plu!!,
                                currentPosition?.defectName ?: "",
                                null,
                                currentPosition?.countedQuantity ?: 0f,
                                currentPosition?.productShelfLife?.let {
                                    // Only the date part of the stored shelf-life timestamp is
                                    // sent.
                                    LocalDateTimeFormat.yyyy_MM_dd_hh_mm.parse(it).date
                                },
                            )
                        }.onFailure {
                            Logger.e(messageString = "", throwable = it)
                            // runCatching also catches CancellationException. ensureActive
                            // rethrows it if this coroutine was cancelled, so cancellation is not
                            // logged and swallowed as an ordinary failure.
                            if (it is CancellationException) coroutineContext.ensureActive()
                        }.onFailure { throwable ->
                            updateState { prevState ->
                                prevState.copy(
                                    positionData = prevState.positionData.copy(
                                        isLoadingNewStamp = false,
                                        error = true,
                                    )
                                )
                            }
                            showSnackbar(
                                SnackbarProperties(
                                    SnackbarProperties.Type.ERROR,
                                    message = throwable.message
                                        ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                                )
                            )
                        }.onSuccess {
                            // The returned position gets the product held by the current position
                            // copied onto it.
                            currentPosition = it.copyProduct(currentPosition!!.product)
                        }

                        // This runs whether creation succeeded or failed, so the screen shows
                        // whatever currentPosition is now.
                        updateState {
                            it.update(position = currentPosition!!)
                        }
                    }

                    val addResult = runCatching {
                        // If creation failed, positionId is still null. The !! then throws inside
                        // runCatching, and this shows up as a failed addResult rather than a
                        // crash.
                        writeOffAddAlcoholSampsToDocumentPositionUseCase(
                            documentId,
                            currentPosition?.positionId!!,
                            listOf(cisOrAlcoholStamp)
                        )
                    }.onFailure {
                        Logger.e(messageString = "", throwable = it)
                        if (it is CancellationException) coroutineContext.ensureActive()
                    }
                    addResult.onSuccess {
                        currentPosition = it.copyProduct(currentPosition!!.product)
                    }
                    if (addResult.isFailure) {
                        // A position left without any counted quantity is removed again
                        if (currentPosition?.countedQuantity == 0f) {
                            // The position was created only to hold this stamp. Once the stamp
                            // fails it would stay empty, so it is deleted.
                            runCatching {
                                deleteWriteOffDocumentPositionUseCase(
                                    currentPosition!!.documentId!!,
                                    listOf(currentPosition!!.positionId!!.toInt()),
                                )
                            }.onFailure {
                                Logger.e(messageString = "", throwable = it)
                                if (it is CancellationException) coroutineContext.ensureActive()
                            }.onSuccess {
                                // After deletion the id is cleared, so the next scan creates a
                                // fresh position.
                                currentPosition =
                                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(
                                        positionId = null
                                    )
                            }
                        }

                        // On failure only the loading flag is cleared here. The error flag is left
                        // unchanged.
                        updateState { prevState ->
                            prevState.copy(
                                positionData = prevState.positionData.copy(
                                    isLoadingNewStamp = false,
                                )
                            )
                        }
                    }

                }

                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {

                    // The stamp is added to the local list only after the check returns without
                    // throwing.
                    writeOffAlcoholStampCheckUseCase(
                        documentId,
                        currentPosition?.product?.plu ?: "",
                        cisOrAlcoholStamp,
                    )
                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).currentScannedStamps.add(
                        cisOrAlcoholStamp
                    )
                }

                else -> {}
            }

            // Position types not listed above change nothing and only refresh the state.
            updateState {
                it.update(position = currentPosition!!)
            }
        }
    }


}

package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import aura.features.fivepost.inventory.presentation.generated.resources.Res
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__ok
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.InventoryDialog
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import java.util.concurrent.CancellationException

class DefaultInventoryComponent(
    componentContext: ComponentContext,
) : BaseFivePostMviComponent(componentContext), UnaMigrationInventoryComponent {

    /**
     * Stays null until point info is loaded; while null, the dynamic-capacity path is never taken.
     */
    private var pointInfo: PointInfo? = null

    private suspend fun checkPermission(barcode: String) {
        // Failures are logged and wrapped; cancellation is rethrown if the coroutine is no longer active
        val result = try {
            val checkIsNeedToRedirect = checkIsNeedToRedirectUseCase(barcode)
            // When a redirect is needed, only the confirmation dialog is shown and shelf handling
            // does not start here.
            if (checkIsNeedToRedirect.needRedirect)
                showDialog(
                    InventoryDialog.ConfirmRedirection(
                        barcode = barcode,
                        message = checkIsNeedToRedirect.message.orEmpty(),
                    )
                )
            else
                obtainOrChooseShelf(barcode)
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // A cancellation of this coroutine is rethrown by ensureActive; any other
            // CancellationException is handled as an ordinary failure.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
        result.onFailure {
            // The parcel-status exception leads to the status screen instead of an error; HTTP
            // errors get an error dialog with an OK button.
            when (it) {
                is UnaMigrationFivePostException.NeedToShowParcelStatusScreen ->
                    route(UnaMigrationInventoryComponent.Route.CheckStatus(barcode))

                is HttpClientException.HttpException -> {
                    handleFivePostError(it.asHandledException()) { message, messageRes ->
                        showDialog(
                            InventoryDialog.SimpleMessage(
                                message = message,
                                messageRes = messageRes,
                                role = InventoryDialog.SimpleMessage.Role.ERROR,
                                positiveButton = Res.string.inventory__ok
                            )
                        )
                    }
                }

                else -> handleFivePostError(it.asHandledException())
            }
        }
    }

    private suspend fun obtainOrChooseShelf(barcode: String) {
        if (pointInfo?.dynamicCapacityEnabled == true) {
            obtainDynamicCapacityCheck(barcode)
        } else {
            val shelvesResult = try {
                Result.success(getShelvesUseCase())
            } catch (t: Throwable) {
                Logger.e("", t)
                // Same cancellation rule as in checkPermission.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            // A failed shelf load is only logged and counts as having no shelves, so the parcel is
            // obtained without a shelf.
            val shelves = shelvesResult.getOrElse { listOf() }
            // With shelves, obtaining waits until the user picks one.
            if (shelves.isNotEmpty()) {
                updateState {
                    it.copy(
                        mode = UnaMigrationInventoryComponent.State.Mode.ChooseShelf(
                            barcode = barcode,
                            shelves = shelves,
                        )
                    )
                }
            } else {
                obtain(barcode, null)
                updateData()
            }
        }
    }

    private companion object
}

/*
 * Prints an equipment passport through the owning task component and reports the outcome on
 * screen. run shows loading, builds the print model from the equipment, passes it to the owner's
 * print use case with its current passport printer, and then shows an alert with the quick-print
 * message for that printer. Loading is hidden in a finally block whether printing succeeds or
 * throws. Any failure is logged, rethrown if the coroutine has been cancelled, and otherwise shown
 * as an error on the screen component using the given config.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__ok
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentPrint
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.Equipment
import kotlin.coroutines.coroutineContext

internal class PrintPassportLaunch(
    private val component: DefaultScreenMviComponent<*, *, *, *>,
    private val config: ShowErrorConfig,
    private val owner: UnaMigrationDefaultEquipmentTaskComponent,
    private val equipment: Equipment,
) {
    suspend fun run() {
        runCatching {
            try {
                owner.showLoading()
                // A null passportDtoPrinter makes the !! throw before anything is printed, so the
                // failure reaches onFailure and is shown as an error.
                owner.printDtoPassportUseCase(
                    owner.passportDtoPrinter!!,
                    with(equipment) {
                        // startDate and endDate must be ISO yyyy-MM-dd text, or LocalDate.parse
                        // throws and the error path runs instead of printing.
                        UnaMigrationEquipmentPrint(
                            id,
                            categoryName,
                            supplierName,
                            LocalDate.parse(startDate),
                            LocalDate.parse(endDate),
                            name,
                            type,
                            postAction,
                        )
                    },
                )
                owner.showDialog(
                    dialog = Dialog.Alert(
                        DialogConfig.Alert(
                            message = owner.getQuickPrintMessage(owner.passportDtoPrinter?.name),
                            button = runBlocking {
                                getString(Res.string.features_shop_equipment__ok)
                            },
                        )
                    )
                )
            } finally {
                // This runs before onFailure, so loading is already hidden when the error is
                // shown.
                owner.hideLoading()
            }
        }.onFailure {
            Logger.e("", it)
            // Rethrows if the surrounding coroutine has been cancelled
            if (it is CancellationException) {
                // ensureActive throws only when this context is cancelled, so a
                // CancellationException raised inside an active coroutine still reaches showError.
                coroutineContext.ensureActive()
            }
            component.showError(config, it)
        }
    }
}

/*
 * Runs the initial load of a marked-alcohol position: it shows loading indicators on two
 * components, refreshes the component's info and pushes the position with its actions into the
 * view. It then either asks for a production date or adds a pending CIS and refreshes again. The
 * nested finally blocks hide the indicators in reverse order, even on failure. Failures are logged
 * and then shown through showError.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionAction

internal class ProcessInitLoadingBlock(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val inlineComponent: DefaultMarkedAlcoholAcceptanceComponent,
    private val component: DefaultMarkedAlcoholAcceptanceComponent,
    private val cisForAdding: String?,
    private val internalCisAdding: Ref.ObjectRef<String?>,
) {

    suspend operator fun CoroutineScope.invoke() {
        var throwable: Throwable? = null
        try {
            inlineComponent.showLoading()
            try {
                component.showLoading()
                try {
                    component.updateInfo()

                    // Throws if updateInfo left the position null, and that error reaches the
                    // catch below.
                    val position = component.markedAlcoholPosition!!
                    component.update(position, component.markedAlcoholPositionActions)

                    // The production-date prompt takes precedence, so in that case the pending CIS
                    // is neither added nor cleared.
                    if (component.markedAlcoholPositionActions.contains(MarkedAlcoholPositionAction.ENTER_PRODUCTION_DATE)) {
                        component.showEnterProductionDate()
                    } else if (cisForAdding != null) {
                        component.addCisToPositionUseCase(
                            component.arrivalId,
                            component.ean,
                            null,
                            cisForAdding,
                        )
                        // If the add throws, this line is skipped and the holder keeps its value.
                        internalCisAdding.element = null
                        component.updateInfo()
                    }
                } finally {
                    component.hideLoading()
                }
            } finally {
                inlineComponent.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            // Cancellation of the calling coroutine is rethrown instead of being shown as an error
            if (t is CancellationException) {
                // If the coroutine is still active, the exception came from elsewhere and is shown
                // like any other error.
                currentCoroutineContext().ensureActive()
            }
            throwable = t
        }
        // The error is shown only after both loading indicators have been hidden.
        if (throwable != null) {
            showError(
                screen,
                showConfig,
                throwable,
            )
        }
    }

}

/*
 * Backs a sheet for editing a quantity and an expiration date. It keeps both in state until a
 * DataEnter intent hands them to the caller as one EditQuantityBottomSheetResult. Each date change
 * also recomputes an error flag. On the first start it reads the stored user's permissions once
 * and sets isExpirationDates, so until then that flag keeps whatever the initial state held.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.EditQuantityComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.EditQuantityComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.model.EditQuantityBottomSheetResult

class DefaultEditQuantityComponent(
    componentContext: ComponentContext,
    initState: State,
    private val onDataEnter: (quantity: EditQuantityBottomSheetResult) -> Unit,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<Intent, State, Nothing>(componentContext, initState), EditQuantityComponent {

    private val userInfoStorage: UserInfoStorage by scope.inject()

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.DataEnter -> onDataEnter(
                EditQuantityBottomSheetResult(
                    quantity = state.value.quantity,
                    expirationDate = state.value.expirationDate
                )
            )

            Intent.Dismissed -> onDismiss()

            is Intent.ExpirationDateChange -> {
                // Если с даты отняли 1 день, а она все равно больше сегодняшнего
                val isExpirationError = intent.expirationDate > LocalDate.now().plus(1, DateTimeUnit.DAY)
                // The date is stored even when it is flagged. With today the 10th, the 11th
                // passes, and the 12th sets isExpirationDateError because it is later than today
                // plus one day.
                updateState {
                    state.value.copy(expirationDate = intent.expirationDate, isExpirationDateError = isExpirationError)
                }
            }

            is Intent.QuantityChange -> {
                // The quantity is stored as given, and no range check is applied here.
                updateState { state.value.copy(quantity = intent.quantity) }
            }
        }
    }

    private fun setIsExpirationDates(isExpirationDates: Boolean) {
        updateState { state.value.copy(isExpirationDates = isExpirationDates) }
    }


    init {
        // With isOneTime = true the block runs on the first start only, so a later restart does
        // not read the permissions again.
        lifecycle.doOnStart(isOneTime = true) {
            launch {
                // Missing user info or a null permission list both give false, as does a list
                // without this exact string.
                val isExpirationDatesPermissionGranted = userInfoStorage.get()
                    ?.permissions
                    ?.contains("EXPIRATION_DATES_NEW_FIELDS_PD")
                    ?: false

                setIsExpirationDates(isExpirationDatesPermissionGranted)
            }
        }
    }

}

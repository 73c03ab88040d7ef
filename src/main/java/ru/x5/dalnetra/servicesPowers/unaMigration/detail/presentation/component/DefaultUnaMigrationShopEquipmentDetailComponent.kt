/*
 * Drives the equipment detail screen as an MVI component. On its first start it loads the
 * equipment's details, subscribes to detail updates and to the passport printer settings, and then
 * maps each intent to a route, a dialog or a use-case call. Detail data reaches State only through
 * the subscription; the load call only toggles the loading flag and reports failures. The printer
 * field is shared state: the settings subscription writes it, and printing reads it, routing to
 * printer settings when it is null. Creating a check goes through a confirmation dialog whose
 * positive button runs the same work as the confirm intent.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.component

import evnetra.features.shopequipment.detail.presentation.generated.resources.Res
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__create_check_cancel
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__create_check_confirm
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__new_check_dto_task_time_message
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__new_check_dto_task_time_title
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__new_check_success
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__passport_print_success
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlin.time.Clock
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribePrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.SettingsType
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentPrint
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.useCase.UnaMigrationPrintDtoPassportUseCase
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentDetailWithProductsAndControls
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.usecase.UnaMigrationCreateNewCheckUseCase
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.usecase.UnaMigrationLoadEquipmentDetailUseCase
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.usecase.UnaMigrationSubscribeOnEquipmentDetailUseCase
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.component.UnaMigrationShopEquipmentDetailComponent.Intent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.component.UnaMigrationShopEquipmentDetailComponent.Route

/**
 * Receives the equipment id to show and a route callback that is handed to the base component, and
 * starts from a default State.
 */
internal class DefaultUnaMigrationShopEquipmentDetailComponent(
    private val initialEquipmentId: String,
    componentContext: ComponentContext,
    onRoute: (UnaMigrationShopEquipmentDetailComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
        UnaMigrationShopEquipmentDetailComponent.Intent,
        UnaMigrationShopEquipmentDetailComponent.State,
        UnaMigrationShopEquipmentDetailComponent.Effect,
        UnaMigrationShopEquipmentDetailComponent.Route>(componentContext, UnaMigrationShopEquipmentDetailComponent.State(), onRoute),
    UnaMigrationShopEquipmentDetailComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Registers lifecycle telemetry for this class; the recorder is passed as a lambda, so the
        // lazy injection is resolved only when the observer calls it.
        observeScreenLifecycle(componentContext, this::class) { screenTelemetry }
    }

    /**
     * Use cases are resolved lazily from the component's Koin scope, while the telemetry recorder
     * above uses plain inject().
     */
    private val loadEquipmentDetailUseCase: UnaMigrationLoadEquipmentDetailUseCase by scope.inject()
    private val createNewCheckUseCase: UnaMigrationCreateNewCheckUseCase by scope.inject()
    private val subscribeOnEquipmentDetailUseCase: UnaMigrationSubscribeOnEquipmentDetailUseCase by scope.inject()
    private val subscribeOnPrintSettingsUseCase: SubscribePrintSettingsUseCase by scope.inject()
    private val printDtoPassportUseCase: UnaMigrationPrintDtoPassportUseCase by scope.inject()

    // Принтер из настроек печати паспорта; null — принтер не настроен.
    private var printer: Printer? = null

    init {
        // With isOneTime = true, initialization runs on the first start only, so a later stop and
        // start does not reload the data or add duplicate subscriptions.
        lifecycle.doOnStart(isOneTime = true) { handleInit(initialEquipmentId) }
    }

    /**
     * Back and gallery map straight to routes. CreateNewCheckDtoTask asks for confirmation first,
     * while ConfirmNewCheckDtoTask creates the check at once without asking.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Back -> route(Route.Back)
            is Intent.CreateNewCheckDtoTask -> handleCreateNewCheck()
            is Intent.ConfirmNewCheckDtoTask -> handleConfirmNewCheck()
            is Intent.PrintPassport -> handlePrintPassport()
            is Intent.ShowPhotoGallery -> handleShowPhotoGallery(intent.urls, intent.position)
        }
    }

    /**
     * An empty id returns early and starts nothing, so State keeps its defaults. The id is stored
     * in State before anything else because handleConfirmNewCheck reads it from there. The load
     * and the two subscriptions each run in their own coroutine, so their completion order is not
     * fixed.
     */
    fun handleInit(equipmentId: String) {
        if (equipmentId.isEmpty())
            return
        updateState { it.copy(equipmentId = equipmentId) }
        handleLoadDetail(equipmentId)
        subscribeOnEquipmentDetail(equipmentId)
        subscribePrintSettings()
    }

    /**
     * isLoading is cleared only when an emission arrives, and handleLoadDetail also sets and
     * clears it, so whichever finishes first can clear the flag. Each emission replaces the title,
     * detail, products and controls together.
     */
    private fun subscribeOnEquipmentDetail(equipmentId: String) {
        launch {
            updateState { it.copy(isLoading = true) }
            subscribeOnEquipmentDetailUseCase.invoke(equipmentId).collect { result: UnaMigrationEquipmentDetailWithProductsAndControls ->
                updateState {
                    it.copy(
                        title = result.equipmentDetail.name,
                        equipmentDetail = result.equipmentDetail,
                        products = result.equipmentProducts,
                        controls = result.equipmentControls,
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * A null settings value, or settings with no printer, resets printer to null, so the next
     * print request routes to printer settings.
     */
    private fun subscribePrintSettings() {
        launch {
            subscribeOnPrintSettingsUseCase.invoke(SettingsType.PASSPORT_DTO_PRINTER_SETTINGS).collect {
                printer = it?.printer
            }
        }
    }

    /**
     * Nothing loaded here is written to State, since the detail data arrives through the
     * subscription. On failure the loading flag is cleared before the error dialog shows the
     * exception message.
     */
    private fun handleLoadDetail(equipmentId: String) {
        launch {
            updateState { it.copy(isLoading = true) }
            try {
                loadEquipmentDetailUseCase.invoke(equipmentId)
                updateState { it.copy(isLoading = false) }
            } catch (e: Exception) {
                updateState { it.copy(isLoading = false) }
                showErrorDialog(e.message)
            }
        }
    }

    // Открываем подтверждение на создание новой заявки.
    private fun handleCreateNewCheck() {
        // The deadline is the end of tomorrow in the device time zone. For example, if today is 10
        // March, checkTime is 11 March at 23:59.
        val checkTime =
            Clock.System.todayIn(TimeZone.currentSystemDefault())
                .plus(1, DateTimeUnit.DAY)
                .atTime(23, 59)

        // The formatted deadline is the argument substituted into the time message string.
        val dateTime = LocalDateTimeFormat.dd_MM_hh_mm.format(checkTime)
        // runBlocking resolves the strings on the calling thread, so the dialog config is
        // complete before showDialog is called.
        val message =
            runBlocking { getString(Res.string.features_equipment_detail__new_check_dto_task_time_message, dateTime) }
        val confirmationDialogConfig = runBlocking {
            DialogConfig.Confirmation(
                title = getString(Res.string.features_equipment_detail__new_check_dto_task_time_title),
                message = message,
                positiveButtonText = getString(Res.string.features_equipment_detail__create_check_confirm),
                negativeButtonText = getString(Res.string.features_equipment_detail__create_check_cancel)
            )
        }
        // Only the positive button has a handler, and it calls handleConfirmNewCheck, the same
        // path as the ConfirmNewCheckDtoTask intent.
        showDialog(
            Dialog.Confirmation(
                config = confirmationDialogConfig,
                onPositiveButtonClicked = { handleConfirmNewCheck() }
            )
        )
    }

    private fun handleConfirmNewCheck() {
        // Without an equipment id in State, for example when the initial id was empty, no check is
        // created and no dialog appears.
        val equipmentId = state.value.equipmentId ?: return
        launch {
            try {
                // On success, an alert is shown that reuses the confirm button text. Any exception
                // shows the error dialog with its message instead.
                createNewCheckUseCase.invoke(equipmentId)
                showDialog(
                    Dialog.Alert(
                        config = DialogConfig.Alert(
                            message = getString(Res.string.features_equipment_detail__new_check_success),
                            buttonText = getString(Res.string.features_equipment_detail__create_check_confirm),
                        )
                    ),
                )
            } catch (e: Exception) {
                showErrorDialog(e.message)
            }
        }
    }

    private fun handlePrintPassport() {
        // Printing needs both a configured printer and received detail data. If the detail is
        // still null, nothing happens. If no printer is set, the passport printer settings open.
        if (printer != null) {
            state.value.equipmentDetail?.let { equipment ->
                launch {
                    try {
                    // Maps the detail to the print model: a null supplier name becomes an empty
                    // string, and only the date part of the start and end values is kept.
                    val dtoPrint = UnaMigrationEquipmentPrint(
                        id = equipment.id,
                        categoryName = equipment.category,
                        supplierName = equipment.supplierName.orEmpty(),
                        startDate = equipment.startDate.date,
                        endDate = equipment.endDate.date,
                        name = equipment.name,
                        type = equipment.type,
                        postAction = equipment.postAction
                    )
                    printDtoPassportUseCase.invoke(printer!!, dtoPrint)
                    // The success message names the printer that was used, falling back to an
                    // empty string.
                    showDialog(
                        Dialog.Alert(
                            config = DialogConfig.Alert(
                                message = getString(
                                    Res.string.features_equipment_detail__passport_print_success,
                                    this@DefaultUnaMigrationShopEquipmentDetailComponent.printer?.name.orEmpty()
                                ),
                                buttonText = getString(Res.string.features_equipment_detail__create_check_confirm),
                            )
                        ),
                    )
                    } catch (e: Exception) {
                        showErrorDialog(e.message)
                    }
                }
            }
        } else {
            // Opens settings for the same settings type that subscribePrintSettings observes.
            route(
                Route.OpenPrintSettings(SettingsType.PASSPORT_DTO_PRINTER_SETTINGS)
            )
        }
    }

    /**
     * Passes the URLs and the starting index unchanged to the gallery route.
     */
    private fun handleShowPhotoGallery(urls: List<String>, position: Int = 0) {
        route(Route.Gallery(photos = urls, position = position))
    }
}

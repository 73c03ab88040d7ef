/*
 * Builds the report screen's state from one backend incident and wires three children around it.
 * incidentData is the single source: the incident, the report lifecycle, the step accesses and the
 * children's inputs are all derived from it or filled with it by loadIncident. Each change
 * (quantity, date, positions, ticket number, approval) goes to the repository through
 * runReporting, and only a successful call triggers another loadIncident, so the screen is never
 * patched locally. runReporting also turns every failure into a logged error and a snackbar, while
 * the full-screen loader is toggled only around the first load, approval actions and deletion.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.doOnStop
import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__copied
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__report_deleted
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.Incident
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentAttachment
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentData
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentDocumentType
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentPositionRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.UpdateIncidentRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.repository.IncidentRepository
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.usecase.GetDocumentTypesUseCase
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.mapper.UiReportMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.ReportAnalytics
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.ReportDetailsComponent.Intent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.ReportDetailsComponent.Route
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.ReportDetailsComponent.State
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.DefaultIncidentInfoComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.IncidentInfoComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.DefaultIncidentMaterialsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsComponent.Outcome
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction.DefaultReportActionComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction.ReportActionComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStep
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStepAccess
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.UiReportLifecycle
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.accessOf
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.model.ReportDetailsDialogs
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.platform.core.utils.mapState

/**
 * The report screen: the summary of one incident and its two steps, the incident data (date,
 * inventories and their quantities) and the materials (police ticket number, photos, documents).
 *
 * The incident is loaded on the first start and again after every change sent to the backend, so
 * the summary, the steps and the children always show what the backend holds. The children get
 * the incident through flows and report back through the callbacks handed to them.
 */
class DefaultReportDetailsComponent(
    componentContext: ComponentContext,
    private val reportId: String,
    onRoute: (Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, NoEffect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), ReportDetailsComponent {

    /**
     * Koin's inject() is lazy, so each dependency is resolved on its first use, not when the
     * component is built.
     */
    private val incidentRepository: IncidentRepository by inject()
    private val getDocumentTypesUseCase: GetDocumentTypesUseCase by inject()
    private val analytics: ReportAnalytics by inject()

    /**
     * Stays null until the first getIncidentData succeeds; the summary, the delete button and the
     * comment stay empty until then.
     */
    private val incidentData = MutableStateFlow<IncidentData?>(null)
    private val incident: StateFlow<Incident?> = incidentData.mapState { it?.incident }
    private val reportLifecycle = UiReportLifecycle(incident)

    /**
     * Both lists are replaced wholesale on every load and are read by the materials child through
     * the same flow instances.
     */
    private val docTypes = MutableStateFlow<List<IncidentDocumentType>>(emptyList())
    private val attachments = MutableStateFlow<List<IncidentAttachment>>(emptyList())

    /** The police ticket number as typed; it is sent to the backend when the input is finished. */
    private val ticketPolice = MutableStateFlow("")

    /** Steps the user opened or closed by hand; a step not in the map follows its access. */
    private val expandedSteps = MutableStateFlow<Map<ReportStep, Boolean>>(emptyMap())

    /**
     * Product and inventory deletion share removePositions, each passing its id in one list and an
     * empty other list.
     */
    override val incidentInfoComponent: IncidentInfoComponent = DefaultIncidentInfoComponent(
        componentContext = childContext(INCIDENT_INFO_CHILD),
        incidentData = incidentData,
        stepAccess = reportLifecycle.state.mapState { it.accessOf(ReportStep.DATA) },
        updateProductQuantity = ::updateProductQuantity,
        updateDateTime = ::updateIncidentDateTime,
        deleteProduct = { id -> removePositions(itemIds = listOf(id), localInventoryIds = emptyList()) },
        deleteInventory = { id -> removePositions(itemIds = emptyList(), localInventoryIds = listOf(id)) },
        onAddInventoryClick = { route(Route.Inventories) },
        confirmEditData = reportLifecycle::returnToDataStep,
    )

    /**
     * Any access other than Editable makes the materials read-only. The child gets the mutable
     * ticketPolice flow itself, while the typed text also arrives back as CuspNumberChanged
     * outcomes.
     */
    override val incidentMaterialsComponent: IncidentMaterialsComponent = DefaultIncidentMaterialsComponent(
        componentContext = childContext(INCIDENT_MATERIALS_CHILD),
        incidentId = reportId,
        readOnly = reportLifecycle.state.mapState { it.accessOf(ReportStep.MATERIALS) != ReportStepAccess.Editable },
        ticketPolice = ticketPolice,
        docTypes = docTypes,
        attachments = attachments,
        repository = incidentRepository,
    )

    /**
     * Must be declared after incidentInfoComponent: it reads incidentInfoComponent.isDataFilled
     * while being built, and Kotlin runs property initializers in declaration order, so moving it
     * up would read an uninitialized property. The materials count as filled once the ticket
     * number has any non-blank character.
     */
    override val reportActionComponent: ReportActionComponent = DefaultReportActionComponent(
        componentContext = childContext(REPORT_ACTION_CHILD),
        isIncidentDataFilled = incidentInfoComponent.isDataFilled,
        isIncidentMaterialsFilled = ticketPolice.mapState { it.isNotBlank() },
        reportLifecycle = reportLifecycle,
        sendForApproval = ::sendForApproval,
        cancelApproval = ::cancelApproval,
        generateDocuments = ::goToMaterialsStep,
    )

    init {
        // The collectors start before the first load so the loaded incident is turned into screen
        // state as soon as it arrives; isOneTime keeps this from running again on later starts.
        lifecycle.doOnStart(isOneTime = true) {
            launch { collectIncidentFlow() }
            launch { collectMaterialsOutcomes() }
            loadIncident(blocking = true)
        }
        // Back from the inventories screen, which sent the chosen positions: the incident is loaded again.
        lifecycle.doOnStop { lifecycle.doOnStart(isOneTime = true) { loadIncident() } }
    }

    /**
     * Only the back click reaches analytics; step and delete clicks do not.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.StepClick -> toggleStep(intent.step)
            Intent.DeleteClick -> showConfirmReportDeletionDialog()
            Intent.BackClick -> {
                analytics.backClick()
                route(Route.Back())
            }
        }
    }

    /**
     * Error display needs a coroutine; dismissing the snackbar just hides it.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }

    /** Builds the screen state from the incident, the report's lifecycle and the step toggles. */
    private suspend fun collectIncidentFlow() {
        // All five inputs are StateFlows, so combine emits at once with their current values and
        // then recomputes the whole screen state on any change.
        combine(
            incident,
            reportLifecycle.state,
            incidentInfoComponent.isDataFilled,
            ticketPolice,
            expandedSteps,
        ) { incident, lifecycleState, isDataFilled, ticket, expanded ->
            val dataAccess = lifecycleState.accessOf(ReportStep.DATA)
            // The materials step is forced closed while Locked, whatever the toggle map says.
            // Example: MATERIALS Editable with no entry in expanded gives expanded = true; after
            // one click the map holds false and the step stays closed even if the access later
            // changes.
            val materialsAccess = lifecycleState.accessOf(ReportStep.MATERIALS)
            // Copying the existing step states keeps any of their fields that this mapping does
            // not set.
            updateState { state ->
                state.copy(
                    reportSummary = incident?.let { UiReportMapper(it) },
                    showDeleteReportBtn = incident?.status == ReportStatus.DRAFT,
                    // The backend's reason is shown only for a rejected report.
                    comment = incident?.takeIf { it.status == ReportStatus.REJECTED }?.reasonSap,
                    dataStepState = state.dataStepState.copy(
                        access = dataAccess,
                        expanded = expanded[ReportStep.DATA] ?: (dataAccess == ReportStepAccess.Editable),
                        checked = isDataFilled,
                    ),
                    materialsStepState = state.materialsStepState.copy(
                        access = materialsAccess,
                        expanded = materialsAccess != ReportStepAccess.Locked &&
                            (expanded[ReportStep.MATERIALS] ?: (materialsAccess == ReportStepAccess.Editable)),
                        checked = ticket.isNotBlank(),
                    ),
                )
            }
        }.collect()
    }

    /** What the materials step reports back: the ticket number, printing and failed uploads. */
    private suspend fun collectMaterialsOutcomes() {
        (incidentMaterialsComponent as DefaultIncidentMaterialsComponent).outcomingEvents.collect { outcome ->
            when (outcome) {
                is Outcome.CuspNumberChanged -> ticketPolice.value = outcome.text
                // Saving is done only here, when the input is finished, not on every keystroke.
                Outcome.CuspNumberInputFinished -> saveTicketPolice()
                // getString is a suspend resource lookup, allowed here because the collect block
                // is itself suspending.
                Outcome.CuspCopiedToClipboard -> showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        title = getString(Res.string.features_sap_police_reports__copied),
                    ),
                )
                is Outcome.PrintRequested -> {
                    // The print click is tracked before the route is taken.
                    analytics.printClick()
                    route(Route.Print(outcome.params))
                }
                is Outcome.UploadFailed -> onException(
                    outcome.throwable as? Exception ?: Exception(outcome.throwable),
                )
            }
        }
    }

    /**
     * Reads the expanded value currently shown, so a click always inverts what the user sees,
     * including a default coming from access.
     */
    private fun toggleStep(step: ReportStep) {
        val stepState = when (step) {
            ReportStep.DATA -> state.value.dataStepState
            ReportStep.MATERIALS -> state.value.materialsStepState
        }
        // A locked step stays closed.
        if (stepState.access == ReportStepAccess.Locked) return
        // Stores an explicit value for the step, which from then on overrides the access-based
        // default until goToMaterialsStep clears the map.
        expandedSteps.update { it + (step to !stepState.expanded) }
    }

    /**
     * Loads the incident with its inventories, then its attachments and document types. With
     * [blocking] the screen waits behind the full-screen loader.
     */
    private fun loadIncident(blocking: Boolean = false) {
        // Returns at once; the loads run in this order inside one runReporting. If getIncidentData
        // fails nothing is updated; if getAttachments fails the incident and ticket are already
        // new but the document types keep their old value.
        launch {
            // The flag is cleared below even on failure, because runReporting only rethrows on
            // cancellation.
            if (blocking) updateState { it.copy(blockingLoading = true) }
            runReporting {
                val data = incidentRepository.getIncidentData(reportId)
                incidentData.value = data
                // Resets the ticket to the backend's value, null becoming "", so any typed text
                // that was not yet saved is replaced.
                ticketPolice.value = data.incident.ticketPolice.orEmpty()
                attachments.value = incidentRepository.getAttachments(reportId)
                // The document types depend on the freshly loaded data, so they are fetched last.
                docTypes.value = getDocumentTypesUseCase(INCIDENT_TYPE_THEFT, data)
            }
            if (blocking) updateState { it.copy(blockingLoading = false) }
        }
    }

    /**
     * Suspends and reports whether the update was sent so the info child can act on the result;
     * the reload is launched and not awaited.
     */
    private suspend fun updateProductQuantity(itemId: String, newQuantity: Double, inventoryId: String): Boolean {
        val sent = runReporting {
            incidentRepository.updatePositions(
                incidentId = reportId,
                positions = listOf(
                    IncidentPositionRequest(
                        itemId = itemId,
                        countedQuantity = newQuantity,
                        localInventoryId = inventoryId,
                    ),
                ),
            )
        }
        if (sent) loadIncident()
        return sent
    }

    /**
     * Runs without waiting; a failure shows the error snackbar and no reload follows.
     */
    private fun updateIncidentDateTime(dateTime: LocalDateTime) {
        launch {
            val sent = runReporting {
                incidentRepository.updateIncident(reportId, UpdateIncidentRequest(incidentDateTime = dateTime))
            }
            if (sent) loadIncident()
        }
    }

    /**
     * Removes whole inventories, single products or both in one call, then reloads on success.
     */
    private fun removePositions(itemIds: List<String>, localInventoryIds: List<String>) {
        launch {
            val sent = runReporting {
                incidentRepository.removePositions(reportId, itemIds, localInventoryIds)
            }
            if (sent) loadIncident()
        }
    }

    /**
     * Compares with the incident last loaded. Example: backend holds null and the field is "" →
     * both are "" and nothing is sent; typing "123" then finishing sends "123".
     */
    private fun saveTicketPolice() {
        val ticket = ticketPolice.value
        // Nothing to send while the number is the one the backend already holds.
        if (ticket == incident.value?.ticketPolice.orEmpty()) return
        launch {
            val sent = runReporting {
                incidentRepository.updateIncident(reportId, UpdateIncidentRequest(ticketPolice = ticket))
            }
            // The ticket number is tracked only when the backend accepted it.
            if (sent) {
                analytics.cuspNumberAdd()
                loadIncident()
            }
        }
    }

    /** Generating the documents ends the data step: pending quantities are sent first. */
    private fun goToMaterialsStep() {
        // A false result from the info child stops the transition, leaving the lifecycle, toggles
        // and analytics unchanged.
        launch {
            if (!incidentInfoComponent.flushPendingQuantities()) return@launch
            analytics.createDocumentClick()
            reportLifecycle.goToMaterialsStep()
            // Clearing the toggles lets both steps open or close by the access of the new step.
            expandedSteps.value = emptyMap()
            loadIncident()
        }
    }

    /**
     * The click is tracked before the request, whether it succeeds or not.
     */
    private fun sendForApproval() {
        analytics.sendToApprovalClick()
        launchBlocking { incidentRepository.sendForApproval(reportId) }
    }

    private fun cancelApproval() {
        analytics.cancelApprovalClick()
        launchBlocking { incidentRepository.cancelApproval(reportId) }
    }

    /**
     * The dialog lives in the state; on confirm it is closed before deletion starts.
     */
    private fun showConfirmReportDeletionDialog() {
        launch {
            val dialog = ReportDetailsDialogs.confirmReportDeletion(
                onDismiss = ::dismissDialog,
                onConfirm = {
                    dismissDialog()
                    deleteReport()
                },
            )
            updateState { it.copy(dialog = dialog) }
        }
    }

    /**
     * On failure the screen stays open and runReporting has already shown the error.
     */
    private fun deleteReport() {
        launch {
            updateState { it.copy(blockingLoading = true) }
            val deleted = runReporting { incidentRepository.deleteIncident(reportId) }
            updateState { it.copy(blockingLoading = false) }
            if (deleted) {
                // Leaves the screen carrying the success snackbar for the previous screen to show.
                route(
                    Route.Back(
                        snackbarProperties = SnackbarProperties(
                            type = SnackbarProperties.Type.SUCCESS,
                            title = getString(Res.string.features_sap_police_reports__report_deleted),
                        ),
                    ),
                )
            }
        }
    }

    private fun dismissDialog() {
        updateState { it.copy(dialog = null) }
    }

    /** Runs [action] behind the full-screen loader and reloads the incident when it succeeds. */
    private fun launchBlocking(action: suspend () -> Unit) {
        // The loader is cleared before the reload, so the reload itself runs without it.
        launch {
            updateState { it.copy(blockingLoading = true) }
            val done = runReporting { action() }
            updateState { it.copy(blockingLoading = false) }
            if (done) loadIncident()
        }
    }

    /**
     * Runs [action]; a failure is logged and shown in the error snackbar. Returns whether the
     * action succeeded. Cancellation of the calling coroutine is rethrown.
     */
    private suspend fun runReporting(action: suspend () -> Unit): Boolean = try {
        action()
        true
    } catch (e: Throwable) {
        Logger.e("", e)
        // If this coroutine was cancelled, ensureActive rethrows its cancellation; a
        // CancellationException raised elsewhere while the coroutine is still active falls through
        // and, being an IllegalStateException, is reported below.
        if (e is CancellationException) currentCoroutineContext().ensureActive()
        // Throwables that are not Exceptions are only logged, with no snackbar, and still give
        // false.
        if (e is Exception) onException(e)
        false
    }
}

/**
 * Passed as the incident type to the document-types use case on every load.
 */
private const val INCIDENT_TYPE_THEFT = "01"

/**
 * Keys of the three child contexts; Decompose needs them unique among this component's children.
 */
private const val REPORT_ACTION_CHILD = "REPORT_ACTION_CHILD"
private const val INCIDENT_INFO_CHILD = "INCIDENT_INFO_CHILD"
private const val INCIDENT_MATERIALS_CHILD = "INCIDENT_MATERIALS_CHILD"

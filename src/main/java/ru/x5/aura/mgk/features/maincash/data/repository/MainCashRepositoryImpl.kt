/*
 * Adapts the main cash network API to domain types: each method forwards to exactly one
 * MainCashApi call, builds any request body from domain values with the mapper helpers, and maps
 * the response back. The calls form two flows. A balance inspection is started, then released by
 * its inspection id with denomination counts. A cashier recalculation is created, then saved or
 * read by its recalculation id. The repository keeps no state besides the api, and with no
 * try/catch, any exception from the api reaches the caller unchanged.
 */
package ru.x5.aura.mgk.features.maincash.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.aura.mgk.features.maincash.data.api.MainCashApi
import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.CreateCashierRecalculationRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.SaveCashierRecalculationRequest
import ru.x5.aura.mgk.features.maincash.data.mapper.BalanceInspectionMapper
import ru.x5.aura.mgk.features.maincash.data.mapper.BalanceInspectionUpdateRequestMapper
import ru.x5.aura.mgk.features.maincash.data.mapper.CashierRecalculationMapper
import ru.x5.aura.mgk.features.maincash.data.mapper.ControllerRoleMapper
import ru.x5.aura.mgk.features.maincash.data.mapper.DenominationCountResponseMapper
import ru.x5.aura.mgk.features.maincash.data.mapper.RecalculateOperationTypeMapper
import ru.x5.aura.mgk.features.maincash.data.mapper.RecalculateReasonMapper
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.BalanceInspection
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.CashierRecalculation
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType
import ru.x5.aura.mgk.features.maincash.domain.repository.MainCashRepository

/**
 * Репозиторий основной кассы: запросы к [MainCashApi] выполняются на Dispatchers.IO
 */
class MainCashRepositoryImpl(
    private val api: MainCashApi,
) : MainCashRepository {

    /**
     * Each API item is converted separately, so the list keeps the server's order and an empty
     * response gives an empty list.
     */
    override suspend fun getBalanceControllerRoles(): List<ControllerRole> =
        withContext(Dispatchers.IO) {
            api.getBalanceControllerRoles().map { ControllerRoleMapper(it) }
        }

    /**
     * Uses the same ControllerRoleMapper as the balance list, so roles from both endpoints share
     * one domain type.
     */
    override suspend fun getCashierControllerRoles(): List<ControllerRole> =
        withContext(Dispatchers.IO) {
            api.getCashierControllerRoles().map { ControllerRoleMapper(it) }
        }

    /**
     * Supplies the values a caller may pass as the nullable operationType of
     * createCashierRecalculation.
     */
    override suspend fun getCashierRecalculationOperationTypes(): List<RecalculateOperationType> =
        withContext(Dispatchers.IO) {
            api.getCashierRecalculationOperationTypes().map { RecalculateOperationTypeMapper(it) }
        }

    override suspend fun releaseInspection(
        inspectionId: String,
        denominationCounts: List<DenominationCount>,
    ): Unit = withContext(Dispatchers.IO) {
        // The API result is discarded and the function yields Unit, so a failed release is seen
        // only as an exception from this call.
        api.patchBalanceInpspection(
            inspectionId,
            BalanceInspectionUpdateRequestMapper(denominationCounts),
        )
    }

    override suspend fun startInspection(
        reason: RecalculateReason,
        controllerRole: ControllerRole?
    ): BalanceInspection =
        withContext(Dispatchers.IO) {
            // Unlike createCashierRecalculation, the controller role is optional here. A null role
            // is sent as a null code, and the reason always goes through RecalculateReasonMapper.
            api.postBalanceInspection(
                BalanceInspectionRequest(
                RecalculateReasonMapper(reason),
                controllerRole?.code
                )
            ).let { BalanceInspectionMapper(it) }
        }

    override suspend fun createCashierRecalculation(
        employeeId: String,
        operationType: RecalculateOperationType?,
        controllerRole: ControllerRole,
    ): CashierRecalculation =
        withContext(Dispatchers.IO) {
            // operationType may be null and is then sent as a null type, while
            // controllerRole is required and its code is always sent.
            api.createCashierRecalculation(
                CreateCashierRecalculationRequest(
                    operationType = operationType?.code,
                    controllerRoleCode = controllerRole.code,
                    employeeId = employeeId,
                ),
            ).let { CashierRecalculationMapper(it) }
        }

    override suspend fun saveCashierRecalculation(
        recalculationId: String,
        denominationCounts: List<DenominationCount>,
    ): CashierRecalculation =
        withContext(Dispatchers.IO) {
            // The whole domain list is handed to DenominationCountResponseMapper at once rather
            // than per item. The server's reply is mapped and returned as the updated
            // recalculation.
            api.saveCashierRecalculation(
                recalculationId = recalculationId,
                request = SaveCashierRecalculationRequest(
                    denominationCounts = DenominationCountResponseMapper(denominationCounts),
                ),
            ).let { CashierRecalculationMapper(it) }
        }

    override suspend fun getCashierRecalculation(
        recalculationId: String
    ): CashierRecalculation = withContext(Dispatchers.IO) {
        // A read-only fetch by id. It uses the same CashierRecalculationMapper as create and save,
        // so all three methods return the same shape.
        api.getCashierRecalculation(recalculationId).let { CashierRecalculationMapper(it) }
    }
}

/*
 * Describes the main-cash HTTP operations for balance inspections and cashier recalculations, and
 * builds their relative paths. Every public path in Urls is built from the private prefix helpers,
 * so changing apiMainCash moves all of them at once. Identifiers are passed as strings that the
 * path builders place into the URL unchanged.
 */
package ru.x5.aura.mgk.features.maincash.data.api

import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionUpdateRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.CashierRecalculationResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.ControllerRoleResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.CreateCashierRecalculationRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.RecalculateOperationTypeResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.SaveCashierRecalculationRequest

interface MainCashApi {
    suspend fun getBalanceControllerRoles(): List<ControllerRoleResponse>

    suspend fun getCashierControllerRoles(): List<ControllerRoleResponse>

    suspend fun getCashierRecalculationOperationTypes(): List<RecalculateOperationTypeResponse>

    /**
     * Returns nothing, so callers get no updated inspection back from this call.
     */
    suspend fun patchBalanceInpspection(
        inspectionId: String,
        inspection: BalanceInspectionUpdateRequest,
    )

    suspend fun postBalanceInspection(inspection: BalanceInspectionRequest): BalanceInspectionResponse

    suspend fun createCashierRecalculation(request: CreateCashierRecalculationRequest): CashierRecalculationResponse

    suspend fun getCashierRecalculation(recalculationId: String): CashierRecalculationResponse

    suspend fun saveCashierRecalculation(
        recalculationId: String,
        request: SaveCashierRecalculationRequest
    ): CashierRecalculationResponse

    object Urls {
        private fun apiMainCash() = "api/main-cash"
        /**
         * Both sub-prefixes sit under the main-cash prefix, for example
         * api/main-cash/balance-recalculations.
         */
        private fun apiBalanceRecalculations() = "${apiMainCash()}/balance-recalculations"
        private fun apiCashierRecalculations() = "${apiMainCash()}/cashier-recalculations"

        fun balanceControllerRoles() = "${apiBalanceRecalculations()}/controller-roles"
        fun cashierControllerRoles() = "${apiCashierRecalculations()}/controller-roles"
        fun cashierRecalculationOperationTypes() = "${apiCashierRecalculations()}/operation-types"

        /**
         * The id is inserted verbatim with no encoding; for id 7 the result is
         * api/main-cash/balance-recalculations/7.
         */
        fun patchBalanceInpspection(balanceRecalculationId: String) = "${apiBalanceRecalculations()}/$balanceRecalculationId"

        /**
         * Yields the balance collection path itself, api/main-cash/balance-recalculations.
         */
        fun postBalanceInspection() = "${apiBalanceRecalculations()}"

        /**
         * Exposes the private cashier prefix unchanged, api/main-cash/cashier-recalculations.
         */
        fun cashierRecalculations() = apiCashierRecalculations()
        fun cashierRecalculation(recalculationId: String) = "${apiCashierRecalculations()}/$recalculationId"
        /**
         * Builds the same path as cashierRecalculation, for example
         * api/main-cash/cashier-recalculations/42 for id 42. The two are defined separately, so
         * editing one leaves the other as it was.
         */
        fun saveCashierRecalculation(recalculationId: String) = "${apiCashierRecalculations()}/$recalculationId"
    }
}

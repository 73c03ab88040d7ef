/*
 * Defines singleton button identifiers for analytics. Each data object supplies its own constant
 * name, and the base class supplies the shared widget type string BUTTON, so any Button can be
 * passed where a Widget is expected and both strings can be read from it. The objects hold no
 * state and need no call order.
 */
package ru.x5.dalnetra.aura.common.analytics.model

/**
 * Abstract rather than sealed, so subclasses may exist outside this file, and a when over Button
 * needs an else branch.
 */
abstract class Button : Widget {
    /**
     * None of the objects here override this, so all of them report BUTTON.
     */
    override val widgetName = "BUTTON"

    /**
     * A data object gives readable toString output and type-based equality, so one instance stands
     * for each button.
     */
    data object AdministrationTasks: Button() {
        override val name = "ADMINISTRATION_TASKS"
    }

    /**
     * The reported name ALL_REPORTS differs from the Kotlin object name, so search for the string
     * when tracing events.
     */
    data object AllAnalyticsWidgets: Button() {
        override val name = "ALL_REPORTS"
    }

    data object AllProcesses: Button() {
        override val name = "ALL_PROCESSES"
    }

    data object AllTasks: Button() {
        override val name = "ALL_TASKS"
    }

    data object Asuz: Button() {
        override val name = "ASUZ"
    }

    data object Back: Button() {
        override val name = "BACK"
    }

    data object BarcodeScanner: Button() {
        override val name = "BARCODE_SCANNER"
    }

    data object Copy: Button() {
        override val name = "COPY"
    }

    data object Create: Button() {
        override val name = "CREATE"
    }

    data object DocumentList: Button() {
        override val name = "DOCUMENT_LIST"
    }

    /**
     * Card reuses ADMINISTRATION_TASKS and EMPLOYEE_TASKS, so an event needs both name and
     * widgetName to stay distinct.
     */
    data object EmployeeTasks: Button() {
        override val name = "EMPLOYEE_TASKS"
    }

    data object IdeasChampionship: Button() {
        override val name = "IDEAS_CHAMPIONSHIP"
    }

    data object LocalInventorySchedule: Button() {
        override val name = "LOCAL_INVENTORY_SCHEDULE"
    }

    data object Postpone: Button() {
        override val name = "POSTPONE"
    }

    data object Retry: Button() {
        override val name = "RETRY"
    }

    data object Save: Button() {
        override val name = "SAVE"
    }

    data object SelectStore: Button() {
        override val name = "SELECT_STORE"
    }

    data object Share: Button() {
        override val name = "SHARE"
    }

    data object Statistics: Button() {
        override val name = "STATISTICS"
    }

    data object StoreTeam: Button() {
        override val name = "STORE_TEAM"
    }

    data object UnaHome: Button() {
        override val name = "UNA_HOME"
    }

    /**
     * toString yields Update, not UPDATE, so analytics should read name.
     */
    data object Update: Button() {
        override val name = "UPDATE"
    }
}

/*
 * Lists the screen sections that analytics can name, each a data object that supplies only its
 * name to Fragment while the shared base fixes fragmentName. The class is abstract rather than
 * sealed, so code elsewhere may add sections too.
 */
package ru.x5.dalnetra.aura.common.analytics.model

/**
 * A section of a screen as analytics names it: every section reports fragmentName SECTION, so
 * sections differ only by name.
 */
abstract class Section : Fragment {
    override val fragmentName: String = "SECTION"

    data object Analytics : Section() {
        override val name: String = "ANALYTICS"
    }

    data object InformationalBanners : Section() {
        override val name: String = "INFORMATIONAL_BANNERS"
    }

    data object MainTopBar : Section() {
        override val name: String = "MAIN_TOP_BAR"
    }

    data object Processes : Section() {
        override val name: String = "PROCESSES"
    }

    data object Profile : Section() {
        override val name: String = "PROFILE"
    }

    data object StoreSelection : Section() {
        override val name: String = "STORE_SELECTION"
    }

    data object Tasks : Section() {
        override val name: String = "TASKS"
    }

    data object TasksAdministration : Section() {
        /**
         * The name is the object name in upper snake case, so TasksAdministration reports
         * TASKS_ADMINISTRATION.
         */
        override val name: String = "TASKS_ADMINISTRATION"
    }

    data object TasksEmployee : Section() {
        override val name: String = "TASKS_EMPLOYEE"
    }
}

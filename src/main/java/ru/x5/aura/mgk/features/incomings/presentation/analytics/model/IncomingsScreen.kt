/*
 * Defines the fixed set of screen identifiers for analytics in the incomings feature as singleton
 * subclasses of the shared Screen type. Each object overrides name with a getter that returns a
 * constant string in upper snake case. Because the class is sealed, a when over IncomingsScreen
 * can be exhaustive without an else branch, and every new screen must be declared here.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

/**
 * Every subclass is a data object, so its toString gives the Kotlin object name, for example
 * IncomingsHome, not the name value INCOMINGS_HOME; code that needs the analytics label must read
 * name.
 */
sealed class IncomingsScreen : Screen() {
    /**
     * The name getter returns the same literal on each call; no backing field is stored.
     */
    data object ExternalIncomingsPositionAlcoholBox : IncomingsScreen() {
        override val name: String get() = "EXTERNAL_INCOMINGS_POSITION_ALCOHOL_BOX"
    }

    data object EvsdSearchResult : IncomingsScreen() {
        override val name: String get() = "EVSD_SEARCH_RESULT"
    }

    data object EvsdSearchFilter : IncomingsScreen() {
        override val name: String get() = "EVSD_SEARCH_FILTER"
    }

    /**
     * The reported string is written out by hand rather than derived from the object name, so
     * renaming an object leaves its reported name unchanged unless the literal is edited too.
     */
    data object EnterTnBottomSheet : IncomingsScreen() {
        override val name: String get() = "ENTER_TN_BOTTOM_SHEET"
    }

    data object CisCountingBottomSheet : IncomingsScreen() {
        override val name: String get() = "CIS_COUNTING_BOTTOM_SHEET"
    }

    data object CountingBottomSheet : IncomingsScreen() {
        override val name: String get() = "COUNTING_BOTTOM_SHEET"
    }

    data object ExternalIncomingViolations : IncomingsScreen() {
        override val name: String get() = "EXTERNAL_INCOMING_VIOLATIONS"
    }

    data object TransportViolations : IncomingsScreen() {
        override val name: String get() = "TRANSPORT_VIOLATIONS"
    }

    data object ViolationSelect : IncomingsScreen() {
        override val name: String get() = "VIOLATION_SELECT"
    }

    data object SelectorFilter : IncomingsScreen() {
        override val name: String get() = "SELECTOR_FILTER"
    }

    data object ExternalIncomingsAddExciseBox : IncomingsScreen() {
        override val name: String get() = "EXTERNAL_INCOMINGS_ADD_EXCISE_BOX"
    }

    data object ExternalPositions : IncomingsScreen() {
        override val name: String get() = "EXTERNAL_POSITIONS"
    }

    data object InternalPositions : IncomingsScreen() {
        override val name: String get() = "INTERNAL_POSITIONS"
    }

    data object ExternalIncomingsPositionInfoAlcoholSet : IncomingsScreen() {
        override val name: String get() = "EXTERNAL_INCOMINGS_POSITION_INFO_ALCOHOL_SET"
    }

    data object InternalIncomingsPallets : IncomingsScreen() {
        override val name: String get() = "INTERNAL_INCOMINGS_PALLETS"
    }

    data object InternalIncomingsPalletsSearch : IncomingsScreen() {
        override val name: String get() = "INTERNAL_INCOMINGS_PALLETS_SEARCH"
    }

    data object ExternalIncomingsPackingUnits : IncomingsScreen() {
        override val name: String get() = "EXTERNAL_INCOMINGS_PACKING_UNITS"
    }

    data object IncomingsFilterMain : IncomingsScreen() {
        override val name: String get() = "INCOMINGS_FILTER_MAIN"
    }

    data object IncomingsSort : IncomingsScreen() {
        override val name: String get() = "INCOMINGS_SORT"
    }

    data object PrintDocsSelect : IncomingsScreen() {
        override val name: String get() = "PRINT_DOCS_SELECT"
    }

    data object OneStampClear : IncomingsScreen() {
        override val name: String get() = "ONE_STAMP_CLEAR"
    }

    /**
     * The compiler does not check that name strings are distinct, so two objects given the same
     * literal would report the same screen.
     */
    data object IncomingsHome : IncomingsScreen() {
        override val name: String get() = "INCOMINGS_HOME"
    }
}

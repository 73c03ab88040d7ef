package ru.x5.una.kmp.ui.components.appBar.search

/**
 * Saved by the state's Saver. rememberUnaTopAppBarSearchState starts at Inactive.
 */
public enum class UnaAppTopBarSearchStateValue {

    // search should be inactive
    Inactive,

    // search should be active
    Active
}

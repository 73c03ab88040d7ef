package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.dialog

/**
 * Possible values of [LegacyFullScreenDialogState].
 */
@Deprecated(message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
enum class LegacyFullScreenDialogStateValue {
    /**
     * The state of full screen when it is hidden.
     */
    Hidden,

    /**
     * The state of full screen when it is open.
     */
    Expanded
}

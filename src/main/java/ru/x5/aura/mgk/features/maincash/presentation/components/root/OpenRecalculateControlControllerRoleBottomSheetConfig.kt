/*
 * Replaces any current bottom sheet configuration with the one fixed at construction, null
 * included.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

internal class OpenRecalculateControlControllerRoleBottomSheetConfig(
    private val configuration: Any?,
) : (Any?) -> Any? {
    override fun invoke(config: Any?): Any? {
        return configuration
    }
}

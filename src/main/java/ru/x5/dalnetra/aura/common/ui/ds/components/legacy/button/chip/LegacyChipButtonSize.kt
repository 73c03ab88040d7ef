/*
 * Lists the two sizes, large and small, of the deprecated legacy chip button.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip

@Deprecated(
    "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.",
    level = DeprecationLevel.WARNING
)
enum class LegacyChipButtonSize {
    LARGE, SMALL
}

/*
 * Pairs one item's id and scale-button flag with the layouts available for it.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.model

@Deprecated("")
class ItemLayouts(
    val itemId: String,
    val isItemWithScaleButton: Boolean,
    val layouts: List<Layout>,
)

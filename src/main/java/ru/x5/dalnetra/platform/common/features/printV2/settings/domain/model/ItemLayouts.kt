/*
 * Holds one item's identifier, its scale-button flag and the list of layouts offered for it.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model

class ItemLayouts(
    val itemId: String,
    val isItemWithScaleButton:Boolean,
    val layouts:List<Layout>
)

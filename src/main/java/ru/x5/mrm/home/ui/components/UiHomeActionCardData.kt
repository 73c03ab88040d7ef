/*
 * Holds the data one home action card shows, where only the description may be omitted and then
 * defaults to null.
 */
package ru.x5.mrm.home.ui.components

import ru.x5.mrm.composeResources.icon.AppIcon

data class UiHomeActionCardData(
    val type: ActionType,
    val name: String,
    val description: String? = null,
    val icon: AppIcon,
    val isHasAttention: Boolean
)

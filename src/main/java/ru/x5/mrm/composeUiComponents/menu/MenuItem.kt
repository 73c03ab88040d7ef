package ru.x5.mrm.composeUiComponents.menu

import ru.x5.mrm.composeResources.icon.AppIcon

/**
 * An item of [FabMenu]: its icon and text. A click reports the item's [key].
 */
sealed class MenuItem {
    abstract val icon: AppIcon
    abstract val text: String

    /** A plain button; the item itself is its key. */
    open val key: Any get() = this

    class Button(
        override val icon: AppIcon,
        override val text: String,
    ) : MenuItem()
}

package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

/**
 * Data class equality includes onClick, so equal buttons need the same lambda instance.
 */
data class IctBottomBarButton(val type: IctBottomBarType, val enabled: Boolean, val onClick: () -> Unit) {
    // Shows only the type's class name and leaves out the click handler
    override fun toString(): String =
        "IctBottomBarButton(type=" + type::class.simpleName + ", enabled=" + enabled + ")"
}

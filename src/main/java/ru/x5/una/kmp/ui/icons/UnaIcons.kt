package ru.x5.una.kmp.ui.icons

/**
 * Namespaces for icon extension properties, one per icon size.
 */
object UnaIcons {

    /**
     * Объект для иконок размера 16
     */
    object x16

    /**
     * Объект для иконок размера 24
     */
    object x24
}

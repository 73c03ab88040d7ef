package ru.x5.dalnetra.aura.common.navigation.taskManager

/**
 * Where the route registrations and overrides that the BFF sends are kept, keyed by route class
 * (TaskManagerRoute's companion maps).
 */
object NavigationGraphsHolder {
    /**
     * One registration of a route, or one routing override, for a route class.
     */
    interface RegOrRouting
}

/*
 * Navigation identifiers Root, Deeplink and Uri each supply a constant name.
 */
package ru.x5.dalnetra.aura.common.analytics.model

abstract class Navigation : Named {
    /**
     * A plain val, not an override or open, so it is final and every subclass reports NAVIGATION.
     */
    val navigationName = "NAVIGATION"

    data object Root : Navigation() {
        override val name = "ROOT"
    }

    data object Deeplink : Navigation() {
        override val name = "DEEPLINK"
    }

    data object Uri : Navigation() {
        override val name = "URI"
    }
}

/*
 * Defines a pager screen by its index and a check of whether its content matches an older screen.
 */
package ru.x5.mrm.navigation.pager

import ru.x5.mrm.navigation.core.node.ComposableNavigationNode

/**
 * Represents pager screen
 */
@Deprecated("Will be deleted soon, use NavigationNode instead")
interface TabScreen : ComposableNavigationNode {
    val index: Int

    fun isContentTheSame(old: TabScreen): Boolean
}

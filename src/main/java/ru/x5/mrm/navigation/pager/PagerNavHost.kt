/*
 * Pager navigation host: a list of tab entries and a mutable active index, with operations that
 * replace a single tab or add tabs at either end.
 */
package ru.x5.mrm.navigation.pager

import ru.x5.mrm.navigation.core.navhost.NavHost
import ru.x5.mrm.navigation.core.node.NavigationNode

public interface PagerNavHost : NavHost {

    public var activeIndex: Int

    public fun replace(tabIndex: Int, tab: NavigationNode, saveState: Boolean = false)

    public fun addLast(tabs: List<NavigationNode>)

    public fun addLast(tabScreen: NavigationNode)

    public fun addFirst(tab: NavigationNode)

    public fun addFirst(tabs: List<NavigationNode>)
}

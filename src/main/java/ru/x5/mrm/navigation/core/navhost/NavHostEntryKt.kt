/*
 * Wraps nodes in NavHostEntry instances, keeping list order, each with a freshly generated random
 * key.
 */
package ru.x5.mrm.navigation.core.navhost

import ru.x5.mrm.navigation.core.node.NavigationNode

fun NavigationNode.asNavHostEntry() = NavHostEntry(node = this)

fun List<NavigationNode>.asNavHostEntries() = map { it.asNavHostEntry() }

/*
 * Adds a mutable active index to NavHost, which chooses the host's current entry.
 */
package ru.x5.mrm.navigation.bottom

import ru.x5.mrm.navigation.core.navhost.NavHost

interface BottomNavHost : NavHost {
    var activeIndex: Int
}

/*
 * Read-only view of a navigation host: its entries and a current entry that may be null.
 */
package ru.x5.mrm.navigation.core.navhost

interface NavHost {
    val currentEntry: NavHostEntry?
    val entries: List<NavHostEntry>
}

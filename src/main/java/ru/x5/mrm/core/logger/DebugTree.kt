/*
 * Supplies TimberDebugTree instances for Timber.plant.
 */
package ru.x5.mrm.core.logger

class DebugTree {

    fun get(): TimberDebugTree = TimberDebugTree()
}

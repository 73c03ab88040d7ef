/*
 * Holds the currently selected Environment as a readable and writable property.
 */
package ru.x5.mrm.network.environment

interface EnvironmentProvider {
    var environment: Environment
}

/*
 * Declares one read method returning a string-to-string map or null.
 */
package ru.x5.dalnetra.aura.common.telemetry.trace

interface VisitResourcesProvider {
    fun read(): Map<String, String>?
}

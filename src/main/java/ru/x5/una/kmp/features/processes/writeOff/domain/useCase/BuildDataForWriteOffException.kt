/*
 * Carries an optional title and a message for failures while building write-off screen data.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.useCase

class BuildDataForWriteOffException (
    val title: String? = null,
    override val message: String?
) : Exception()

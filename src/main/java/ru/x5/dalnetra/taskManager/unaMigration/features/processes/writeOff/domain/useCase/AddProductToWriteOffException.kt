/*
 * An Exception subclass whose message property returns the required constructor string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

@Deprecated("")
class AddProductToWriteOffException(override val message: String) : Exception()

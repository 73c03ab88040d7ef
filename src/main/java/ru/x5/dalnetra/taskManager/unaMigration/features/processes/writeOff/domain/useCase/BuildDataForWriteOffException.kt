/*
 * Exception with an optional title and a message; BuildDataForWriteOffUseCase throws it setting
 * only the message.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

@Deprecated("")
class BuildDataForWriteOffException(
    val title: String? = null,
    override val message: String?
) : Exception()

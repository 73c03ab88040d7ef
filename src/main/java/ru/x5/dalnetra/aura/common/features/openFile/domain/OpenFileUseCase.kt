/*
 * Callable use case that passes the view parameters unchanged to the injected repository's
 * openFile.
 */
package ru.x5.dalnetra.aura.common.features.openFile.domain

import model.ViewFileParameters

@Deprecated("")
class OpenFileUseCase(private val repository: OpenFileRepository) {

    suspend operator fun invoke(viewFileParameters: ViewFileParameters) =
        repository.openFile(viewFileParameters)
}

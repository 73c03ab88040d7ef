/*
 * Sends a DataMatrix to the named printer through the repository, passing both strings through
 * unvalidated.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.usecase

import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository

class PostMarkPrintUseCase(private val repository: RequestMarkRepository) {

    suspend operator fun invoke(dataMatrix: String,printerName: String) {
        repository.postMarkPrint(dataMatrix, printerName)
    }

}

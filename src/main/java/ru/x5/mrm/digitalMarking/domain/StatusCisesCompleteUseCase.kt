/*
 * Asks the repository to complete scanning and returns its answer mapped to a domain
 * CompletionResult.
 */
package ru.x5.mrm.digitalMarking.domain

import ru.x5.mrm.digitalMarking.data.DigitalMarkingRepository
import ru.x5.mrm.digitalMarking.domain.mapper.CompletionResultMapper
import ru.x5.mrm.digitalMarking.domain.model.CompletionResult

class StatusCisesCompleteUseCase(
  private val digitalMarkingRepository: DigitalMarkingRepository,
) {
  suspend operator fun invoke(): CompletionResult {
    // Nothing is caught here, so any exception from the repository reaches the caller.
    val completionResult = digitalMarkingRepository.completeScanCises()
    return CompletionResultMapper.invoke(completionResult)
  }
}

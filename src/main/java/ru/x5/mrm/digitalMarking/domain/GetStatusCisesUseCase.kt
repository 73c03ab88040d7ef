/*
 * Fetches entries from the repository and returns them as domain StatusCis values.
 */
package ru.x5.mrm.digitalMarking.domain

import ru.x5.mrm.digitalMarking.data.DigitalMarkingRepository
import ru.x5.mrm.digitalMarking.domain.mapper.StatusCisMapper
import ru.x5.mrm.digitalMarking.domain.model.StatusCis

class GetStatusCisesUseCase(
  private val digitalMarkingRepository: DigitalMarkingRepository,
) {
  suspend operator fun invoke(): List<StatusCis> {
    // map keeps the repository's order and size, so an empty list yields an empty result.
    return digitalMarkingRepository.getStatusCises().map { goodCis ->
      StatusCisMapper.invoke(goodCis)
    }
  }
}

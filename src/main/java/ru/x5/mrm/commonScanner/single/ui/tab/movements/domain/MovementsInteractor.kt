/*
 * Domain entry point for movements: gets the raw responses for a PLU from the repository and turns
 * them into Movement models through ItemMovementsResponseMapper.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.movements.domain

import ru.x5.mrm.commonScanner.single.ui.tab.movements.data.MovementsRepository
import ru.x5.mrm.commonScanner.single.ui.tab.movements.domain.mapper.ItemMovementsResponseMapper
import ru.x5.mrm.commonScanner.single.ui.tab.movements.domain.model.Movement

class MovementsInteractor(
    private val repository: MovementsRepository
) {

    suspend fun fetchMovements(plu: String): List<Movement> {
        // The mapper object is called directly as a function; the switch to the IO dispatcher
        // already happens inside the repository.
        return ItemMovementsResponseMapper(repository.fetchMovements(plu))
    }
}

/*
 * Supplies the domain portal stream by taking the repository's entity Flow and mapping every
 * emitted list through EntityToPortalMapper, so each DAO emission becomes a new List<Portal>.
 */
package ru.x5.mrm.portals.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.portals.data.PortalsRepository

@Deprecated(
    message = "use UNA GetPortalsUseCase instead",
    replaceWith = ReplaceWith(
        "GetPortalsUseCase",
        imports = [
            "una/features/portals/domain/src/main/kotlin/ru/x5/una/portals/domain/GetPortalsUseCase",
        ]
    )
)
class PortalsInteractor(
    private val repository: PortalsRepository,
) {

    fun getPortals(): Flow<List<Portal>> = repository
        .getDao()
        .map(EntityToPortalMapper)
}

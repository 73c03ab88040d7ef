/*
 * Exposes the stored portal list as a Flow of PortalEntity lists, passing PortalDao's
 * getAllPortals stream through unchanged to its callers.
 */
package ru.x5.mrm.portals.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.PortalDao
import ru.x5.mrm.database.entities.PortalEntity

@Deprecated(
    message = "Use UNA PortalsRepository instead",
    replaceWith = ReplaceWith("PortalsRepository", imports = ["una/features/portals/domain/src/main/kotlin/ru/x5/una/portals/domain/PortalsRepository"])
)
class PortalsRepository(
    private val dao: PortalDao
) {
    fun getDao(): Flow<List<PortalEntity>> =
        dao.getAllPortals()
}

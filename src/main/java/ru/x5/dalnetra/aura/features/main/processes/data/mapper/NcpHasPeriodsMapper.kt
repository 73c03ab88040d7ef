/*
 * Reduces an open-periods response to the Boolean held in its hasOpen field.
 */
package ru.x5.dalnetra.aura.features.main.processes.data.mapper

import ru.x5.dalnetra.aura.features.main.processes.data.api.model.NcpHasPeriodsResponse

object NcpHasPeriodsMapper {
    operator fun invoke(response: NcpHasPeriodsResponse): Boolean = response.hasOpen
}

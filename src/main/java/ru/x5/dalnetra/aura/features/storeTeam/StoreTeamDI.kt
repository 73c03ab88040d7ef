/*
 * Bundles the store team presentation definitions into a single Koin module.
 */
package ru.x5.dalnetra.aura.features.storeTeam

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.storeTeam.presentation.storeTeamPresentationModule

@Deprecated("")
val storeTeamModule = module {
    includes(storeTeamPresentationModule)
}

/*
 * Builds the feature's dependency graph by merging the data-layer and presentation-layer Koin
 * definitions into one module.
 */
package ru.x5.aura.mgk.features.movementsparticipants

import org.koin.dsl.module

import ru.x5.aura.mgk.features.movementsparticipants.data.movementsParticipantsDataModule
import ru.x5.aura.mgk.features.movementsparticipants.presentation.movementsParticipantsPresentationModule

val movementsParticipantsModule = module {
    includes(movementsParticipantsDataModule)
    includes(movementsParticipantsPresentationModule)
}

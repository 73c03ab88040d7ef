/*
 * Bundles the profile presentation and common data Koin modules into one module, which is marked
 * deprecated with an empty message.
 */
package ru.x5.dalnetra.features.profile

import org.koin.dsl.module

import ru.x5.dalnetra.profile.data.profileCommonDataModule
import ru.x5.dalnetra.profile.presentation.profilePresentationModule

@Deprecated("")
val profileModule = module {
    includes(profilePresentationModule)
    includes(profileCommonDataModule)
}

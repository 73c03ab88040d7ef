/*
 * Builds a GetSuggestedAppStoreUriUseCase inside a Koin scope, handing it the PackageManager taken
 * from the Context that the scope must already provide.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation

import android.content.Context
import android.content.pm.PackageManager
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.GetSuggestedAppStoreUriUseCase

internal fun Scope.createGetSuggestedAppStoreLinkUseCase(): GetSuggestedAppStoreUriUseCase {
    val packageManager: PackageManager = get<Context>().packageManager
    return GetSuggestedAppStoreUriUseCase(packageManager)
}

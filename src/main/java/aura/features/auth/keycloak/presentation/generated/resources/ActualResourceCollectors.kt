/*
 * Gives Res five name-keyed lookup tables, for drawables, strings, string arrays, plurals and
 * fonts, and each one here is an empty map created on first read and exposed only as a read-only
 * Map. The suppression silences the ACTUAL_WITHOUT_EXPECT diagnostic so these actual declarations
 * stand without a matching expect.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package aura.features.auth.keycloak.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * lazy uses its default synchronized mode, so concurrent first reads still share one map instance.
 */
@OptIn(InternalResourceApi::class)
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringResources: Map<String, StringResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf() }

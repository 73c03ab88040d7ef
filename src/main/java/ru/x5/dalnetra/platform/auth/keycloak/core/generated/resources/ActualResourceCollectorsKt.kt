/*
 * Supplies this platform's versions of the Res resource-lookup properties. Each property reads its
 * own lazily created map keyed by resource name. Nothing in this code adds entries, so every map
 * stays empty and lookups find nothing.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

@file:JvmName("ActualResourceCollectorsKt")

package ru.x5.dalnetra.platform.auth.keycloak.core.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate builds the map once, on first access, and returns that same instance on every
 * later read. Callers see it only as a read-only Map.
 */
private val allDrawableResourcesDelegate = lazy { mutableMapOf<String, DrawableResource>() }
public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate = lazy { mutableMapOf<String, StringResource>() }
public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate = lazy { mutableMapOf<String, StringArrayResource>() }
public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate = lazy { mutableMapOf<String, PluralStringResource>() }
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

private val allFontResourcesDelegate = lazy { mutableMapOf<String, FontResource>() }
public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate

/*
 * Provides the platform-side values of the resource-collector extension properties on Res, one per
 * resource kind. Each property reads through a lazy delegate that creates an empty mutable map on
 * first access and returns that same map on every later read. Callers see it only as a read-only
 * Map. No code here adds entries, so every map stays empty. The suppression silences the compiler
 * diagnostic for actual declarations that have no matching expect.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.aura.mgk.root.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The private delegate owns the mutable map, while the public property below exposes it typed as
 * Map.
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

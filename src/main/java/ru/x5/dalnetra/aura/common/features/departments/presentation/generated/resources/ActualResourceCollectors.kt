/*
 * Supplies actual values for five Res extension properties, one per resource kind, each a lazily
 * built empty LinkedHashMap, so any lookup by key returns null. The suppression silences the
 * diagnostic for actual declarations lacking an expect.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.departments.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is created on first read and reused after that, and callers see it only as a read-only
 * Map.
 */
public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy { LinkedHashMap<String, DrawableResource>() }

public actual val Res.allStringResources: Map<String, StringResource> by lazy { LinkedHashMap<String, StringResource>() }

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { LinkedHashMap<String, StringArrayResource>() }

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { LinkedHashMap<String, PluralStringResource>() }

public actual val Res.allFontResources: Map<String, FontResource> by lazy { LinkedHashMap<String, FontResource>() }

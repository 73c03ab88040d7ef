/*
 * Builds lookup maps from resource key to resource, one per Compose resource kind, each created on
 * first access through lazy. Only the string map gets entries, filled by the commonMain collector;
 * the drawable, string array, plural and font maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.platform.core.permissions.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

actual val Res.allDrawableResources: Map<String, DrawableResource> by
    lazy { mutableMapOf<String, DrawableResource>() }

actual val Res.allStringResources: Map<String, StringResource> by
    lazy {
        // Created mutable so the collector can insert into it, but exposed through the read-only
        // Map type.
        mutableMapOf<String, StringResource>().also {
            _collectCommonMainString0Resources(it)
        }
    }

actual val Res.allStringArrayResources: Map<String, StringArrayResource> by
    lazy { mutableMapOf<String, StringArrayResource>() }

actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
    lazy { mutableMapOf<String, PluralStringResource>() }

actual val Res.allFontResources: Map<String, FontResource> by
    lazy { mutableMapOf<String, FontResource>() }

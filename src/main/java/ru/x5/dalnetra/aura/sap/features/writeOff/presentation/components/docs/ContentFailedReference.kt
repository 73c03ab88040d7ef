/*
 * Exposes DocsAnalytics.contentFailed as a no-argument function; each invoke delegates to that
 * bound method reference.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.analytics.DocsAnalytics

internal class ContentFailedReference(
    docsAnalytics: DocsAnalytics,
) : () -> Unit by docsAnalytics::contentFailed

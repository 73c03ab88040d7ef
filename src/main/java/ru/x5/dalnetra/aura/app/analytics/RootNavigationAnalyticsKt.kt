/*
 * Names root navigation as the source of the events RootNavigationAnalytics sends.
 */
package ru.x5.dalnetra.aura.app.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Navigation

internal val NAVIGATION = Navigation.Root

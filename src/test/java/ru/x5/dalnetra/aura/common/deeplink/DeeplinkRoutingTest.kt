/*
 * Tests DeeplinkUrl parsing and resolveDeeplinkRoute against a local resolver. The resolver maps
 * the two notification patterns to routes and reports each route available or unavailable
 * depending on a flag the tests toggle. The cases cover the round trip through a route's
 * deeplinkUrl and push payloads turned into requests by resolvePushDeeplinkRequest. They also
 * cover links that parse rejects, fallback targets, and navigateWhenUnavailable.
 */
package ru.x5.dalnetra.aura.common.deeplink

import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.DeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.NotificationsDeeplinkRoute
import ru.x5.dalnetra.aura.common.push.resolvePushDeeplinkRequest

@RunWith(RobolectricTestRunner::class)
class DeeplinkRoutingTest {

    /** Resolves the notification routes by their patterns, as a feature's router does. */
    private var unavailable = false
    /**
     * The flag is read on every call, so flipping it partway through a test changes later results;
     * the Details pattern is checked first, and its captured notificationId becomes the route's
     * argument.
     */
    private val resolve: suspend (DeeplinkUrl) -> DeeplinkResult<DeeplinkRoute> = { url ->
        val details = url.match(NotificationsDeeplinkRoute.Details.PATTERN)
        val route = when {
            details != null -> NotificationsDeeplinkRoute.Details(details.getValue("notificationId"))
            url.match(NotificationsDeeplinkRoute.List.PATTERN) != null -> NotificationsDeeplinkRoute.List
            else -> null
        }
        when {
            // NotMatched means neither pattern fit, while Unavailable still carries the route so
            // that resolveDeeplinkRoute can decide what to do with it.
            route == null -> DeeplinkResult.NotMatched
            unavailable -> DeeplinkResult.Resolved.Unavailable(route)
            else -> DeeplinkResult.Resolved.Available(route)
        }
    }

    @Test
    fun `a deeplink is parsed and resolved to its route`() = runTest {
        // Spaces around the link are accepted: the path splits into the segments "notifications"
        // and "42", and the query becomes a one-entry map.
        val url = DeeplinkUrl.parse(" aura://app/notifications/42?source=sms ")!!
        assertEquals(listOf("notifications", "42"), url.pathSegments)
        assertEquals(mapOf("source" to "sms"), url.queryParameters)

        val route = resolveDeeplinkRoute(DeeplinkRequest(target = url), resolve)

        assertEquals(NotificationsDeeplinkRoute.Details("42"), route)
        // a route builds the link that resolves back to it
        assertEquals(route, resolveDeeplinkRoute(DeeplinkRequest(target = route!!.deeplinkUrl), resolve))
    }

    @Test
    fun `a push payload opens its link, or the notification list when it has none`() = runTest {
        val withLink = resolvePushDeeplinkRequest("aura://app/notifications/7")
        assertEquals(NotificationsDeeplinkRoute.Details("7"), resolveDeeplinkRoute(withLink, resolve))

        // A blank payload has no link, so the request resolves to the list route.
        val withoutLink = resolvePushDeeplinkRequest("   ")
        assertEquals(NotificationsDeeplinkRoute.List, resolveDeeplinkRoute(withoutLink, resolve))

        // a push opens its route even where the route is unavailable
        unavailable = true
        // With the flag set, the same push request still yields Details("7").
        assertEquals(NotificationsDeeplinkRoute.Details("7"), resolveDeeplinkRoute(withLink, resolve))
    }

    @Test
    fun `foreign links are rejected and unmatched or unavailable targets fall back once`() = runTest {
        // Both a different scheme and a different host make parse return null.
        assertNull(DeeplinkUrl.parse("mailto:someone@aura.example"))
        assertNull(DeeplinkUrl.parse("aura://elsewhere/notifications"))

        val fallback = NotificationsDeeplinkRoute.List.deeplinkUrl
        val unknown = DeeplinkRequest(target = DeeplinkUrl.parse("aura://app/unknown")!!, fallbackTarget = fallback)
        // The unknown path matches nothing, so resolution moves to the fallback, which is the List
        // route's own link and resolves to List.
        assertEquals(NotificationsDeeplinkRoute.List, resolveDeeplinkRoute(unknown, resolve))

        unavailable = true
        val details = DeeplinkRequest(target = NotificationsDeeplinkRoute.Details("1").deeplinkUrl)
        // With the flag set, the unavailable target gives null, and adding the fallback still
        // gives null because List is unavailable as well.
        assertNull(resolveDeeplinkRoute(details, resolve))
        assertNull(resolveDeeplinkRoute(details.copy(fallbackTarget = fallback), resolve))
        // navigateWhenUnavailable makes the unavailable Details route come back instead of null.
        assertEquals(
            NotificationsDeeplinkRoute.Details("1"),
            resolveDeeplinkRoute(details.copy(navigateWhenUnavailable = true), resolve),
        )
    }
}

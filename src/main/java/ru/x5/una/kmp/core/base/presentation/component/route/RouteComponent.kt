/*
 * Marker interface that ties a component to one route type, bounded by BaseRoute, with no members.
 */
package ru.x5.una.kmp.core.base.presentation.component.route

interface RouteComponent<Route : BaseRoute>

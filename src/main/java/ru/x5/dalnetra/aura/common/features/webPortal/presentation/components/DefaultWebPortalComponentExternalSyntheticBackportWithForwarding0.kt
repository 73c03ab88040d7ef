/*
 * Declares an empty public class with no members or body.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

public class DefaultWebPortalComponentExternalSyntheticBackportWithForwarding0

/*
 * Empty holders that the generated string accessors attach to as extension properties.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources

public object Res {
  public object string
}

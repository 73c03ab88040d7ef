/*
 * Provides empty holder objects that generated string resources attach to as extension properties.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.generated.resources

public object Res {
  public object string
}

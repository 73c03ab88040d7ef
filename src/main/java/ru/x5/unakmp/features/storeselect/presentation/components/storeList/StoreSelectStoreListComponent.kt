/*
 * Declares the store list screen's contract: a screen component that takes
 * StoreSelectComponentIntent, exposes StoreSelectComponentState, routes with StoreSelectRoute and
 * uses Nothing as its third type argument.
 */
package ru.x5.unakmp.features.storeselect.presentation.components.storeList

import ru.x5.una.kmp.core.base.presentation.component.screen.BaseScreenComponent
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.model.StoreSelectComponentIntent
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.model.StoreSelectComponentState
import ru.x5.unakmp.features.storeselect.presentation.components.root.StoreSelectRoute

interface StoreSelectStoreListComponent : BaseScreenComponent<StoreSelectComponentIntent, StoreSelectComponentState, Nothing, StoreSelectRoute>

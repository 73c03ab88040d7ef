@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceItem

public val Res.string.common__add: StringResource by lazy {
  StringResource("string:common__add", "common__add", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 8899, 23),
  ))
}

public val Res.string.common__cancel: StringResource by lazy {
  StringResource("string:common__cancel", "common__cancel", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 8923, 30),
  ))
}

public val Res.string.features_shipment__add: StringResource by lazy {
  StringResource("string:features_shipment__add", "features_shipment__add", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 8954, 34),
  ))
}

public val Res.string.features_shipment__expiration_date: StringResource by lazy {
  StringResource("string:features_shipment__expiration_date", "features_shipment__expiration_date", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 8989, 62),
  ))
}

public val Res.string.features_shipment__in_document: StringResource by lazy {
  StringResource("string:features_shipment__in_document", "features_shipment__in_document", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9052, 54),
  ))
}

public val Res.string.features_shipment__in_stock: StringResource by lazy {
  StringResource("string:features_shipment__in_stock", "features_shipment__in_stock", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9107, 47),
  ))
}

public val Res.string.features_shipment__production_date: StringResource by lazy {
  StringResource("string:features_shipment__production_date", "features_shipment__production_date", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9155, 62),
  ))
}

public val Res.string.features_shipment__ready: StringResource by lazy {
  StringResource("string:features_shipment__ready", "features_shipment__ready", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9218, 40),
  ))
}

public val Res.string.features_shipment__select_marks: StringResource by lazy {
  StringResource("string:features_shipment__select_marks", "features_shipment__select_marks", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9259, 55),
  ))
}

public val Res.string.features_shipment__stock: StringResource by lazy {
  StringResource("string:features_shipment__stock", "features_shipment__stock", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9315, 40),
  ))
}

public val Res.string.features_shipment__target_quantity: StringResource by lazy {
  StringResource("string:features_shipment__target_quantity", "features_shipment__target_quantity", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9356, 62),
  ))
}

public val Res.string.features_shipment__veterinary_risk_quantity: StringResource by lazy {
  StringResource("string:features_shipment__veterinary_risk_quantity", "features_shipment__veterinary_risk_quantity", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9419, 83),
  ))
}

public val Res.string.features_shipment_editing_apply: StringResource by lazy {
  StringResource("string:features_shipment_editing_apply", "features_shipment_editing_apply", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9503, 83),
  ))
}

/**
 * No commonMain strings exist here, yet allStringResources still calls this.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("common__add", Res.string.common__add)
  map.put("common__cancel", Res.string.common__cancel)
  map.put("features_shipment__add", Res.string.features_shipment__add)
  map.put("features_shipment__expiration_date", Res.string.features_shipment__expiration_date)
  map.put("features_shipment__in_document", Res.string.features_shipment__in_document)
  map.put("features_shipment__in_stock", Res.string.features_shipment__in_stock)
  map.put("features_shipment__production_date", Res.string.features_shipment__production_date)
  map.put("features_shipment__ready", Res.string.features_shipment__ready)
  map.put("features_shipment__select_marks", Res.string.features_shipment__select_marks)
  map.put("features_shipment__stock", Res.string.features_shipment__stock)
  map.put("features_shipment__target_quantity", Res.string.features_shipment__target_quantity)
  map.put("features_shipment__veterinary_risk_quantity", Res.string.features_shipment__veterinary_risk_quantity)
  map.put("features_shipment_editing_apply", Res.string.features_shipment_editing_apply)
}

/*
 * Turns a product transfer object into the domain Product, reusing WebImageMapper for the photo
 * list.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.ProductDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Product

internal object ProductMapper {

   operator fun invoke(
       dto: ProductDto
   ): Product = with(dto){
       // The transfer object's quantity becomes quantityInBasket and its photos become images.
       // Every other field keeps its name.
       Product(
           id = id,
           plu = plu,
           images = photos.map(WebImageMapper::invoke),
           name = name,
           price = price,
           quantumPrice = quantumPrice,
           quantum = quantum,
           unitName = unitName,
           quantityInBasket = quantity
       )
   }
}

package ru.x5.mrm.print.dtopassport.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** GK's print of shop equipment's DTO passports (a label with the equipment's data and its QR). */
interface DtoPassportApi {
    @POST("/api/dto-passports/print")
    suspend fun printPassport(@Body body: List<PrintDtoPassportRequestItem>): Response<Unit>
}

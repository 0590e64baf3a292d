/*
 * Pairs a material id with the quantity of that material used.
 */
package com.example.kpdarbuapskaita.data.network.request

data class FinishJobMaterialPost(
    val id: Long,
    val quantity: Double
)

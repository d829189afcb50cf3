/*
 * Wraps the list of groups as a single result object.
 */
package com.obdarel.sosonote.data.source.model

data class QuanoDexListResultDTO(
    val quanoDexGroups: List<QuanoDexGroupDTO>
)

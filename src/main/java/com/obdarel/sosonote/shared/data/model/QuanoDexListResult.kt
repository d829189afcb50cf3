/*
 * Wraps a list of QuanoDexGroupDTO entries in a single result object.
 */
package com.obdarel.sosonote.shared.data.model

data class QuanoDexListResult(
    val quanoDexGroups: List<QuanoDexGroupDTO>
)

/*
 * Holds a month number and a nullable, reassignable list of Myanmar3D entries.
 */
package com.calnomex.twod.data.model

data class Calender3DMonthItem(
    var month:Int,
    var threeDList:List<Myanmar3D>?
)

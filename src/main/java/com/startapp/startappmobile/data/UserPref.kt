package com.startapp.startappmobile.data

/**
 * All fields are non-null and required; userId is an Int.
 */
data class UserPref(
        val userId:Int,
        val firstName:String,
        val lastName:String,
        val email:String,
        val token:String,
        val picture:String
)

/*
 * Read-only record pairing a name and email with a TicketonCommunity and an Events value.
 */
package com.startapp.startappmobile.data.local

import com.startapp.startappmobile.data.remote.TicketonCommunity

data class CheckinResponse(
        val nama:String,
        val email:String,
        val tiket: TicketonCommunity,
        val event:Events
)

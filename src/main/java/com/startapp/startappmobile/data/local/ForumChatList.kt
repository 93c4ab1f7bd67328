/*
 * Forum chat entry whose replyto holds the entry it answers or null; only id can be reassigned.
 */
package com.startapp.startappmobile.data.local

data class ForumChatList(
        var id: String,
        val name: String,
        val message: String,
        val senderemail: String,
        val idforum: String,
        val media: String,
        val date: String,
        val replyto: ForumChatList?
)

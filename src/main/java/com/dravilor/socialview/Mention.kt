package com.dravilor.socialview

/** A member that can be mentioned; the suggestion list filters and inserts by [username]. */
class Mention(val username: String, val displayname: String?, val avatar: Any?) {
    override fun toString(): String = username
}

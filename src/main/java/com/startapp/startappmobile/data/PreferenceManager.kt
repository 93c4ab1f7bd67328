/*
 * Keeps the signed-in user's profile, last known coordinates and a distance setting in one private
 * SharedPreferences file, and reads each value back on demand with a default when the key is
 * missing. Writes go through an editor and apply(), which updates the in-memory values at once and
 * writes to disk in the background. clearPreference removes every key, after which isUserExist
 * reports false.
 */
package com.startapp.startappmobile.data

import android.content.Context

class PreferenceManager (context: Context) {

    val user: UserPref @JvmName("userProperty") get() = getUser()
    val latitude: String @JvmName("latitudeProperty") get() = getLatitude()
    val longitude: String @JvmName("longitudeProperty") get() = getLongitude()
    val distanceSetting: Int @JvmName("distanceSettingProperty") get() = getDistanceSetting()

    var sharedPreference =  context.getSharedPreferences("USER_PREFERENCE",Context.MODE_PRIVATE)

    fun storeUser(user: UserPref) {
        val editor = sharedPreference.edit()
        with(editor) {
            putInt("USER_ID", user.userId)
            putString("USER_EMAIL", user.email)
            putString("USER_TOKEN", user.token)
            putString("USER_FIRST_NAME", user.firstName)
            putString("USER_LAST_NAME", user.lastName)
            putString("USER_PICTURE", user.picture)
        }.apply()
    }

    /**
     * An empty argument leaves that name unchanged, e.g. storeName("X", "") updates only
     * USER_FIRST_NAME; the block returns this so apply() runs on the editor.
     */
    fun storeName(firstName: String,lastName: String){
        val editor = sharedPreference.edit()
        with(editor) {
            if(firstName!=""){
                putString("USER_FIRST_NAME", firstName)
            }
            if(lastName!=""){
                putString("USER_LAST_NAME", lastName)
            }
            this
        }.apply()
    }

    /**
     * Missing keys fall back to 0 and empty strings, so before storeUser this yields a UserPref
     * with id 0 and blank fields; the !! rely on the non-null defaults.
     */
    fun getUser(): UserPref{
        val userid = sharedPreference.getInt("USER_ID", 0)
        val firstname = sharedPreference.getString("USER_FIRST_NAME", "")
        val lastname = sharedPreference.getString("USER_LAST_NAME", "")
        val email = sharedPreference.getString("USER_EMAIL", "")
        val token = sharedPreference.getString("USER_TOKEN", "")
        val userpict = sharedPreference.getString("USER_PICTURE", "")
        return UserPref(userid,firstname!!,lastname!!,email!!,token!!,userpict!!)
    }

    /**
     * A user counts as present only while a non-empty token is stored.
     */
    fun isUserExist(): Boolean{
        val token = sharedPreference.getString("USER_TOKEN", "")
        return token!!.length>0
    }

    fun saveLatitudeLongitude(lat: String,long: String) {
        val editor = sharedPreference.edit()

        with(editor) {
            putString("USER_LATITUDE", lat)
            putString("USER_LONGITUDE", long)
        }.apply()
    }

    /**
     * Coordinates are stored as strings, and "0" is returned until saveLatitudeLongitude has run.
     */
    fun getLatitude(): String{
        return sharedPreference.getString("USER_LATITUDE", "0")!!
    }

    fun getLongitude(): String{
        return sharedPreference.getString("USER_LONGITUDE", "0")!!
    }

    fun saveDistanceSetting(distance :Int){
        val editor = sharedPreference.edit()

        with(editor) {
            putInt("USER_DISTANCE_SETTING", distance)
        }.apply()
    }

    /**
     * Returns 0 when no distance has been saved.
     */
    fun getDistanceSetting(): Int{
        return sharedPreference.getInt("USER_DISTANCE_SETTING", 0)

    }

    /**
     * Removes every key in the file at once, including location and distance as well as the user
     * fields.
     */
    fun clearPreference(){
        val editor = sharedPreference.edit()
        with(editor) {
            clear()
        }.apply()
    }

    fun boy():String
    {
        return "boy"
    }
}

/*
 * Callbacks through which SkillsFromDbPresenter reports progress, fetched skills, insert results,
 * the user's own skills and failures to the screen.
 */
package com.startapp.startappmobile.view.personalprofile.skills

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.Skill
import com.startapp.startappmobile.data.remote.SkillFromDB

interface SkillsFromDbView : View {
    fun onCatProgress()
    fun onSuccesGetSkills(response: List<SkillFromDB>)
    fun onFailGetSkills(message: String)
    fun onSuccesInsertSkills(message: String)
    fun onSuccessGetdataUser(skills: List<Skill>)

}

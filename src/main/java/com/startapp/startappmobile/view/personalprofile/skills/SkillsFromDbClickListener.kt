/*
 * Callbacks the skills adapter uses to report taps and long presses on a SkillFromDB row.
 */
package com.startapp.startappmobile.view.personalprofile.skills

import com.startapp.startappmobile.data.remote.SkillFromDB

interface SkillsFromDbClickListener {
    fun onItemLongClickListener(item: SkillFromDB)
    fun onItemClickListener(item: SkillFromDB)
}

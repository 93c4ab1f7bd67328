/*
 * Callback contract through which a skill row's Skill is passed on.
 */
package com.startapp.startappmobile.view.personalprofile.skills

import com.startapp.startappmobile.data.local.Skill

interface MySkilssClickListener {
  fun onItemClickListener(item: Skill)
  fun onItemLongClickListener(item: Skill)
}

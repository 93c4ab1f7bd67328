/*
 * Runs the skill screen's network requests and reports their outcomes to an attached
 * SkillsFromDbView. onAttach stores the view and creates a fresh CompositeDisposable. Each request
 * method then sends the stored user token, adds its subscription to that container and answers
 * through view?. calls, so results that arrive after onDetach are dropped and onDetach disposes
 * pending work. Requests made before onAttach are not tracked because the container is still null.
 */
package com.startapp.startappmobile.view.personalprofile.skills

import android.util.Log

import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.Skill
import com.startapp.startappmobile.data.local.User
import com.startapp.startappmobile.data.remote.SkillFromDB
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.GetSkillFromDB
import com.startapp.startappmobile.services.HomeService

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SkillsFromDbPresenter : Presenter<SkillsFromDbView> {

    @Inject
    protected lateinit var service: GetSkillFromDB

    @Inject
    protected lateinit var serviceuser: HomeService

    @Inject
    protected lateinit var preference: PreferenceManager


    private var disposables: CompositeDisposable? = null
    private var view: SkillsFromDbView? = null

    init {
        // Fills the three @Inject fields from the application component; they must be set before
        // any request method reads them.
        App.appComponent.inject(this)
    }

    override fun onAttach(view: SkillsFromDbView) {
        this.view = view
        disposables = CompositeDisposable()
    }

    override fun onDetach() {
        view = null
        disposables.safeDispose()
    }

    /**
     * Shows progress, then fetches the skill list; a network error reports its message through
     * onFailGetSkills.
     */
    fun GetSkillsfromDB(){
        view?.let {
            it.onCatProgress()
        }
        val disposable = service.getSkillsFromdb(preference.user.token, object : NetworkCallback<BaseResponse<List<SkillFromDB>>> {
            override fun onSuccess(response: BaseResponse<List<SkillFromDB>>) {
                view?.onSuccesGetSkills(response.data!!)
            }
            override fun onError(e: Throwable) {
                Log.d("errorsub", e.message)
                view?.onFailGetSkills(e.message.toString())
            }
        })
        disposables?.add(disposable)
    }

    fun InsertSkill(skill: List<Skill>){
        view?.let {
            it.onCatProgress()
        }
        val disposable = service.addSkills(preference.user.token, skill, object : NetworkCallback<BaseResponse<Boolean>> {
            override fun onSuccess(response: BaseResponse<Boolean>) {
                // Only a status of exactly success counts; any other status sends the server
                // message to the failure callback, the same one used for fetch errors.
                if (response.status == "success") {
                    view?.onSuccesInsertSkills(response.message!!)
                }else {
                    view?.onFailGetSkills(response.message.toString())
                }
            }
            override fun onError(e: Throwable) {
                Log.d("errorsub", e.message)
                view?.onFailGetSkills(e.message.toString())
            }
        })
        disposables?.add(disposable)
    }

    /**
     * Unlike the other requests this one shows no progress, and on success hands only the user's
     * skill list to the view; errors report a fixed message.
     */
    fun getDataUser() {
        val disposable = serviceuser.getuserdata(preference.user.token,
            object : NetworkCallback<BaseResponse<User>> {
                override fun onSuccess(response: BaseResponse<User>) {
                    Log.d("datanya",response.data.toString())
                    view?.onSuccessGetdataUser(response.data?.skill!!)
                }
                override fun onError(e: Throwable) {
                    view?.onFailGetSkills("Access data failed!")
                }
            })
        disposables?.add(disposable)
    }



}

/*
 * Wraps two Api calls with the same chain: reading the skills stored for a token, and sending a
 * list of skills to be added. Each call goes through NetworkCallTransformer, forwards its outcome
 * to its own NetworkCallback and returns a Disposable that the caller must keep in order to cancel
 * it.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.Skill
import com.startapp.startappmobile.data.remote.SkillFromDB
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

class GetSkillFromDB(private val api: Api) {
    fun getSkillsFromdb(
        token: String,
        callback: NetworkCallback<BaseResponse<List<SkillFromDB>>>
    ): Disposable {
        // The token goes to the Api unchanged, and the callback gets the BaseResponse wrapper
        // around the SkillFromDB list, not the bare list.
        return api.GetSkillFromDB(token)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { t: Throwable -> Flowable.error(Callable { t }) }
            .subscribeWith(disposableSubscriber({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            }))
    }
    fun addSkills(token: String,skills: List<Skill>, callback: NetworkCallback<BaseResponse<Boolean>>): Disposable {
        // The whole skills list, even an empty one, goes out in one request without any check
        // here, and the Boolean inside BaseResponse reaches the callback without being inspected.
        return api.AddSkill(token,skills)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { t: Throwable -> Flowable.error(Callable { t }) }
            .subscribeWith(disposableSubscriber({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            }))
    }

}

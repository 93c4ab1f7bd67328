/*
 * Runs a name-based people search through the Api and reports the outcome to a NetworkCallback,
 * returning a Disposable that cancels the request.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.PeopleWithMatchInterest
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.concurrent.Callable

class SearchpeopleByNameService (private val api: Api){
    fun getpeoplebyname(token: String,lat:Double,lng:Double,jarak:Int,key:String, callback: NetworkCallback<BaseResponse<List<PeopleWithMatchInterest>>>): Disposable {
        return api.Searchbyname(token,lat,lng,jarak,key)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(Function {
                Flowable.error(Callable {
                    it
                })
            })
            .subscribeWith(disposableSubscriber({
                callback.onSuccess(it)
            },{
                callback.onError(it)
            }))
    }
}
